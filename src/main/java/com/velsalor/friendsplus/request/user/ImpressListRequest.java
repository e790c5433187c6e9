package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.friends.ImpressListReq;
import me.velsalor.protocol.vo.user.friends.ImpressListResp;

import org.json.JSONException;

/**
 * 好友印象列表
 */
public class ImpressListRequest extends BaseRequest<BaseListVo<ImpressListResp>> {

    private int userId;

    public ImpressListRequest(OnParseObserver<? super BaseListVo<ImpressListResp>> onParseObserver,
                              OnFailSessionObserver onFailSessionObserver, int userId) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailSessionObserver);
        this.userId = userId;
        startRequest();
    }

    @Override
    protected Object addParams() {
        ImpressListReq impressListReq = new ImpressListReq();
        impressListReq.setUserId(userId);
        return impressListReq;
    }

    @Override
    protected BaseListVo<ImpressListResp> parseGsonBody(String result) throws JSONException {
        TypeToken<BaseListVo<ImpressListResp>> type = new TypeToken<BaseListVo<ImpressListResp>>() {};
        return new Gson().fromJson(result, type.getType());
    }

    @Override
    public String getApi() {
        return "/api/user/impression/getList.do";
    }

}
