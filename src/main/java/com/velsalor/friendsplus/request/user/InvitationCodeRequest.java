/*
 * Requests a user's general invitation code. The constructor registers both observers, stores the
 * user id and starts the request. addParams() sends that id inside a GenerateMyInviteCodeReq, and
 * parseGsonBody() reads the reply into a BaseVo holding a GenerateMyInviteCodeResp.
 */
package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.invitation.GenerateMyInviteCodeReq;
import me.velsalor.protocol.vo.user.invitation.GenerateMyInviteCodeResp;

import org.json.JSONException;

/**
 * 获取我的通用邀请码
 */
public class InvitationCodeRequest extends BaseRequest<BaseVo<GenerateMyInviteCodeResp>> {

    public static final int HASH_CODE = 337231465;
    private int userId;

    public InvitationCodeRequest(OnParseObserver<? super BaseVo<GenerateMyInviteCodeResp>> parseObserver,
                                 OnFailSessionObserver onFailSessionObserver, int userId) {
        registerParserObserver(parseObserver);
        registerFailObserver(onFailSessionObserver);
        this.userId = userId;
        // Called only once userId is stored, because addParams() reads it to build the body.
        startRequest();
    }

    @Override
    protected Object addParams() {
        GenerateMyInviteCodeReq generateMyInviteCodeReq = new GenerateMyInviteCodeReq();
        generateMyInviteCodeReq.setUserId(userId);
        return generateMyInviteCodeReq;
    }

    @Override
    protected BaseVo<GenerateMyInviteCodeResp> parseGsonBody(String result) throws JSONException {
        // Gson needs the type captured by the TypeToken here; BaseVo.class alone would lose the
        // GenerateMyInviteCodeResp parameter.
        TypeToken<BaseVo<GenerateMyInviteCodeResp>> type = new TypeToken<BaseVo<GenerateMyInviteCodeResp>>() {};
        BaseVo<GenerateMyInviteCodeResp> entityVo = new Gson().fromJson(result, type.getType());
        return entityVo;
    }

    @Override
    public String getApi() {
        return "/api/user/invitation/general";
    }

}
