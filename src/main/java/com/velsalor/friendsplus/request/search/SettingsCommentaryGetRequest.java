/*
 * Fetches the commentary settings. The constructor registers both observers and sends the request
 * straight away with no parameters, and parseGsonBody converts the reply into a BaseVo of
 * SettingsCommentaryGetResp. Unlike the recent-list requests, this reply is not cached.
 */
package com.velsalor.friendsplus.request.search;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import java.lang.reflect.Type;

import me.velsalor.protocol.vo.basic.SettingsCommentaryGetResp;

import org.json.JSONException;

public class SettingsCommentaryGetRequest extends BaseRequest<BaseVo<SettingsCommentaryGetResp>> {

    public static final int HASH_CODE = 1616698309;

    public SettingsCommentaryGetRequest(OnParseObserver<? super BaseVo<SettingsCommentaryGetResp>> parserObserver, OnFailSessionObserver failSessionObserver) {
        registerParserObserver(parserObserver);
        registerFailObserver(failSessionObserver);
        startRequest();
    }

    @Override
    protected Object addParams() {
        return null;
    }

    @Override
    protected BaseVo<SettingsCommentaryGetResp> parseGsonBody(String response) throws JSONException {
        Gson gson = new Gson();
        // The TypeToken subclass keeps the generic BaseVo<SettingsCommentaryGetResp> type so Gson
        // can build the nested response object.
        Type jsonType = new TypeToken<BaseVo<SettingsCommentaryGetResp>>() {
        }.getType();
        return gson.fromJson(response, jsonType);
    }

    @Override
    public String getApi() {
        return "/api/settings/commentary/get.do";
    }


}
