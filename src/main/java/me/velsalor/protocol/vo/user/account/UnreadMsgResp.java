/*
 * Holds an account's unread message count as an int that reads 0 when unset.
 */
package me.velsalor.protocol.vo.user.account;

/**
 * 账户未读消息数
 */
public class UnreadMsgResp {
    private int Count;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
