/*
 * Loads the data for the user's own page. Only the two observers are registered before
 * startRequest(). No id or other parameter is stored, so nothing in this class chooses which
 * user's page comes back.
 */
package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.user.MyPageInfoResp;

import org.json.JSONException;

/**
 * 获取我的信息界面
 */
public class MyPageInfoRequest extends BaseRequest<BaseVo<MyPageInfoResp>> {

    public static final int HASH_CODE = -1180309370;

    /**
     * 构造方法
     * @param onParseObserver
     * @param onFailSessionObserver
     */
    public MyPageInfoRequest(OnParseObserver<? super BaseVo<MyPageInfoResp>> onParseObserver,
                             OnFailSessionObserver onFailSessionObserver) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailSessionObserver);
        startRequest();
    }

    @Override
    protected Object addParams() {
        // Returning null means this request supplies no parameter object.
        return null;
    }

    @Override
    protected BaseVo<MyPageInfoResp> parseGsonBody(String result) throws JSONException {
        // The TypeToken is built inline; its captured type lets Gson read the MyPageInfoResp
        // inside BaseVo.
        return new Gson().fromJson(result, new TypeToken<BaseVo<MyPageInfoResp>>(){}.getType());
    }

    @Override
    public String getApi() {
        return "/api/user/user/getMyPageInfo.do";
    }

}
