package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.auth.InviteCodeReq;
import me.velsalor.protocol.vo.user.auth.InviteCodeResp;

import org.json.JSONException;

/**
 * 验证邀请码
 */
public class AuthInvitecodeRequest extends BaseRequest<BaseVo<InviteCodeResp>> {

    private String code;

    public AuthInvitecodeRequest(OnParseObserver<? super BaseVo<InviteCodeResp>> onParseObserver,
                                 OnFailSessionObserver onFailSessionObserver, String code) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailSessionObserver);
        this.code = code;
        startRequest();
    }

    @Override
    protected Object addParams() {
        InviteCodeReq inviteCodeReq = new InviteCodeReq();
        inviteCodeReq.setCode(code);
        return inviteCodeReq;
    }

    @Override
    protected BaseVo<InviteCodeResp> parseGsonBody(String result) throws JSONException {
        TypeToken<BaseVo<InviteCodeResp>> type = new TypeToken<BaseVo<InviteCodeResp>>() {};
        return new Gson().fromJson(result, type.getType());
    }

    @Override
    public String getApi() {
        return "/api/user/auth/invitecode";
    }

}
