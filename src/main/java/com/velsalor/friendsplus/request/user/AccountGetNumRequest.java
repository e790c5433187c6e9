package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.account.UnreadMsgReq;
import me.velsalor.protocol.vo.user.account.UnreadMsgResp;

import org.json.JSONException;

/**
 * 账户未读消息数
 */
public class AccountGetNumRequest extends BaseRequest<BaseVo<UnreadMsgResp>> {

    public AccountGetNumRequest(OnParseObserver<? super BaseVo<UnreadMsgResp>> onParseObserver,
                                OnFailSessionObserver onFailSessionObserver) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailSessionObserver);
        startRequest();
    }

    @Override
    protected Object addParams() {
        // UnreadMsgReq has no fields: the session tells the server whose count is asked for.
        return new UnreadMsgReq();
    }

    @Override
    protected BaseVo<UnreadMsgResp> parseGsonBody(String result) throws JSONException {
        TypeToken<BaseVo<UnreadMsgResp>> type = new TypeToken<BaseVo<UnreadMsgResp>>() {};
        return new Gson().fromJson(result, type.getType());
    }

    @Override
    public String getApi() {
        return "/api/user/account/getnum";
    }

}
