/*
 * Fetches the room awaiting audit for a given room id and returns it as room detail. The
 * constructor registers the failure and parse observers, stores the room id and starts the
 * request. addParams wraps the id in a GetAuditRoomReq, getApi names the endpoint, and
 * parseGsonBody reads the reply as a BaseVo of GetRoomDetailResp.
 */
package com.velsalor.friendsplus.request.story;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.room.GetAuditRoomReq;
import me.velsalor.protocol.vo.user.room.GetRoomDetailResp;

import org.json.JSONException;

/**
 * StoryAuditRequest 获取待审房
 * 
 */
public class StoryAuditRequest extends BaseRequest<BaseVo<GetRoomDetailResp>> {
private int roomId;
	@Override
	protected  Object addParams() {
		GetAuditRoomReq getAuditRoomReq=new GetAuditRoomReq();
		getAuditRoomReq.setRoomId(roomId);
		return getAuditRoomReq;
	}

	@Override
	protected BaseVo<GetRoomDetailResp> parseGsonBody(String bodyData) throws JSONException
	{
		return  new Gson().fromJson(bodyData, new TypeToken<BaseVo<GetRoomDetailResp>>(){}.getType());
	}
	@Override
	public String getApi() {
		return  "/api/user/room/getAudit.do";
	}
	public static final int HASH_CODE=-1745700951;
	public StoryAuditRequest(OnParseObserver<? super BaseVo<GetRoomDetailResp>> parserCallBack,
			OnFailSessionObserver failSessionCallback,int roomId) {
		registerFailObserver(failSessionCallback);
		registerParserObserver(parserCallBack);
		// Set ahead of startRequest because addParams reads it to build the body.
		this.roomId=roomId;
		startRequest();
	}

}
