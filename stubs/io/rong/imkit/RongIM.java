/*
 * Stand-in for the chat SDK's kit entry (io.rong.imkit.RongIM), which no registry serves.
 * It hands each call to io.rong.imlib.RongIMClient, which talks to the backend stand-in's chat
 * relay (the relay's contract is written at the top of RongIMClient.java).
 */
package io.rong.imkit;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIM {

    private static final RongIM instance = new RongIM();

    public static RongIM getInstance() {
        return instance;
    }

    /** The SDK's start-up; the stand-in keeps nothing until connect. */
    public static void init(android.content.Context context) {
    }

    /** Connects with the token the backend issued; the callback says who is connected. */
    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    /** Disconnects: polling stops and later calls answer NOT_CONNECTED. */
    public void logout() {
        RongIMClient.getInstance().logout();
    }

    /**
     * Sends a message through the relay. pushContent, pushData and sendCallback have no use here
     * (the app passes null); the outcome goes to resultCallback and to the EventBus.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, Object sendCallback,
                            RongIMClient.ResultCallback<Message> resultCallback) {
        RongIMClient.getInstance().sendMessage(type, targetId, content, resultCallback);
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getLatestMessages(type, targetId, count, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId,
                              RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }
}
