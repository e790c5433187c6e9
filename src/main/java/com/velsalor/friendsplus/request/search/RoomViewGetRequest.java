/*
 * Loads the user's recently viewed room list. The constructor registers both observers and sends
 * the request straight away with no parameters. parseGsonBody saves the raw reply as the browse
 * record in the caching preferences, then parses it into a BaseVo of RoomNormalListResp.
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

import me.velsalor.protocol.vo.user.room.RoomNormalListResp;

import org.json.JSONException;

public class RoomViewGetRequest extends BaseRequest<BaseVo<RoomNormalListResp>> {

    public static final int HASH_CODE = -358618951;

    public RoomViewGetRequest(OnParseObserver<? super BaseVo<RoomNormalListResp>> parserObserver, OnFailSessionObserver failSessionObserver) {
        // Registration comes before startRequest, since sending happens during construction.
        registerParserObserver(parserObserver);
        registerFailObserver(failSessionObserver);
        startRequest();
    }

    @Override
    protected Object addParams() {
        return null;
    }

    @Override
    protected BaseVo<RoomNormalListResp> parseGsonBody(String result) throws JSONException {
        // The cache write happens before parsing, so malformed replies are still stored.
        FriendApplication.getInstance().getCachingPre().setBrowseRecording(result);
        Gson gson = new Gson();
        Type jsonType = new TypeToken<BaseVo<RoomNormalListResp>>() {
        }.getType();
        return gson.fromJson(result, jsonType);
    }

    @Override
    public String getApi() {
        return "/api/user/recent/view/list.do";
    }


}
