/*
 * Stand-in for the chat SDK's message (io.rong.imlib.model.Message), which no registry serves.
 * One message of a private conversation as this user sees it: targetId is the other side,
 * the direction tells whether this user sent it, messageId is the relay's id (0 for a message
 * that never reached the relay) and sentTime is when the relay took it, in milliseconds.
 */
package io.rong.imlib.model;

public class Message {

    public enum MessageDirection {
        SEND, RECEIVE
    }

    /** Whether this user has read a message sent to them. */
    public static class ReceivedStatus {
        private boolean read;

        public ReceivedStatus(boolean read) {
            this.read = read;
        }

        public void setRead() {
            read = true;
        }

        public boolean isRead() {
            return read;
        }
    }

    private int messageId;
    private String targetId;
    String senderUserId;
    private MessageDirection messageDirection;
    private MessageContent content;
    private long sentTime;
    private ReceivedStatus receivedStatus = new ReceivedStatus(false);

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    @Override
    public String toString() {
        return "Message{messageId=" + messageId + ", targetId=" + targetId + ", senderUserId=" + senderUserId
                + ", direction=" + messageDirection + ", sentTime=" + sentTime + "}";
    }
}
