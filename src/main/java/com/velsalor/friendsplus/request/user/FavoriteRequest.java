package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import me.velsalor.protocol.vo.user.favorite.CollectionOfRoomListReq;
import me.velsalor.protocol.vo.user.favorite.CollectionOfRoomListResp;

import org.json.JSONException;

/**
 * 我的收藏列表
 */
public class FavoriteRequest extends BaseListRequest<BaseVo<CollectionOfRoomListResp>> {

    private int userId;

    public FavoriteRequest(OnParseObserver<? super BaseVo<CollectionOfRoomListResp>> onParseObserver,
                           OnFailSessionObserver onFailSessionObserver, int userId) {
        super(onFailSessionObserver, onParseObserver);
        this.userId = userId;
        startRequest();
    }

    @Override
    protected Object addParams() {
        CollectionOfRoomListReq req = new CollectionOfRoomListReq();
        req.setUserId(userId);
        req.setPageNum(pageNum);
        req.setLimitSize(limitSize);
        return req;
    }

    @Override
    protected BaseVo<CollectionOfRoomListResp> parseGsonBody(String result) throws JSONException {
        TypeToken<BaseVo<CollectionOfRoomListResp>> type = new TypeToken<BaseVo<CollectionOfRoomListResp>>() {};
        return new Gson().fromJson(result, type.getType());
    }

    @Override
    public String getApi() {
        return "/api/user/favorite/room";
    }

}
