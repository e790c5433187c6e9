/*
 * Asks the server for an unread friend message count and delivers the reply decoded as a BaseVo of
 * UnreadMsgCountResp. No parameters are sent. The request goes out as soon as the constructor has
 * registered both observers.
 */
package com.velsalor.friendsplus.request.friends;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.friends.UnreadMsgCountResp;

import org.json.JSONException;

import java.lang.reflect.Type;

public class FriendsGetnumRequest extends BaseRequest<BaseVo<UnreadMsgCountResp>> {


    public static final int HASH_CODE = 491383946;

    /**
     * No other method here calls startRequest, so each fetch needs a new instance.
     */
    public FriendsGetnumRequest(OnParseObserver<? super BaseVo<UnreadMsgCountResp>> onParseObserver, OnFailSessionObserver onFailObserver) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailObserver);
        startRequest();
    }

    @Override
    protected Object addParams() {
        // No request object is built, because this endpoint takes no parameters from the client.
        return null;
    }

    @Override
    protected BaseVo<UnreadMsgCountResp> parseGsonBody(String result) throws JSONException {
        BaseVo<UnreadMsgCountResp> baseListVo;

        // TypeToken keeps UnreadMsgCountResp as the type of the inner data, so Gson fills that
        // class instead of a generic map.
        Type type = new TypeToken<BaseVo<UnreadMsgCountResp>>() {
        }.getType();
        Gson gson = new Gson();
        baseListVo = gson.fromJson(result, type);
        return baseListVo;
    }

    @Override
    public String getApi() {
        return "/api/user/friends/getnum";
    }
}
