/*
 * Loads the user's recent search list. The constructor registers both observers and sends the
 * request straight away with no parameters. parseGsonBody saves the raw reply in the application's
 * caching preferences, then parses it into a BaseVo of RoomSearchRecordGetResp.
 */
package com.velsalor.friendsplus.request.search;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import java.lang.reflect.Type;

import me.velsalor.protocol.vo.user.recent.RoomSearchRecordGetResp;

import org.json.JSONException;

public class RoomSearchRecordGetRequest extends BaseRequest<BaseVo<RoomSearchRecordGetResp>> {

    public static final int HASH_CODE = -2115354067;

    public RoomSearchRecordGetRequest(OnParseObserver<? super BaseVo<RoomSearchRecordGetResp>> parserObserver, OnFailSessionObserver failSessionObserver) {
        // Both observers are registered before startRequest, because the request is sent from
        // inside the constructor.
        registerParserObserver(parserObserver);
        registerFailObserver(failSessionObserver);
        startRequest();
    }

    @Override
    protected Object addParams() {
        return null;
    }

    @Override
    protected BaseVo<RoomSearchRecordGetResp> parseGsonBody(String response) throws JSONException {
        // The raw response string is stored before parsing, so it is cached even if the Gson call
        // below throws.
        FriendApplication.getInstance().getCachingPre().setSearchRecording(response);
        Gson gson = new Gson();
        Type jsonType = new TypeToken<BaseVo<RoomSearchRecordGetResp>>() {
        }.getType();
        return gson.fromJson(response, jsonType);
    }

    @Override
    public String getApi() {
        return "/api/user/recent/search/list.do";
    }


}
