package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.im.basic.TokenReq;
import me.velsalor.protocol.vo.im.basic.TokenResp;

import org.json.JSONException;

/**
 * 获取聊天token
 */
public class ImTokenRequest extends BaseRequest<BaseVo<TokenResp>> {

    public ImTokenRequest(OnParseObserver<? super BaseVo<TokenResp>> onParseObserver,
                          OnFailSessionObserver onFailSessionObserver) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailSessionObserver);
        startRequest();
    }

    @Override
    protected Object addParams() {
        // TokenReq has no fields: the token is for the user of the session.
        return new TokenReq();
    }

    @Override
    protected BaseVo<TokenResp> parseGsonBody(String result) throws JSONException {
        TypeToken<BaseVo<TokenResp>> type = new TypeToken<BaseVo<TokenResp>>() {};
        return new Gson().fromJson(result, type.getType());
    }

    @Override
    public String getApi() {
        return "/api/im/basic/token";
    }

}
