/*
 * Request body naming, by userId, the user whose chat history is deleted; URI holds its endpoint
 * path.
 */
package me.velsalor.protocol.vo.basic.chatMsg;

/**
 * 删除与某个用户的聊天记录
 */
public class ChatMsgDelReq {
    public static final String URI = "/api/basic/chatMsg/del.do";

    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
