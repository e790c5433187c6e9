/*
 * Fetches story detail for a single room. The constructor stores the room id, registers the
 * failure and parse observers and starts the request at once. The overridden hooks then supply the
 * body object, the endpoint path and the parsing of the reply into a BaseVo holding
 * GetStoryDetailResp.
 */
package com.velsalor.friendsplus.request.story;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.story.GetStoryDetailReq;
import me.velsalor.protocol.vo.room.story.GetStoryDetailResp;

import org.json.JSONException;

/***
 * 获取记忆详情
 * 
 */
public class GetStoryDetailRequest extends
		BaseRequest<BaseVo<GetStoryDetailResp>> {
	private 	int roomId;
	@Override
	protected  Object addParams() {
		// The body carries only the room id, so the constructor must store it before starting the
		// request.
		GetStoryDetailReq detailReq=new GetStoryDetailReq();
		detailReq.setRoomId(roomId);
		return detailReq;
	}
	@Override
	protected BaseVo<GetStoryDetailResp> parseGsonBody(String bodyData) throws JSONException
	{
		
		// The anonymous TypeToken subclass keeps the generic argument, so Gson builds the inner
		// GetStoryDetailResp as that class rather than as a plain map.
		return  new Gson().fromJson(bodyData, new TypeToken<BaseVo<GetStoryDetailResp>>(){}.getType());
	}
	@Override
	public String getApi() {
		
		return "/api/user/story/detail.do";
	}
	public static final int HASH_CODE=-1585937441;
	public GetStoryDetailRequest(
			OnParseObserver<? super BaseVo<GetStoryDetailResp>> parserObserver,
										OnFailSessionObserver fialObserver,int roomId) 
	{
		registerFailObserver(fialObserver);
		registerParserObserver(parserObserver);
		this.roomId=roomId;
		startRequest();
	}
}
