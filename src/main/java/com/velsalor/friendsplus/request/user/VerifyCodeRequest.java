/*
 * Checks an SMS code for a phone number with the server and reports the outcome as a Boolean. The
 * constructor parses the code to an int, stores it with the phone and starts the request.
 * addParams() sends both in a VerifyCodeReq.
 */
package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.auth.VerifyCodeReq;

import org.json.JSONException;

/**
 * 验证验证码
 */
public class VerifyCodeRequest extends BaseRequest<Boolean> {

    public static final int HASH_CODE = -649965175;
    private int code;
    private String phone;

    /**
     * 构造方法
     *
     * @param onParseObserver
     * @param onFailSessionObserver
     */
    public VerifyCodeRequest(OnParseObserver<? super Boolean> onParseObserver,
                             OnFailSessionObserver onFailSessionObserver, String code, String phone) {
        registerFailObserver(onFailSessionObserver);
        registerParserObserver(onParseObserver);
        // Integer.valueOf throws NumberFormatException for a null, non-numeric or out-of-range
        // code, so construction fails before startRequest() is reached.
        this.code = Integer.valueOf(code);
        this.phone = phone;
        startRequest();
    }

    @Override
    protected Object addParams() {
        VerifyCodeReq req = new VerifyCodeReq();
        req.setCode(code);
        req.setPhone(phone);
        return req;
    }

    @Override
    protected Boolean parseGsonBody(String result) throws JSONException {
        // The Boolean is whatever the inherited isSuccess returns for the raw reply; no Gson
        // parsing happens here.
        return isSuccess(result);
    }

    @Override
    public String getApi() {
        return "/api/user/auth/verifyCode";
    }

}
