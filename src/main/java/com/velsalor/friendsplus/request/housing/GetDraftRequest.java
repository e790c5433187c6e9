/*
 * Loads one saved room draft by draftId and decodes the reply as a BaseVo of GetRoomDetailResp.
 * The constructor registers the parse and fail observers, stores the id and sends immediately.
 * addParams wraps draftId in a GetDraftRoomReq. No setter changes draftId, so another draft needs
 * a new instance.
 */
package com.velsalor.friendsplus.request.housing;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.room.GetDraftRoomReq;
import me.velsalor.protocol.vo.user.room.GetRoomDetailResp;

import org.json.JSONException;

import java.lang.reflect.Type;

public class GetDraftRequest extends BaseRequest<BaseVo<GetRoomDetailResp>> {

    public static final int HASH_CODE = -831949820;

    private int draftId;

    public GetDraftRequest(OnParseObserver<? super BaseVo<GetRoomDetailResp>> onParseObserver, OnFailSessionObserver onFailObserver, int draftId) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailObserver);
        this.draftId = draftId;
        startRequest();
    }

    @Override
    protected Object addParams() {
        GetDraftRoomReq getDraftRoomReq = new GetDraftRoomReq();
        // The id is read at build time from the field that the constructor assigned before
        // startRequest.
        getDraftRoomReq.setDraftId(draftId);
        return getDraftRoomReq;
    }

    @Override
    protected BaseVo<GetRoomDetailResp> parseGsonBody(String result) throws JSONException {
        BaseVo<GetRoomDetailResp> baseListVo;

        // The TypeToken preserves GetRoomDetailResp as the inner data type, so Gson builds that
        // class instead of a generic map.
        Type type = new TypeToken<BaseVo<GetRoomDetailResp>>() {
        }.getType();
        Gson gson = new Gson();
        baseListVo = gson.fromJson(result, type);
        return baseListVo;
    }

    @Override
    public String getApi() {
        return "/api/user/room/getDraft.do";
    }
}
