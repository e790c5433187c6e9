/*
 * Submits a decision on a friend application. A message id and a status value go to the status
 * endpoint inside a ProcessApplicationReq. The reply is decoded as a BaseVo of
 * ProcessApplicationResp. The constructor registers both observers, stores the two ints and sends
 * right away, so one instance carries one decision.
 */
package com.velsalor.friendsplus.request.friends;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.friends.ProcessApplicationReq;
import me.velsalor.protocol.vo.user.friends.ProcessApplicationResp;

import org.json.JSONException;

import java.lang.reflect.Type;

public class FriendsStatusRequest extends BaseRequest<BaseVo<ProcessApplicationResp>> {
    /**
     * Both values are fixed at construction and have no setters, so any later send from this
     * instance repeats the same message id and status.
     */
    private int messageId, status;

    public FriendsStatusRequest(OnParseObserver<? super BaseVo<ProcessApplicationResp>> onParseObserver, OnFailSessionObserver onFailObserver, int messageId, int status) {

        registerFailObserver(onFailObserver);
        registerParserObserver(onParseObserver);
        this.messageId = messageId;
        this.status = status;
        startRequest();
    }

    @Override
    protected Object addParams() {
        ProcessApplicationReq processApplicationReq = new ProcessApplicationReq();
        processApplicationReq.setMessageId(messageId);
        processApplicationReq.setStatus(status);
        return processApplicationReq;
    }

    @Override
    protected BaseVo<ProcessApplicationResp> parseGsonBody(String result) throws JSONException {
        BaseVo<ProcessApplicationResp> baseListVo;

        // The TypeToken keeps ProcessApplicationResp as the inner type, so Gson fills that class
        // and not a map.
        Type type = new TypeToken<BaseVo<ProcessApplicationResp>>() {
        }.getType();
        Gson gson = new Gson();
        baseListVo = gson.fromJson(result, type);
        return baseListVo;
    }


    @Override
    public String getApi() {
        return "/api/user/friends/status";
    }
}
