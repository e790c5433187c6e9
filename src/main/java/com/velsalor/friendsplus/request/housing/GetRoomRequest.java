/*
 * Fetches details for one room by roomId and decodes them as a BaseVo of GetRoomInfoResp.
 * Construction registers the fail observer, then the parse observer, stores roomId and sends at
 * once. addParams wraps the id in a GetRoomInfoReq. roomId has no setter, so a different room
 * needs a new instance.
 */
package com.velsalor.friendsplus.request.housing;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.GetRoomInfoReq;
import me.velsalor.protocol.vo.room.GetRoomInfoResp;

import org.json.JSONException;

import java.lang.reflect.Type;

public class GetRoomRequest extends BaseRequest<BaseVo<GetRoomInfoResp>> {

    public static final int HASH_CODE = 14712862;


    private int roomId;

    public GetRoomRequest(OnParseObserver<? super BaseVo<GetRoomInfoResp>> onParseObserver, OnFailSessionObserver onFail, int roomId) {
        registerFailObserver(onFail);
        registerParserObserver(onParseObserver);
        this.roomId = roomId;
        startRequest();
    }

    @Override
    protected Object addParams() {
        GetRoomInfoReq getRoomInfoReq = new GetRoomInfoReq();
        getRoomInfoReq.setRoomId(roomId);
        return getRoomInfoReq;
    }

    @Override
    protected BaseVo<GetRoomInfoResp> parseGsonBody(String result) throws JSONException {
        BaseVo<GetRoomInfoResp> baseListVo;

        // The TypeToken captures GetRoomInfoResp as the inner data type, so Gson fills that class.
        Type type = new TypeToken<BaseVo<GetRoomInfoResp>>() {
        }.getType();
        Gson gson = new Gson();
        baseListVo = gson.fromJson(result, type);

        return baseListVo;
    }

    @Override
    public String getApi() {
        return "/api/room/do/get";
    }
}
