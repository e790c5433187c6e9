/*
 * Fetches a user's normal room list. While parsing, it also records how many rooms the list holds
 * in the shared FriendApplication instance. The constructor registers the observers, stores userId
 * and sends. addParams wraps userId in a RoomNormalListReq. The count is written on every parse,
 * so each parsed reply overwrites the count stored by the previous one.
 */
package com.velsalor.friendsplus.request.housing;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.room.RoomNormalListReq;
import me.velsalor.protocol.vo.user.room.RoomNormalListResp;

import org.json.JSONException;

import java.lang.reflect.Type;

public class GetNormalListRequest extends BaseRequest<BaseVo<RoomNormalListResp>> {


    public static final int HASH_CODE = 1531178004;

    private int userId;

    public GetNormalListRequest(OnParseObserver<? super BaseVo<RoomNormalListResp>> onParseObserver, OnFailSessionObserver onFailObserver, int userId) {
        registerFailObserver(onFailObserver);
        registerParserObserver(onParseObserver);
        this.userId = userId;
        startRequest();
    }

    @Override
    protected Object addParams() {
        // The request object only ever carries the user id; no paging fields are set.
        RoomNormalListReq roomDraftDelReq = new RoomNormalListReq();
        roomDraftDelReq.setUserId(userId);
        return roomDraftDelReq;
    }

    @Override
    protected BaseVo<RoomNormalListResp> parseGsonBody(String result) throws JSONException {


        BaseVo<RoomNormalListResp> baseListVo;

        // The TypeToken keeps RoomNormalListResp as the inner type, so getNormalRoomList below
        // returns typed data.
        Type type = new TypeToken<BaseVo<RoomNormalListResp>>() {
        }.getType();
        Gson gson = new Gson();
        baseListVo = gson.fromJson(result, type);
        // Stores 0 when Gson yields null for empty input or the reply has no data or room list;
        // a reply with three normal rooms stores 3.
        FriendApplication.getInstance().setMeHousing(baseListVo == null || baseListVo.getData() == null
                || baseListVo.getData().getNormalRoomList() == null ? 0 : baseListVo.getData().getNormalRoomList().size());
        return baseListVo;

    }

    @Override
    public String getApi() {
        return "/api/user/room/getNormalList.do";
    }
}
