/*
 * Pages through a room list that is requested without any user id. The class keeps its own pageNum
 * and pageSize. The constructor only registers the observers and sends nothing. Callers start with
 * refreshPage, which returns to page 1, then call nextPage for each further page. addParams sends
 * the current pair in a GetMyRoomListReq.
 */
package com.velsalor.friendsplus.request.housing;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.room.GetMyRoomListReq;
import me.velsalor.protocol.vo.user.room.GetMyRoomListResp;

import org.json.JSONException;

import java.lang.reflect.Type;

public class GetRoomListRequest extends BaseRequest<BaseVo<GetMyRoomListResp>> {

    public static final int HASH_CODE = -1379223008;

    private int pageNum = 1;
    /**
     * Fixed at 20, since no method here changes it.
     */
    private int pageSize = 20;

    public GetRoomListRequest(OnParseObserver<? super BaseVo<GetMyRoomListResp>> onParseObserver, OnFailSessionObserver onFailObserver) {
        registerParserObserver(onParseObserver);
        registerFailObserver(onFailObserver);
    }

    @Override
    protected Object addParams() {
        GetMyRoomListReq getMyRoomListReq = new GetMyRoomListReq();
        getMyRoomListReq.setPageNum(pageNum);
        getMyRoomListReq.setPageSize(pageSize);
        return getMyRoomListReq;
    }

    public void refreshPage() {
        // Resetting to 1 before sending is what lets a refresh reload from the start after any
        // number of nextPage calls.
        pageNum = 1;
        startRequest();
    }

    public void nextPage() {
        // The counter rises before the send. For example, the first nextPage after refreshPage
        // moves from 1 to 2 and asks for page 2.
        pageNum++;
        startRequest();
    }

    @Override
    protected BaseVo<GetMyRoomListResp> parseGsonBody(String result) throws JSONException {
        BaseVo<GetMyRoomListResp> baseListVo;

        Type type = new TypeToken<BaseVo<GetMyRoomListResp>>() {
        }.getType();
        Gson gson = new Gson();
        baseListVo = gson.fromJson(result, type);
        return baseListVo;
    }

    @Override
    public String getApi() {
        return "/api/user/room/getList.do";
    }
}
