/*
 * Stand-in for the chat SDK's conversation (io.rong.imlib.model.Conversation), which no registry
 * serves. One private conversation of this user as the backend stand-in's chat relay lists it: the
 * other side, this user's unread count there and the latest message.
 */
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE
    }

    private final String targetId;
    private final int unreadMessageCount;
    private final Message latestMessage;

    public Conversation(String targetId, int unreadMessageCount, Message latestMessage) {
        this.targetId = targetId;
        this.unreadMessageCount = unreadMessageCount;
        this.latestMessage = latestMessage;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    /** The relay's id of the latest message, -1 when there is none. */
    public int getLatestMessageId() {
        return latestMessage == null ? -1 : latestMessage.getMessageId();
    }

    public MessageContent getLatestMessage() {
        return latestMessage == null ? null : latestMessage.getContent();
    }

    /** When the relay took the latest message, in milliseconds. */
    public long getReceivedTime() {
        return latestMessage == null ? 0 : latestMessage.getSentTime();
    }

    public String getSenderUserId() {
        return latestMessage == null ? null : latestMessage.senderUserId;
    }
}
