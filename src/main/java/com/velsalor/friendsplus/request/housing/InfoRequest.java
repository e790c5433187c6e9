/*
 * Loads recommendation info without sending any parameters. parseGsonBody first stores the raw
 * reply text through the caching object's setHomeData, then decodes it as a BaseListVo of
 * RecmdInfoResp. The request goes out as soon as the constructor has registered both observers.
 */
package com.velsalor.friendsplus.request.housing;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.recommend.RecmdInfoResp;

import org.json.JSONException;

import java.lang.reflect.Type;

public class InfoRequest extends BaseRequest<BaseListVo<RecmdInfoResp>> {


    public static final int HASH_CODE = 791924193;

    public InfoRequest(OnParseObserver<? super BaseListVo<RecmdInfoResp>> OnParseObserver, OnFailSessionObserver onFail) {
        registerParserObserver(OnParseObserver);
        registerFailObserver(onFail);
        startRequest();
    }

    @Override
    protected Object addParams() {
        return null;
    }

    @Override
    protected BaseListVo<RecmdInfoResp> parseGsonBody(String result) throws JSONException {
        // The raw text is saved before Gson runs, so it is stored even when the decode that
        // follows throws on malformed JSON.
        FriendApplication.getInstance().getCachingPre().setHomeData(result);
        BaseListVo<RecmdInfoResp> baseListVo;

        // The TypeToken keeps RecmdInfoResp as the list element type, so Gson builds typed items.
        Type type = new TypeToken<BaseListVo<RecmdInfoResp>>() {
        }.getType();
        Gson gson = new Gson();
        baseListVo = gson.fromJson(result, type);
        return baseListVo;
    }

    @Override
    public String getApi() {
        return "/api/recmd/info.do";
    }
}
