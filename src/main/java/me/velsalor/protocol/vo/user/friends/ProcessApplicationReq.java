/*
 * Request body for changing the status of a friend application at URI: the message being answered
 * and the chosen status, both ints that stay 0 until set.
 */
package me.velsalor.protocol.vo.user.friends;

/**
 * 处理好友请求
 */
public class ProcessApplicationReq {
    public static final String URI = "/api/user/friends/status";

    private int MessageId;
    private int Status;

    public int getMessageId() {
        return MessageId;
    }

    public void setMessageId(int messageId) {
        MessageId = messageId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
