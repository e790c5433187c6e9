/*
 * Logs in to the app's server with the unionid that WeChatLoginReq gets from WeChat, and parses
 * the reply into a LoginVo. The constructor registers both observers, stores the unionid and then
 * calls startRequest, so building an instance sends the request.
 */
package com.velsalor.friendsplus.request.wechat;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.LoginVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.auth.WxLoginReq;

import org.json.JSONException;

public class WxLoginRequest extends BaseRequest<LoginVo> {

    private String unionId;

    /**
     * WeChatLoginReq switches on this constant to recognise the callbacks of this request.
     */
    public static final int HASH_CODE = -929560441;


    public WxLoginRequest(OnParseObserver<? super LoginVo> parseObserver, OnFailSessionObserver failObserver,
                                 String unionId){
        registerParserObserver(parseObserver);
        registerFailObserver(failObserver);

        this.unionId = unionId;

        startRequest();
    }
    @Override
    protected Object addParams() {
        WxLoginReq req = new WxLoginReq();
        req.setUnionId(this.unionId);
        return req;
    }

    @Override
    protected LoginVo parseGsonBody(String result) throws JSONException {
        // The TypeToken resolves to the plain LoginVo type, which gives the same result as passing
        // the class literal.
        return new Gson().fromJson(result,  new TypeToken<LoginVo>(){}.getType());
    }

    @Override
    public String getApi() {
        return "/api/user/auth/wxLogin.do";
    }
}
