/*
 * Posts a comment on a story in two steps. The constructor only registers the observers and stores
 * the story id, and nothing is sent until startComment supplies the text and starts the request.
 * The reply is reduced to the string under the Message key.
 */
package com.velsalor.friendsplus.request.story;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.story.PostCommentReq;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 评论和回复
 * 
 */
public class PostCommentRequest extends BaseRequest<String> {
 private String content;
 private int storyId;
	public PostCommentRequest(OnParseObserver<? super String> parserCallBack,
			OnFailSessionObserver failSessionCallback, int storyId)
	{
		registerFailObserver(failSessionCallback);
		registerParserObserver(parserCallBack);
		this.storyId=storyId;	
	}
	public void startComment(String content){
		// The text is set before starting so that addParams sends it together with the stored
		// story id.
		this.content=content;
		startRequest();
	}

	@Override
	protected  Object addParams() {
		PostCommentReq  postCommentReq=new PostCommentReq();
		postCommentReq.setStoryId(storyId);
		postCommentReq.setContent(content);
		return postCommentReq;
	}
	@Override
	protected String parseGsonBody(String bodyData) throws JSONException {
	
		// org.json throws JSONException when the body is not a JSON object or lacks a Message key.
		return  	new JSONObject(bodyData).getString("Message");
	}
	@Override
	public String getApi() {
		
		
		return "/api/room/story/postcomment";
	}
	public static final int  	HASH_CODE=1946225680;

}
