/*
 * Wraps a list of chat message records as a serializable response. The getter and setter pass the
 * same list reference through with no copy, and toString prints the list using its own toString.
 */
package me.velsalor.protocol.vo.basic.chatMsg;

import java.io.Serializable;
import java.util.List;

import me.velsalor.protocol.vo.common.ChatMsgData;

public class ChatMsgListResp implements Serializable {
    private List<ChatMsgData> chatMsgList;

    public List<ChatMsgData> getChatMsgList() {
        return chatMsgList;
    }

    public void setChatMsgList(List<ChatMsgData> chatMsgList) {
        this.chatMsgList = chatMsgList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ChatMsgListResp{");
        // A null list prints as chatMsgList=null.
        sb.append("chatMsgList=").append(chatMsgList);
        sb.append('}');
        return sb.toString();
    }
}
