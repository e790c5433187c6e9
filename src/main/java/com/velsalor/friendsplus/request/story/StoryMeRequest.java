/*
 * Fetches the information of one story by its id. The constructor registers the observers, stores
 * the id and starts the request. The body is a GetStoryInfoReq carrying that id, and the reply is
 * parsed with Gson into a BaseVo of GetStoryInfoResp.
 */
package com.velsalor.friendsplus.request.story;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.story.GetStoryInfoReq;
import me.velsalor.protocol.vo.room.story.GetStoryInfoResp;

import org.json.JSONException;

/***
 * 获取记忆信息 /api/room/story/detail.do
 * 
 */
public class  StoryMeRequest extends BaseRequest<BaseVo<GetStoryInfoResp>> {
	private int storyId;

	@Override
	protected Object addParams() {
		GetStoryInfoReq getStoryInfoReq = new GetStoryInfoReq();
		getStoryInfoReq.setStoryId(storyId);
		return getStoryInfoReq;
	}

	@Override
	protected BaseVo<GetStoryInfoResp> parseGsonBody(String bodyData)
			throws JSONException {
		// The TypeToken subclass keeps the generic argument at runtime, so Gson fills the inner
		// GetStoryInfoResp as that class instead of as a generic map.
		return new Gson().fromJson(bodyData,
				new TypeToken<BaseVo<GetStoryInfoResp>>() {
				}.getType());
	}

	@Override
	public String getApi() {

		return "/api/room/story/detail.do";
	}

	public static final int HASH_CODE = -1580222334;

	public StoryMeRequest(
			OnParseObserver<? super BaseVo<GetStoryInfoResp>> parserCallBack,
			OnFailSessionObserver failSessionCallback, int storyId) {
		registerParserObserver(parserCallBack);
		registerFailObserver(failSessionCallback);
		this.storyId = storyId;
		startRequest();
	}

}
