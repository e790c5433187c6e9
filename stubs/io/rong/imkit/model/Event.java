/*
 * Stand-in for the chat SDK's event types (io.rong.imkit.model.Event), which no registry serves.
 * The chat stand-in posts OnReceiveMessageEvent for each message the relay hands to this user and
 * OnMessageSendErrorEvent for a message it could not send; the other types are only names that
 * subscribers declare and are never posted here.
 */
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class Event {

    public static class OnReceiveMessageEvent {
        private final Message message;

        public OnReceiveMessageEvent(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }

    public static class OnMessageSendErrorEvent {
        private final Message message;

        public OnMessageSendErrorEvent(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }

    public static class ReadReceiptEvent {
    }

    public static class GroupUserInfoEvent {
    }

    public static class PlayAudioEvent {
    }

    public static class OnReceiveMessageProgressEvent {
    }
}
