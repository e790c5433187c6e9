/*
 * Stand-in for the chat SDK's client (io.rong.imlib.RongIMClient), which no registry serves.
 * It keeps no messages of its own: every message goes through the chat relay of the backend
 * stand-in, which holds it for its receiver, and every query asks the relay. connect() takes the
 * token that the backend stand-in issues (the app gets it with its ImTokenRequest); while connected
 * it polls the relay about once a second for messages sent to this user and posts each one to the
 * EventBus as an Event.OnReceiveMessageEvent. A message sent is posted as itself once the relay has
 * it, or as an Event.OnMessageSendErrorEvent when it could not be sent. logout() stops the polling.
 * The HTTP runs on one background thread; callbacks and events arrive on the main thread.
 *
 * THE RELAY CONTRACT (for the backend stand-in)
 * Server base: system property "friendsplus.server", default "http://localhost:18080" (a trailing
 * "/" is dropped). Each call is an HTTP POST to <base>/im/<name>, body
 * application/x-www-form-urlencoded in UTF-8, always with the field
 *   token      the token the backend issued to a user (ImTokenRequest); it tells who is asking.
 * The answer is HTTP 200 with a JSON object {"Code":200,"Message":"ok", ...}. An unknown token is
 * answered {"Code":4010,"Message":"token incorrect"}; any other Code than 200 is a failure.
 * User ids are the backend's user ids, written as JSON strings ("12"; numbers are accepted too).
 *
 * A message ("msg" below) is written:
 *   {"messageId":57,"fromUserId":"12","toUserId":"34","content":"hello","extra":"...",
 *    "sentTime":1718000000000,"read":false}
 *   messageId  int > 0, unique on the relay, increasing in the order the relay took the messages
 *              (the first is 1);
 *   content, extra  as they were sent (extra may be "");
 *   sentTime   when the relay took the message, milliseconds since 1970;
 *   read       whether its receiver has read it (false until /im/read marks it).
 *
 * POST /im/connect        fields: token
 *   -> {"Code":200,"Message":"ok","userId":"12","lastMessageId":57}
 *      userId: the token's user; lastMessageId: the highest messageId on the relay now (0 if none).
 * POST /im/send           fields: token, target_id, content, extra
 *   stores a new message from the token's user to target_id, read=false, sentTime=now
 *   -> {"Code":200,"Message":"ok","message":msg}
 * POST /im/poll           fields: token, after (a messageId; the client starts from lastMessageId)
 *   -> {"Code":200,"Message":"ok","messages":[msg,...]}
 *      every message sent TO the token's user with messageId > after, oldest first.
 * POST /im/messages       fields: token, target_id, count
 *   -> {"Code":200,"Message":"ok","messages":[msg,...]}
 *      the latest `count` messages between the token's user and target_id, both directions,
 *      newest first, leaving out those this user has cleared (/im/clear).
 * POST /im/conversations  fields: token
 *   -> {"Code":200,"Message":"ok","conversations":[
 *        {"targetId":"34","unreadCount":2,"latestMessage":msg},...]}
 *      one entry per other user with whom the token's user has at least one message not cleared
 *      by this user; latestMessage is the newest such message; unreadCount counts those sent by
 *      targetId to this user with read=false; entries ordered newest latestMessage first.
 * POST /im/clear          fields: token, target_id
 *   hides, for the token's user only, every message between them and target_id held now (the other
 *   side keeps seeing them; later messages show again)
 *   -> {"Code":200,"Message":"ok"}
 * POST /im/read           fields: token, and either message_id or target_id
 *   with message_id: marks that message read, if the token's user is its receiver (else no change);
 *   with target_id: marks read every message sent by target_id to the token's user
 *   -> {"Code":200,"Message":"ok"}
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class RongIMClient {

    public enum ErrorCode {
        /** no connect() has succeeded, or logout() came since */
        NOT_CONNECTED,
        /** the relay does not know the token */
        TOKEN_INCORRECT,
        /** the relay answered with another Code than 200 */
        SERVER_ERROR,
        /** the relay could not be reached or answered no JSON */
        NETWORK_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        /** The relay does not know the token: the app asks its backend for a new one. */
        public abstract void onTokenIncorrect();
    }

    private static final int OK = 200;
    private static final int TOKEN_REJECTED = 4010;
    private static final long POLL_MS = 1000;
    private static final Gson GSON = new Gson();

    private static final RongIMClient instance = new RongIMClient();

    /** The one thread that talks to the relay; the fields below change only on it. */
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "im-relay");
            thread.setDaemon(true);
            return thread;
        }
    });
    private volatile String token;
    private volatile String userId;
    private int lastMessageId;
    private ScheduledFuture<?> poller;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        instance.worker.execute(new Runnable() {
            @Override
            public void run() {
                instance.disconnect();
                JsonObject answer;
                try {
                    answer = post("connect", token);
                } catch (IOException | RuntimeException e) {
                    fail(callback, ErrorCode.NETWORK_ERROR);
                    return;
                }
                if (code(answer) != OK) {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.onTokenIncorrect();
                        }
                    });
                    return;
                }
                instance.token = token;
                instance.userId = string(answer, "userId");
                instance.lastMessageId = answer.has("lastMessageId") ? answer.get("lastMessageId").getAsInt() : 0;
                instance.poller = instance.worker.scheduleWithFixedDelay(new Runnable() {
                    @Override
                    public void run() {
                        instance.poll();
                    }
                }, POLL_MS, POLL_MS, TimeUnit.MILLISECONDS);
                succeed(callback, instance.userId);
            }
        });
        return instance;
    }

    /** Stops polling and forgets the token; every later call answers NOT_CONNECTED. */
    public void logout() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                disconnect();
            }
        });
    }

    private void disconnect() {
        if (poller != null) {
            poller.cancel(false);
            poller = null;
        }
        token = null;
        userId = null;
    }

    private void poll() {
        if (token == null) return;
        JsonObject answer;
        try {
            answer = post("poll", token, "after", String.valueOf(lastMessageId));
        } catch (IOException | RuntimeException e) {
            return; // tried again on the next round
        }
        int code = code(answer);
        if (code == TOKEN_REJECTED) {
            disconnect();
            return;
        }
        if (code != OK) return;
        for (Message message : toMessages(answer.getAsJsonArray("messages"))) {
            lastMessageId = Math.max(lastMessageId, message.getMessageId());
            EventBus.getDefault().post(new Event.OnReceiveMessageEvent(message));
        }
    }

    public void sendMessage(Conversation.ConversationType type, final String targetId, final MessageContent content,
                            final ResultCallback<Message> callback) {
        TextMessage text = (TextMessage) content;
        call("send", new Answer<Message>() {
            @Override
            public Message read(JsonObject answer) {
                return toMessage(answer.getAsJsonObject("message"));
            }
        }, new ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                if (callback != null) callback.onSuccess(message);
                EventBus.getDefault().post(message);
            }

            @Override
            public void onError(ErrorCode errorCode) {
                Message failed = new Message();
                failed.setTargetId(targetId);
                failed.setSenderUserId(userId);
                failed.setMessageDirection(Message.MessageDirection.SEND);
                failed.setContent(content);
                failed.setSentTime(System.currentTimeMillis());
                if (callback != null) callback.onError(errorCode);
                EventBus.getDefault().post(new Event.OnMessageSendErrorEvent(failed));
            }
        }, "target_id", targetId, "content", text.getContent(), "extra", text.getExtra());
    }

    /** The latest count messages with targetId, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        call("messages", new Answer<List<Message>>() {
            @Override
            public List<Message> read(JsonObject answer) {
                return toMessages(answer.getAsJsonArray("messages"));
            }
        }, callback, "target_id", targetId, "count", String.valueOf(count));
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        call("conversations", new Answer<List<Conversation>>() {
            @Override
            public List<Conversation> read(JsonObject answer) {
                List<Conversation> conversations = new ArrayList<>();
                for (JsonElement element : answer.getAsJsonArray("conversations")) {
                    JsonObject c = element.getAsJsonObject();
                    Message latest = c.has("latestMessage") && c.get("latestMessage").isJsonObject()
                            ? toMessage(c.getAsJsonObject("latestMessage")) : null;
                    conversations.add(new Conversation(string(c, "targetId"), c.get("unreadCount").getAsInt(), latest));
                }
                return conversations;
            }
        }, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        call("clear", DONE, callback, "target_id", targetId);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        call("read", DONE, callback, "target_id", targetId);
    }

    /** Tells the relay that a message sent to this user is read; nothing else is kept. */
    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus,
                                         ResultCallback<Boolean> callback) {
        if (receivedStatus == null || !receivedStatus.isRead()) {
            succeed(callback, false);
            return;
        }
        call("read", DONE, callback, "message_id", String.valueOf(messageId));
    }

    private interface Answer<T> {
        T read(JsonObject answer);
    }

    private static final Answer<Boolean> DONE = new Answer<Boolean>() {
        @Override
        public Boolean read(JsonObject answer) {
            return true;
        }
    };

    private <T> void call(final String name, final Answer<T> answer, final ResultCallback<T> callback,
                          final String... fields) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                String current = token;
                if (current == null) {
                    fail(callback, ErrorCode.NOT_CONNECTED);
                    return;
                }
                T value;
                try {
                    JsonObject json = post(name, current, fields);
                    int code = code(json);
                    if (code != OK) {
                        fail(callback, code == TOKEN_REJECTED ? ErrorCode.TOKEN_INCORRECT : ErrorCode.SERVER_ERROR);
                        return;
                    }
                    value = answer.read(json);
                } catch (IOException | RuntimeException e) {
                    fail(callback, ErrorCode.NETWORK_ERROR);
                    return;
                }
                succeed(callback, value);
            }
        });
    }

    private List<Message> toMessages(JsonArray array) {
        List<Message> messages = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                messages.add(toMessage(element.getAsJsonObject()));
            }
        }
        return messages;
    }

    /** A relay message as this user sees it. */
    private Message toMessage(JsonObject m) {
        String from = string(m, "fromUserId");
        boolean mine = from != null && from.equals(userId);
        Message message = new Message();
        message.setMessageId(m.get("messageId").getAsInt());
        message.setSenderUserId(from);
        message.setTargetId(mine ? string(m, "toUserId") : from);
        message.setMessageDirection(mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        TextMessage text = new TextMessage(string(m, "content"));
        text.setExtra(string(m, "extra"));
        message.setContent(text);
        message.setSentTime(m.has("sentTime") ? m.get("sentTime").getAsLong() : 0);
        boolean read = mine || (m.has("read") && m.get("read").getAsBoolean());
        message.setReceivedStatus(new Message.ReceivedStatus(read));
        return message;
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static int code(JsonObject answer) {
        return answer.has("Code") ? answer.get("Code").getAsInt() : -1;
    }

    private static String server() {
        String base = System.getProperty("friendsplus.server", "http://localhost:18080");
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    private static JsonObject post(String name, String token, String... fields) throws IOException {
        StringBuilder body = new StringBuilder("token=").append(URLEncoder.encode(token, "UTF-8"));
        for (int i = 0; i + 1 < fields.length; i += 2) {
            String value = fields[i + 1] == null ? "" : fields[i + 1];
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server() + "/im/" + name).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("relay answered HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            JsonObject answer = GSON.fromJson(bytes.toString("UTF-8"), JsonObject.class);
            if (answer == null) throw new IOException("relay answered nothing");
            return answer;
        } finally {
            connection.disconnect();
        }
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static <T> void succeed(final ResultCallback<T> callback, final T value) {
        if (callback == null) return;
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    private static void fail(final ResultCallback<?> callback, final ErrorCode errorCode) {
        if (callback == null) return;
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(errorCode);
            }
        });
    }
}
