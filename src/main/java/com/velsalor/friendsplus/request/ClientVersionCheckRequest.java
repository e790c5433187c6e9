/*
 * Calls "/api/client/version/chk.do" and passes the result to the registered observers as a
 * BaseVo<ClientVersionCheckResp>. The constructor registers both observers and then starts the
 * request itself, so creating the object is what sends it.
 */
package com.velsalor.friendsplus.request;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.basic.ClientVersionCheckResp;

import org.json.JSONException;

public class ClientVersionCheckRequest extends BaseRequest<BaseVo<ClientVersionCheckResp>> {

    public final static int HASH_CODE = 1012837236;

    public ClientVersionCheckRequest(OnParseObserver<? super BaseVo<ClientVersionCheckResp>> parseObserver, OnFailSessionObserver failSessionObserver) {
        registerParserObserver(parseObserver);
        registerFailObserver(failSessionObserver);
        startRequest();
    }

    @Override
    protected Object addParams() {
        // Returning null means this call adds no request object of its own.
        return null;
    }

    @Override
    protected BaseVo<ClientVersionCheckResp> parseGsonBody(String body) throws JSONException {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the full generic type, which Gson needs in order
        // to build the nested ClientVersionCheckResp instead of a plain map.
        TypeToken<BaseVo<ClientVersionCheckResp>> token = new TypeToken<BaseVo<ClientVersionCheckResp>>() {
        };
        return gson.fromJson(body, token.getType());
    }

    @Override
    public String getApi() {
        return "/api/client/version/chk.do";
    }
}
