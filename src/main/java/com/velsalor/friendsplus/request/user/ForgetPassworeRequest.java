package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.auth.FindBackPwdReq;

import org.json.JSONException;

/**
 * 找回密码
 */
public class ForgetPassworeRequest extends BaseRequest<Boolean> {

    private String phone;
    private String code;
    private String password;
    private String repeat;

    public ForgetPassworeRequest(OnParseObserver<? super Boolean> onParseObserver,
                                 OnFailSessionObserver onFailSessionObserver,
                                 String phone, String code, String password, String repeat) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailSessionObserver);
        this.phone = phone;
        this.code = code;
        this.password = password;
        this.repeat = repeat;
        startRequest();
    }

    @Override
    protected Object addParams() {
        FindBackPwdReq findBackPwdReq = new FindBackPwdReq();
        findBackPwdReq.setPhone(phone);
        // Sent as a number, as the phone code request and the code check send it; a code that is
        // not a number goes out as 0.
        int c = 0;
        try {
            c = Integer.valueOf(code);
        } catch (Exception e) {}
        findBackPwdReq.setCode(c);
        findBackPwdReq.setNewPassword(password);
        findBackPwdReq.setRePassword(repeat);
        return findBackPwdReq;
    }

    @Override
    protected Boolean parseGsonBody(String result) throws JSONException {
        return isSuccess(result);
    }

    @Override
    public String getApi() {
        return "/api/user/auth/findBackPwd";
    }

}
