/*
 * Sends the first registration step, made up of phone, SMS code and invitation code, and reduces
 * the reply to its Message string. The constructor stores the three strings and starts the
 * request. addParams() converts them into a RegisterPrevReq, turning the code into an int and
 * filling in a default invite.
 */
package com.velsalor.friendsplus.request.user;

import com.frame.futil.StringUtils;
import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.auth.RegisterPrevReq;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户注册步骤1
 */
public class RegisterPrevRequest extends BaseRequest<String> {

    public static final int HASH_CODE = -106338791;
    private String phone;
    private String code;
    private String invite;

    /**
     * 构造方法
     *
     * @param onParseObserver
     * @param onFailSessionObserver
     */
    public RegisterPrevRequest(OnParseObserver<? super String> onParseObserver,
                               OnFailSessionObserver onFailSessionObserver,
                               String phone, String code,
                               String invite) {
        registerFailObserver(onFailSessionObserver);
        registerParserObserver(onParseObserver);
        this.phone = phone;
        this.code = code;
        this.invite = invite;
        startRequest();
    }

    @Override
    protected Object addParams() {
        RegisterPrevReq registerPrevReq = new RegisterPrevReq();
        registerPrevReq.setPhone(phone);
        // c stays 0 whenever code cannot be read as an int. For example, null, "12a" and
        // "99999999999" (past Integer.MAX_VALUE) all give 0, while "0123" gives 123.
        int c = 0;
        try {
            c = Integer.valueOf(code);
        } catch (Exception e) {}
        registerPrevReq.setCode(c);
        // When invite has no content, the fixed string "888888" is sent
        // instead. The code goes out as an int, the invite as a string.
        registerPrevReq.setIcode(StringUtils.hasContent(invite) ? invite : "888888");
        return registerPrevReq;
    }

    @Override
    protected String parseGsonBody(String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        // getString throws JSONException when the body lacks a Message key, and the exception
        // passes to whatever called parseGsonBody.
        return jsonObject.getString("Message");
    }

    @Override
    public String getApi() {
        return "/api/user/auth/registerPrev";
    }

}
