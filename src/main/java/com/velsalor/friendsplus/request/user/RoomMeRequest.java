/*
 * Fetches a page of the rooms belonging to the given user as a BaseListVo of RoomListResp.
 * BaseListRequest receives the observers, and the user id is stored before startRequest().
 * addParams() builds a RoomListReq from that id plus the inherited paging fields.
 */
package com.velsalor.friendsplus.request.user;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import me.velsalor.protocol.vo.user.room.RoomListReq;
import me.velsalor.protocol.vo.user.room.RoomListResp;

import org.json.JSONException;

/**
 * 获取我的房间信息
 */
public class RoomMeRequest extends BaseListRequest<BaseListVo<RoomListResp>> {

    public static final int HASH_CODE = -2023680228;
    private int userId;

    public RoomMeRequest(OnFailSessionObserver onFailSessionObserver,
                         OnParseObserver<? super BaseListVo<RoomListResp>> onParseObserver, int userId) {
        super(onFailSessionObserver, onParseObserver);
        this.userId = userId;
        startRequest();
    }

    @Override
    protected Object addParams() {
        RoomListReq roomListReq = new RoomListReq();
        roomListReq.setUserId(userId);
        // The paging values come from BaseListRequest, so the server receives whatever page state
        // it holds when the body is built.
        roomListReq.setOrderby(orderby);
        roomListReq.setLimitSize(limitSize);
        roomListReq.setPageNum(pageNum);
        return roomListReq;
    }

    @Override
    protected BaseListVo<RoomListResp> parseGsonBody(String result) throws JSONException {
        // The TypeToken keeps RoomListResp as the element type, so Gson builds typed items inside
        // the list.
        BaseListVo<RoomListResp> listVo = new Gson().fromJson(result, new TypeToken<BaseListVo<RoomListResp>>() {}.getType());
        return listVo;
    }

    @Override
    public String getApi() {
        return "/api/user/room/me.do";
    }
}
