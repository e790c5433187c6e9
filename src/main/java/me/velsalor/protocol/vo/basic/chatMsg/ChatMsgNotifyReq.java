/*
 * Request body for a chat message notice: sender and receiver ids, the message text, two
 * single-byte codes and a map of extra string pairs. URI holds its endpoint path.
 */
package me.velsalor.protocol.vo.basic.chatMsg;

import java.util.Map;

/**
 * 聊天消息通知. Field names are lowerCamel, as in ChatMsgListResp.
 */
public class ChatMsgNotifyReq {
    public static final String URI = "/api/basic/chatMsg/notify.do";

    /**
     * imType and source are raw bytes; this class does not check their values, and both default to
     * 0.
     */
    private byte imType;
    private int fromUserId;// 发信人
    private int toUserId;// 收信人
    /**
     * The setter stores the caller's map itself, so later changes to that map show here; it is
     * null until set.
     */
    private Map<String, String> extInfo;
    private byte source;
    private String content;// 聊天内容

    public byte getImType() {
        return imType;
    }

    public void setImType(byte imType) {
        this.imType = imType;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public Map<String, String> getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(Map<String, String> extInfo) {
        this.extInfo = extInfo;
    }

    public byte getSource() {
        return source;
    }

    public void setSource(byte source) {
        this.source = source;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
