/*
 * Deletes one story by id. The constructor registers the observers, stores the id and starts the
 * request. The body is a DeleteReq holding only that id, and the reply is reduced to its Message
 * string.
 */
package com.velsalor.friendsplus.request.story;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.story.DeleteReq;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 删除记忆 /api/room/story/delete
 * 
 */
public class StoryDeleteRequest extends BaseRequest<String> {
 private int storyId;
	@Override
	protected  Object addParams() {
		DeleteReq deleteReq=new  DeleteReq();
		deleteReq.setStoryId(storyId);
		return deleteReq;
	}

	@Override
	protected String parseGsonBody(String bodyData) throws JSONException {
		// A body that lacks a Message key, or is not a JSON object, makes org.json throw
		// JSONException here.
		return new JSONObject(bodyData).getString("Message");
	}
	@Override
	public String getApi() {
		return "/api/room/story/delete";
	}
	public static final int HASH_CODE=1086801807;
	public StoryDeleteRequest(OnParseObserver<? super String> parserCallBack,
			OnFailSessionObserver failSessionCallback, int storyId) {
		registerParserObserver(parserCallBack);
		registerFailObserver(failSessionCallback);
		this.storyId=storyId;
		startRequest();
	}

}
