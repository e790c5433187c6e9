/*
 * Fetches personal info for the user whose id is given and returns it as a BaseVo of
 * MyPersonalInfoResp. The constructor registers the observers, stores the id and starts the
 * request. addParams() puts that id into a MyPersonalInfoReq, and parseGsonBody() uses a TypeToken
 * so Gson keeps the generic payload type.
 */
package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.user.MyPersonalInfoReq;
import me.velsalor.protocol.vo.user.user.MyPersonalInfoResp;

import org.json.JSONException;

/**
 * 我的个人信息
 */
public class MeRequest extends BaseRequest<BaseVo<MyPersonalInfoResp>> {

    /**
     * 用户
     */
    public int id = 0;
    public static final int HASH_CODE = 955490743;

    /**
     * 构造方法
     *
     * @param onParseObserver
     * @param onFailSessionObserver
     */
    public MeRequest(OnParseObserver<? super BaseVo<MyPersonalInfoResp>> onParseObserver,
                     OnFailSessionObserver onFailSessionObserver,
                     int id) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailSessionObserver);
        // id is public, so addParams() sends whatever the field holds when the body is built,
        // which is not necessarily the constructor argument.
        this.id = id;
        startRequest();
    }

    @Override
    protected Object addParams() {
        MyPersonalInfoReq myPersonalInfoReq = new MyPersonalInfoReq();
        myPersonalInfoReq.setUserId(id);
        return myPersonalInfoReq;
    }

    @Override
    protected BaseVo<MyPersonalInfoResp> parseGsonBody(String result) throws JSONException {
        TypeToken<BaseVo<MyPersonalInfoResp>> type = new TypeToken<BaseVo<MyPersonalInfoResp>>() {};
        BaseVo<MyPersonalInfoResp> listVo = new Gson().fromJson(result, type.getType());
        return listVo;
    }

    @Override
    public String getApi() {
        return "/api/user/info/get.do";
    }

}
