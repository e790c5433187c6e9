/*
 * Serializable holder for one chat message. It carries the id, name and avatar of both sender and
 * receiver, the message text and its creation time as a string.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;

/**
 * One chat message. Field names are lowerCamel, as in ChatMsgListResp.
 */
public class ChatMsgData implements Serializable {
    /**
     * The int ids default to 0 when not set, and the string fields default to null.
     */
    private int fromUserId;
    private String fromUserName;
    private String fromUserAvatar;
    private int toUserId;
    private String toUserName;
    private String toUserAvatar;
    private String content;
    /**
     * createTime stays text and is never parsed here, so ordering or comparing messages by time
     * needs the caller to parse it.
     */
    private String createTime;// yyyy-MM-dd HH:mm:ss

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public void setFromUserAvatar(String fromUserAvatar) {
        this.fromUserAvatar = fromUserAvatar;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToUserAvatar() {
        return toUserAvatar;
    }

    public void setToUserAvatar(String toUserAvatar) {
        this.toUserAvatar = toUserAvatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
