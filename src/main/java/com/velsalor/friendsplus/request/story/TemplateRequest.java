/*
 * Loads the story template list. No body object is supplied, and the constructor only registers
 * the observers and starts the request. On reply the raw text is first stored through the
 * application's caching preferences and then parsed into a BaseVo of GetStoryInfoResp.
 */
package com.velsalor.friendsplus.request.story;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.story.GetStoryInfoResp;

import org.json.JSONException;

/***
 * 模版列表接口
 * 
 */
public class TemplateRequest extends BaseRequest<BaseVo<GetStoryInfoResp>> {
	@Override
	protected  Object addParams() {
		return null;
	}
	@Override
	protected BaseVo<GetStoryInfoResp> parseGsonBody(String bodyData) throws JSONException
	{
		// 缓存模版原始数据
		FriendApplication.getInstance().getCachingPre().setStoryTemp(bodyData);
		// The raw text is cached before parsing, so it is stored even when Gson then throws on a
		// malformed body.
		return  new Gson().fromJson(bodyData, new TypeToken<BaseVo<GetStoryInfoResp>>(){}.getType());
	}
	@Override
	public String getApi() {
		return "/api/room/story/template";
	}
	public static final int HASH_CODE=-1280223083;
	public  TemplateRequest(
			OnParseObserver<? super BaseVo<GetStoryInfoResp>> parserCallBack,
			OnFailSessionObserver failSessionCallback
			)
	{
		registerFailObserver(failSessionCallback);
		registerParserObserver(parserCallBack);
		startRequest();
	}
}
