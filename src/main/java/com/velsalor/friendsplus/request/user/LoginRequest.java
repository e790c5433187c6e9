/*
 * Sends a phone number and password to the login endpoint and hands back the parsed LoginVo.
 * Construction does all the work: it registers the observers, stores the credentials and fires
 * startRequest(). addParams() then copies phone and password into a LoginReq, and parseGsonBody()
 * maps the reply.
 */
package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.velsalor.friendsplus.entity.json.LoginVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.auth.LoginReq;

import org.json.JSONException;

/**
 * 登录
 */
public class LoginRequest extends BaseRequest<LoginVo> {

    public static final int HASH_CODE = 952989446;
    /**
     * These fields are only copied into the LoginReq by addParams(); nothing here checks them for
     * null or format.
     */
    private String phone;
    private String password;

    /**
     * 构造方法
     * @param onParseObserver
     * @param onFailSessionObserver
     */
    public LoginRequest(OnParseObserver<? super LoginVo> onParseObserver,
                        OnFailSessionObserver onFailSessionObserver,
                        String phone,
                        String password) {
        registerFailObserver(onFailSessionObserver);
        registerParserObserver(onParseObserver);
        this.phone = phone;
        this.password = password;
        startRequest();
    }

    @Override
    protected LoginVo parseGsonBody(String result) throws JSONException {
        // A plain Class is enough because LoginVo takes no type arguments, unlike the BaseVo
        // replies that need a TypeToken.
        LoginVo loginVo = new Gson().fromJson(result, LoginVo.class);
        return loginVo;
    }

    @Override
    public String getApi() {
        return "/api/user/auth/login";
    }

    @Override
    protected Object addParams() {
        LoginReq loginReq = new LoginReq();
        loginReq.setPhone(phone);
        loginReq.setPassword(password);
        return loginReq;
    }
}
