/*
 * Fetches a friends amount for one user and type, decoded as a BaseVo of FriendsNumVo.
 * Construction registers the parse and fail observers, stores userId and type, then sends.
 * addParams copies those two fields into a GetAmountReq. Neither field has a setter and nothing
 * here sends again, so each fetch needs a new instance.
 */
package com.velsalor.friendsplus.request.friends;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.entity.json.FriendsNumVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.friends.GetAmountReq;

import org.json.JSONException;

import java.lang.reflect.Type;

public class FriendsNumRequest extends BaseRequest<BaseVo<FriendsNumVo>> {


    public static final int HASH_CODE = -362599554;

    private int userId;
    private int type;

    public FriendsNumRequest(OnParseObserver<? super BaseVo<FriendsNumVo>> onParseObserver, OnFailSessionObserver onFailObserver, int userId, int type) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailObserver);
        this.userId = userId;
        this.type = type;
        // startRequest comes last, so userId and type are already assigned before addParams can
        // read them.
        startRequest();
    }

    @Override
    protected Object addParams() {
        GetAmountReq getAmountReq = new GetAmountReq();
        getAmountReq.setUserId(userId);
        getAmountReq.setType(type);
        return getAmountReq;
    }

    @Override
    protected BaseVo<FriendsNumVo> parseGsonBody(String result) throws JSONException {
        BaseVo<FriendsNumVo> baseListVo;

        // The TypeToken keeps FriendsNumVo as the inner data type through erasure, so Gson can
        // build it.
        Type type = new TypeToken<BaseVo<FriendsNumVo>>() {
        }.getType();
        Gson gson = new Gson();
        baseListVo = gson.fromJson(result, type);
        return baseListVo;
    }

    @Override
    public String getApi() {
        return "/api/user/friends/num";
    }
}
