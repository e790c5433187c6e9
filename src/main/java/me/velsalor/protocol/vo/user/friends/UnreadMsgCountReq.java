/*
 * Request for the unread message count; it carries only the endpoint path constant.
 */
package me.velsalor.protocol.vo.user.friends;

/**
 * 未读消息个数请求
 *
  */
public class UnreadMsgCountReq {

    public static final String URI = "/api/user/friends/getnum";

    // 这里没有参数影响

}
