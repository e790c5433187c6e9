/*
 * A single conversation-list row: the partner's uid, the last message text, the partner's ChatVo,
 * a timestamp and an unread count. One factory builds a row from an IM Conversation and its latest
 * text message. The other builds it from a server ChatMsgData record and also appends the partner
 * to the application's ChatVo cache, which ChatVo.getChatVo(String) searches.
 */
package com.velsalor.friendsplus.entity;

import com.frame.futil.DateUtil;
import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.velsalor.friendsplus.app.FriendApplication;

import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import me.velsalor.protocol.vo.common.ChatMsgData;

/**
 * 消息
 */
public class MessageVo {


    private int uid;//消息来自谁的uid
    private String message;//内容
    private ChatVo chatVo;
    private long time;//时间
    /**
     * Starts at 0 and is set only by the Conversation factory.
     */
    private int count = 0;//未读消息数量

    public MessageVo(int uid, String message, ChatVo chatVo, long time) {
        this.uid = uid;
        this.message = message;
        this.chatVo = chatVo;
        this.time = time;
    }
    public MessageVo(){

    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ChatVo getChatVo() {
        return chatVo;
    }

    public void setChatVo(ChatVo chatVo) {
        this.chatVo = chatVo;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "MessageVo{" +
                "uid=" + uid +
                ", message='" + message + '\'' +
                ", chatVo=" + chatVo +
                ", time=" + time +
                ", count=" + count +
                '}';
    }

    public static MessageVo getMessageVo(Conversation conversation) {
        // A latest message id of -1 or lower means there is no message, so no row is built.
        if (conversation.getLatestMessageId() <= -1) {
            return null;
        }
        MessageVo messageVo = new MessageVo();
        TextMessage message = null;
        if (conversation != null)
            message = (TextMessage) conversation.getLatestMessage();
        // When the latest message is null, an empty MessageVo with default values is returned
        // rather than null.
        if (message != null) {
            messageVo.setUid(Integer.valueOf(conversation.getTargetId()));
            messageVo.setTime(conversation.getReceivedTime());
            messageVo.setMessage(message.getContent());
            messageVo.setCount(conversation.getUnreadMessageCount());
            ChatVo chatVo = ChatVo.getChatVo(conversation.getTargetId());
            // If the partner is not cached and the logged-in user did not send the last message,
            // the partner's name and avatar are parsed from the message's extra JSON and the id is
            // forced to the conversation's target id. If the user sent it, chatVo stays null.
            if (chatVo == null) {
                if (Integer.valueOf(conversation.getSenderUserId()) != FriendApplication.getInstance().getLoginPre().getUserId()) {
                    chatVo = new Gson().fromJson(message.getExtra(), ChatVo.class);
                    chatVo.setId(conversation.getTargetId());
                }
            }
            messageVo.setChatVo(chatVo);
        }
        return messageVo;


    }

    public static MessageVo getMessageVo(ChatMsgData msgData, int uid) {
        MessageVo chatLog = new MessageVo();
        chatLog.setUid(uid);

        // The server's creation time must follow "yyyy-MM-dd HH:mm:ss" for this parse.
        Long times = DateUtil.parseDate("yyyy-MM-dd HH:mm:ss", msgData.getCreateTime());
        chatLog.setTime(times);
        chatLog.setMessage(msgData.getContent());
        ChatVo chatVo = ChatVo.getChatVo(msgData, uid);
        // A partner with a non-empty id is attached to the row and appended to the cache on every
        // call, without checking for an existing entry, so lookups by id return the earliest copy.
        // Otherwise the whole row becomes null.
        if (StringUtils.hasContent(chatVo.getId())) {
            chatLog.setChatVo(chatVo);
            FriendApplication.getInstance().getChatVos().add(chatVo);
        } else {
            chatLog = null;

        }

        return chatLog;
    }

}
