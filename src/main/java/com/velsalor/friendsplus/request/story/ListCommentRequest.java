/*
 * Loads the comment list of one story. The constructor registers the parse and failure observers,
 * stores the story id and then starts the request, so the id is in place before addParams puts it
 * in the CommentsListReq body. The reply is parsed with Gson into a BaseVo holding
 * CommentsListResp.
 */
package com.velsalor.friendsplus.request.story;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.story.CommentsListReq;
import me.velsalor.protocol.vo.room.story.CommentsListResp;

import org.json.JSONException;

/**
 * 记忆评论列表
 * 
 */
public class ListCommentRequest extends
		BaseRequest<BaseVo<CommentsListResp>> {
 private int storyId;
	@Override
	protected Object addParams() {
		CommentsListReq  commentsListReq=new CommentsListReq();
		commentsListReq.setStoryId(storyId);
		return commentsListReq;
	}

	@Override
	protected BaseVo<CommentsListResp> parseGsonBody(String bodyData) throws JSONException {
		return  new Gson().fromJson(bodyData, new TypeToken<BaseVo<CommentsListResp>>(){}.getType());
	}
	@Override
	public String getApi() {
		
		return "/api/story/commentsList.do";
	}
	public static final int HASH_CODE=2109624206;
	public ListCommentRequest(OnParseObserver<? super BaseVo<CommentsListResp>> parserCallBack,
			OnFailSessionObserver failSessionCallback,int storyId) {
		super();
		
		registerParserObserver(parserCallBack);
		registerFailObserver(failSessionCallback);
		// Must stay ahead of startRequest, since addParams reads this field to build the body.
		this.storyId=storyId;
		startRequest();
	}

}
