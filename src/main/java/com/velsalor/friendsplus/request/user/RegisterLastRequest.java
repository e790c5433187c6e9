/*
 * Submits the final registration step and reads the reply as a BaseVo of LoginResp. The caller
 * builds the whole RegisterLastReq. The constructor only fills in a default invitation code,
 * stores the object and starts the request, and addParams() returns that same object as the body.
 */
package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.auth.LoginResp;
import me.velsalor.protocol.vo.user.auth.RegisterLastReq;

import org.json.JSONException;

/**
 * 提交注册信息
 */
public class RegisterLastRequest extends BaseRequest<BaseVo<LoginResp>> {

    public static final int HASH_CODE = -1187917738;
    /**
     * The caller's object is kept by reference, not copied, so any later change the caller makes
     * to it before the body is built goes out with the request.
     */
    private RegisterLastReq registerLastReq;

    /**
     * 构造方法
     *
     * @param onParseObserver
     * @param onFailSessionObserver
     */
    public RegisterLastRequest(OnParseObserver<? super BaseVo<LoginResp>> onParseObserver,
                               OnFailSessionObserver onFailSessionObserver, RegisterLastReq registerLastReq) {
        registerFailObserver(onFailSessionObserver);
        registerParserObserver(onParseObserver);
        // A null registerLastReq fails with a NullPointerException at getIcode(), before
        // startRequest() runs.
        this.registerLastReq = registerLastReq;
        // The caller's RegisterLastReq is changed in place: with no invitation code set, its icode
        // becomes 888888.
        if (registerLastReq.getIcode() == 0) {
            registerLastReq.setIcode(888888);
        }
        startRequest();
    }

    @Override
    protected Object addParams() {
        return registerLastReq;
    }

    @Override
    protected BaseVo<LoginResp> parseGsonBody(String result) throws JSONException {
        TypeToken<BaseVo<LoginResp>> type = new TypeToken<BaseVo<LoginResp>>() {};
        BaseVo<LoginResp> baseListVo = new Gson().fromJson(result, type.getType());
        return baseListVo;
    }

    @Override
    public String getApi() {
        return "/api/user/auth/registerLast";
    }

}
