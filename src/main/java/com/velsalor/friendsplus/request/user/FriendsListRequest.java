package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.friends.CommonFriendMsgListReq;
import me.velsalor.protocol.vo.user.friends.CommonFriendMsgListResp;

import org.json.JSONException;

/**
 * 好友关系：我和userId之间隔着的好友
 */
public class FriendsListRequest extends BaseRequest<BaseListVo<CommonFriendMsgListResp>> {

    private int userId;
    private int type;

    /**
     * type is the degree shown on the profile: 1 一度, 2 二度, 3 三度 (0 when none).
     */
    public FriendsListRequest(OnParseObserver<? super BaseListVo<CommonFriendMsgListResp>> onParseObserver,
                              OnFailSessionObserver onFailSessionObserver, int userId, int type) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailSessionObserver);
        this.userId = userId;
        this.type = type;
        startRequest();
    }

    @Override
    protected Object addParams() {
        CommonFriendMsgListReq req = new CommonFriendMsgListReq();
        req.setUserId(userId);
        req.setType(type);
        return req;
    }

    @Override
    protected BaseListVo<CommonFriendMsgListResp> parseGsonBody(String result) throws JSONException {
        TypeToken<BaseListVo<CommonFriendMsgListResp>> type = new TypeToken<BaseListVo<CommonFriendMsgListResp>>() {};
        return new Gson().fromJson(result, type.getType());
    }

    @Override
    public String getApi() {
        return "/api/user/friends/common";
    }

}
