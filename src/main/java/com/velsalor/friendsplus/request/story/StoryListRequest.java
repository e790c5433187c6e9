/*
 * Requests a page of one user's stories. The constructor passes the observers and the values 1, 5
 * and 1 to the paging base class, stores the user id and starts the request. addParams combines
 * the inherited pageNum, limitSize and orderby with that id, and the reply is parsed into a BaseVo
 * of ListResp.
 */
package com.velsalor.friendsplus.request.story;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import me.velsalor.protocol.vo.room.story.ListReq;
import me.velsalor.protocol.vo.room.story.ListResp;

import org.json.JSONException;

/***
 * 记忆列表
 * 
 */
public class StoryListRequest extends BaseListRequest<BaseVo<ListResp>> {

	private int userId;

	@Override
	protected Object addParams() {
		ListReq listReq =new ListReq();
		listReq.setLimitSize(limitSize);
		listReq.setOrderby(orderby);
		listReq.setPageNum(pageNum);
		listReq.setUserId(userId);
		return listReq;
	}
	@Override
	protected BaseVo<ListResp> parseGsonBody(String bodyData) throws JSONException
	{
		
		return new Gson().fromJson(bodyData, new TypeToken<BaseVo<ListResp>>(){}.getType());
	}
	@Override
	public String getApi() {
		return "/api/room/story/list";
	}
	public static final int HASH_CODE=1501807612;
	public StoryListRequest(OnFailSessionObserver failSessionCallback,
			OnParseObserver<? super BaseVo<ListResp>> parserCallBack,
			int userId) {
		super(failSessionCallback, parserCallBack, 1, 5, 1);

		// Stored after the base constructor runs but before startRequest, so the id is in place
		// when addParams reads it.
		this.userId=userId;
		startRequest();
	}
}
