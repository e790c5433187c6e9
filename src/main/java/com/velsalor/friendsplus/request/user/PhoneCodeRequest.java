/*
 * Asks the server to send a verification code to a phone number. The constructor keeps the phone
 * and an int type, registers the observers and starts the request. addParams() copies both into a
 * PhoneCodeReq, and parseGsonBody() reads the reply as a BaseVo of PhoneCodeResp.
 */
package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.auth.PhoneCodeReq;
import me.velsalor.protocol.vo.user.auth.PhoneCodeResp;

import org.json.JSONException;

/**
 * 获取验证码
 */
public class PhoneCodeRequest extends BaseRequest<BaseVo<PhoneCodeResp>> {

    private String phone;
    public static final int HASH_CODE = -502110796;
    /**
     * Passed unchanged to PhoneCodeReq.setType; this class does not check which values it may
     * take.
     */
    private int type;

    /**
     * 构造方法
     * @param onParseObserver
     * @param onFailSessionObserver
     */
    public PhoneCodeRequest(OnParseObserver<? super BaseVo<PhoneCodeResp>> onParseObserver,
                             OnFailSessionObserver onFailSessionObserver,
                             String phone,
                            int type) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailSessionObserver);
        this.phone = phone;
        this.type = type;
        // Both fields are assigned before startRequest(), so addParams() has them when it builds
        // the body.
        startRequest();
    }

    @Override
    protected Object addParams() {
        PhoneCodeReq phoneCodeReq = new PhoneCodeReq();
        phoneCodeReq.setPhone(phone);
        phoneCodeReq.setType(type);
        return phoneCodeReq;
    }

    @Override
    protected BaseVo<PhoneCodeResp> parseGsonBody(String result) throws JSONException {
        // The local variable named type shadows the int field, so this line works only with the
        // TypeToken and leaves the field untouched.
        TypeToken<BaseVo<PhoneCodeResp>> type = new TypeToken<BaseVo<PhoneCodeResp>>() {};
        BaseVo<PhoneCodeResp> entityVo = new Gson().fromJson(result, type.getType());
        return entityVo;
    }

    @Override
    public String getApi() {
        return "/api/user/auth/phonecode.do";
    }

}
