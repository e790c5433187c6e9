/*
 * Carries one int Id naming the notice to mark as read, plus the endpoint path in URI.
 */
package me.velsalor.protocol.vo.user.friends;

/**
 * 好友列表通知私信已读请求
 *
  */
public class NoticestatusReq {

    public static final String URI = "/api/user/friends/noticestatus";

    private int Id;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }
}
