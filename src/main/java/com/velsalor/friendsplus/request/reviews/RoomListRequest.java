/*
 * Fetches one page of room comments for a user id. addParams builds a RoomListReq from the stored
 * userId and the paging fields inherited from BaseListRequest, and parseGsonBody turns the reply
 * into a BaseListVo of RoomListResp. This constructor does not call startRequest, so the caller
 * has to start the request.
 */
package com.velsalor.friendsplus.request.reviews;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import me.velsalor.protocol.vo.room.comment.RoomListReq;
import me.velsalor.protocol.vo.room.comment.RoomListResp;

import org.json.JSONException;

/**
 * @功能描述 ： <p>房间评论的获取</p>
 */
public class RoomListRequest extends BaseListRequest<BaseListVo<RoomListResp>> {
    public static final int HASH_CODE = 540533782;

    private int userId;

    /**
     * The numeric arguments are passed to BaseListRequest. userId is stored after super returns
     * and is read only when addParams builds the body.
     */
    public RoomListRequest(OnFailSessionObserver failObserver, OnParseObserver<? super BaseListVo<RoomListResp>> parserObserver, int userId) {
        super(failObserver, parserObserver, 1, 10, 1);
        this.userId = userId;
    }

    @Override
    protected Object addParams() {
        // A new request object is built on every call, so the pageNum, limitSize and orderby
        // values in effect at send time are the ones sent.
        RoomListReq req = new RoomListReq();
        req.setUserId(userId);
        req.setLimitSize(limitSize);
        req.setOrderby(orderby);
        req.setPageNum(pageNum);
        return req;
    }

    @Override
    protected BaseListVo<RoomListResp> parseGsonBody(String response) throws JSONException {
        // The anonymous TypeToken subclass keeps the full generic type BaseListVo<RoomListResp> at
        // runtime. Gson needs it to fill the inner list with RoomListResp objects instead of
        // generic maps.
        TypeToken<BaseListVo<RoomListResp>> typeToken = new TypeToken<BaseListVo<RoomListResp>>() {
        };
        return new Gson().fromJson(response, typeToken.getType());
    }

    @Override
    public String getApi() {
        return "/api/room/comment/get";
    }
}
