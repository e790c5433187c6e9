/*
 * Response holding the unread message count as a single int, 0 until set.
 */
package me.velsalor.protocol.vo.user.friends;

/**
 * 未读消息个数请求返回
 *
  */
public class UnreadMsgCountResp {

    private int Count;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
