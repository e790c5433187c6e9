/*
 * Deletes the chat history with one user. The constructor stores userId and sends the request
 * straight away, and addParams wraps the id in a ChatMsgDelReq. The result is only the Boolean
 * from isSuccess, with no other payload.
 */
package com.velsalor.friendsplus.request.sms;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.basic.chatMsg.ChatMsgDelReq;

import org.json.JSONException;

/**
 * 删除某人的聊天记录
 */
public class ChatMsgDelRequest extends BaseRequest<Boolean> {

    public static final int HASH_CODE = 412898765;

    private int userId;

    public ChatMsgDelRequest(OnParseObserver<? super Boolean> observer, OnFailSessionObserver failObserver, int userId) {
        registerParserObserver(observer);
        registerFailObserver(failObserver);
        // userId has to be set before startRequest; otherwise addParams could read the default
        // value 0.
        this.userId = userId;
        startRequest();
    }

    @Override
    protected Object addParams() {
        ChatMsgDelReq req = new ChatMsgDelReq();
        req.setUserId(userId);
        return req;
    }

    @Override
    protected Boolean parseGsonBody(String response) throws JSONException {
        return isSuccess(response);
    }

    @Override
    public String getApi() {
        return "/api/basic/chatMsg/del.do";
    }

}
