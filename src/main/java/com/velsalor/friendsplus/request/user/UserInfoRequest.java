/*
 * Looks up profile info for any user id passed in and returns it as a BaseVo of InfoResp. The
 * constructor registers the observers, keeps the id and starts the request. addParams() wraps the
 * id in an InfoReq, and parseGsonBody() lets Gson fill the typed reply.
 */
package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.user.InfoReq;
import me.velsalor.protocol.vo.user.user.InfoResp;

import org.json.JSONException;

/**
 * 个人信息
 */
public class UserInfoRequest extends BaseRequest<BaseVo<InfoResp>> {

    public static final int HASH_CODE = 41737494;
    private int userId;

    /**
     * 构造方法
     * @param onParseObserver
     * @param onFailSessionObserver
     */
    public UserInfoRequest(OnParseObserver<? super BaseVo<InfoResp>> onParseObserver,
                           OnFailSessionObserver onFailSessionObserver,
                           int userId) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailSessionObserver);
        this.userId = userId;
        // Started only after userId is assigned, so the body built by addParams() carries the
        // caller's id rather than 0.
        startRequest();
    }

    @Override
    protected Object addParams() {
        InfoReq infrreq = new InfoReq();
        infrreq.setUserId(userId);
        return infrreq;
    }

    @Override
    protected BaseVo<InfoResp> parseGsonBody(String result) throws JSONException {
        // Without the TypeToken, Gson would see only BaseVo and could not map the nested InfoResp.
        TypeToken<BaseVo<InfoResp>> type = new TypeToken<BaseVo<InfoResp>>() {};
        BaseVo<InfoResp> entityVo = new Gson().fromJson(result, type.getType());
        return entityVo;
    }

    @Override
    public String getApi() {
        return "/api/user/user/info";
    }

}
