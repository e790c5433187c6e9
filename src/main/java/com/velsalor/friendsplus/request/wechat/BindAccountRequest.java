/*
 * Sends a phone number, verification code and WeChat user info to the bind endpoint and turns the
 * reply body into a LoginVo with Gson. The constructor registers both observers and stores the
 * three fields before it calls startRequest, so creating an instance is what starts the request
 * and there is no separate send call.
 */
package com.velsalor.friendsplus.request.wechat;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.velsalor.friendsplus.entity.json.LoginVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.auth.BindAccountReq;

import org.json.JSONException;

public class BindAccountRequest extends BaseRequest<LoginVo>{

    private  String tel;
    private String verifyCode;
    private String wxUserInfo;

    public static final int HASH_CODE = -99901089;


    public BindAccountRequest(OnParseObserver<? super LoginVo> parseObserver, OnFailSessionObserver failObserver, String tel, String verifyCode, String wxUserInfo){
        registerFailObserver(failObserver);
        registerParserObserver(parseObserver);

        this.tel = tel;
        this.verifyCode = verifyCode;
        this.wxUserInfo = wxUserInfo;

        // Called last, after the observers and all three fields are assigned, so every value is in
        // place before the request starts.
        startRequest();
    }
    @Override
    protected Object addParams() {
        // Values are passed through as given; null or empty input is not checked here.
        BindAccountReq req = new BindAccountReq();
        req.setTel(tel);
        req.setVerifyCode(verifyCode);
        req.setWxUserInfo(wxUserInfo);
        return req;
    }

    @Override
    protected LoginVo parseGsonBody(String result) throws JSONException {
        // A fresh Gson maps the raw body straight onto LoginVo; malformed JSON makes Gson throw
        // its own unchecked exception rather than the declared JSONException.
        return new Gson().fromJson(result, LoginVo.class);
    }

    @Override
    public String getApi() {
        return "/api/user/auth/bind.do";
    }
}
