/*
 * Publishes a story from a PostReq built by the caller. The constructor registers the observers,
 * keeps the request object and starts the request. addParams returns that same object unchanged as
 * the body, and the reply is parsed into a BaseVo of PostResp.
 */
package com.velsalor.friendsplus.request.story;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.story.PostReq;
import me.velsalor.protocol.vo.room.story.PostResp;

import org.json.JSONException;

/***
 * 发布记忆
 * 
 */

public class StoryPostRequest extends BaseRequest<BaseVo<PostResp>> {
 private PostReq postReq;

	@Override
	protected Object addParams() 
	{
		// This is the caller's own object, not a copy, so whatever its fields hold when the body
		// is built is what gets sent.
		return postReq;
	}

	@Override
	protected  BaseVo<PostResp> parseGsonBody(String bodyData)
			throws JSONException
	{
		return  new Gson().fromJson(bodyData, new TypeToken<BaseVo<PostResp>>() {}.getType());
	}
	@Override
	public String getApi() {
		return "/api/room/story/post";
	}
	public static final int HASH_CODE=1724855738;
	public StoryPostRequest(OnParseObserver<? super BaseVo<PostResp>> parserCallBack,
			OnFailSessionObserver failSessionCallback,PostReq postReq)
	{
		registerParserObserver(parserCallBack);
		registerFailObserver(failSessionCallback);
		this.postReq=postReq;
		startRequest();
	}

}
