/*
 * Tells the server that a chat message was sent. The constructor stores the sender, recipient,
 * source and room id and registers the observers, but does not send anything. startReq sets the
 * message text and sends the request. addParams builds a ChatMsgNotifyReq with imType 1 and the
 * optional extInfo map, and the reply is reduced to the Boolean from isSuccess.
 */
package com.velsalor.friendsplus.request.sms;

import com.frame.futil.StringUtils;
import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import me.velsalor.protocol.vo.basic.chatMsg.ChatMsgNotifyReq;

import org.json.JSONException;

/**
 * 聊天记录产生通知
 */
public class SmsNotifyRequest extends BaseRequest<Boolean> {

    public static final int HASH_CODE = 1480969805;

    /**
     * This map is sent as extInfo. It is created once per request object and never cleared, so an
     * entry added by one startReq call is still sent on later calls.
     */
    private Map<String, String> map = new HashMap<String, String>();
    private int fromUserId;
    private int toUserId;
    private int source;
    private String roomId;// 房间id
    private String msg;

    public SmsNotifyRequest(OnParseObserver<? super Boolean> parseObserver, OnFailSessionObserver failSessionObserver, int fromUserId, int toUserId, int source,
                            String roomId) {
        registerFailObserver(failSessionObserver);
        registerParserObserver(parseObserver);
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.source = source;
        this.roomId = roomId;
    }

    public void startReq(String msg) {
        this.msg = msg;

        // roomId is added only when source is 2 and StringUtils.hasContent(roomId) returns false.
        // In every other case the map stays empty and extInfo is not set.
        if (source == 2 && !StringUtils.hasContent(roomId)) {
            map.put("roomId", roomId);
        }

        startRequest();
    }

    @Override
    protected Object addParams() {
        ChatMsgNotifyReq chatMsgNotifyReq = new ChatMsgNotifyReq();
        chatMsgNotifyReq.setImType((byte) 1);
        chatMsgNotifyReq.setFromUserId(fromUserId);// 发信人
        chatMsgNotifyReq.setToUserId(toUserId);// 要联系的人的id
        // If the map is empty, extInfo is left unset instead of being sent as an empty map.
        if (map.size() > 0)
            chatMsgNotifyReq.setExtInfo(map);// 带有房间id
        // The cast to byte wraps values above 127 to negative numbers; for example, a source of
        // 200 is sent as -56.
        chatMsgNotifyReq.setSource((byte) source);
        chatMsgNotifyReq.setContent(msg);// 聊天记录
        return chatMsgNotifyReq;
    }

    @Override
    protected Boolean parseGsonBody(String response) throws JSONException {
        return isSuccess(response);
    }

    @Override
    public String getApi() {
        return "/api/basic/chatMsg/notify.do";
    }


}
