/*
 * Keeps a phone and password for registration and registers the failure and parse observers. The
 * request path comes from getApi(), which puts getDomain() in front of the registerPrev path.
 */
package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import org.json.JSONException;

/**
 * 用户注册
 */
public class RegisterReq extends BaseRequest<String> {

    private String phone;
    private String password;

    /**
     * 构造方法
     * @param onParseObserver
     * @param onFailSessionObserver
     */
    public RegisterReq(OnParseObserver<? super String> onParseObserver,
                             OnFailSessionObserver onFailSessionObserver,
                             String phone,
                       String password) {

        registerFailObserver(onFailSessionObserver);
        registerParserObserver(onParseObserver);
        this.phone = phone;
        this.password = password;

    }

    @Override
    protected Object addParams() {
        return null;
    }

    @Override
    protected String parseGsonBody(String result) throws JSONException {
        return null;
    }

    @Override
    public String getApi() {
        // The path is joined onto getDomain() here, so the returned string begins with whatever
        // getDomain() gives.
        return getDomain()+"/api/user/auth/registerPrev";
    }

}
