/*
 * Serializable chat-partner record (id, name, avatar) with two static lookups. One searches the
 * application-wide cached list by id; the other builds a record from a message, choosing the side
 * whose user id equals uid.
 */
package com.velsalor.friendsplus.entity;

import com.velsalor.friendsplus.app.FriendApplication;

import java.io.Serializable;

import me.velsalor.protocol.vo.common.ChatMsgData;

/**
 * 聊天用户
 */
public class ChatVo implements Serializable {
    private String name;
    private String avatar;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "ChatVo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }

    /**
     * Scans the cached list in order and returns the first entry whose id equals the argument, or
     * null when none matches. Every cached entry needs a non-null id, because equals is called on
     * it.
     */
    public static ChatVo getChatVo(String id) {
        for (ChatVo chatVo : FriendApplication.getInstance().getChatVos()) {
            if (chatVo.getId().equals(id)) {
                return chatVo;
            }
        }
        return null;
    }

    /**
     * The sender side is checked first, so if uid matches both sender and receiver, the sender's
     * details win. If uid matches neither side, the result is null.
     */
    public static ChatVo getChatVo(ChatMsgData msgData, int uid) {
        ChatVo chatVo = null;
        if (Integer.valueOf(msgData.getFromUserId()) == uid) {
            chatVo = new ChatVo();
            chatVo.setId(String.valueOf(msgData.getFromUserId()));
            chatVo.setAvatar(msgData.getFromUserAvatar());
            chatVo.setName(msgData.getFromUserName());
        } else if (Integer.valueOf(msgData.getToUserId()) == uid) {
            chatVo = new ChatVo();
            chatVo.setId(String.valueOf(msgData.getToUserId()));
            chatVo.setAvatar(msgData.getToUserAvatar());
            chatVo.setName(msgData.getToUserName());
        }
        return chatVo;
    }
}
