/*
 * Requests a page of recommended stories. The constructor hands the observers and the values 1, 10
 * and 1 to the paging base class, then starts the request. addParams copies the inherited pageNum
 * and limitSize into the request object, and the reply is parsed into a BaseListVo of
 * RecmdStoryListGetResp.
 */
package com.velsalor.friendsplus.request.story;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import me.velsalor.protocol.vo.home.home.RecmdStoryListGetReq;
import me.velsalor.protocol.vo.home.home.RecmdStoryListGetResp;

import org.json.JSONException;

/**
 * 推荐记忆列表
 * 
 */
public class RecmdStoryListGetRequest extends
		BaseListRequest<BaseListVo<RecmdStoryListGetResp>> {


	@Override
	protected  Object addParams() {
		// Only the page number and page size are sent; the inherited orderby field is not set
		// here, unlike in the user story list request.
		RecmdStoryListGetReq  listResp=new RecmdStoryListGetReq();
		listResp.setPage(pageNum);
		listResp.setPageSize(limitSize);
		
		return listResp;
	}
	
	@Override
	protected BaseListVo<RecmdStoryListGetResp> parseGsonBody(String bodyData) throws JSONException
	{
		
		return new Gson().fromJson(bodyData, new TypeToken<BaseListVo<RecmdStoryListGetResp>>(){}.getType());
	}
	@Override
	public String getApi() {
		
		return "/api/recmd/story/list.do";
	}
	public static final int HASH_CODE=1169945701;
	public RecmdStoryListGetRequest(
			OnFailSessionObserver failSessionCallback,
			OnParseObserver<? super BaseListVo<RecmdStoryListGetResp>> parserCallBack) 
	{
		super(failSessionCallback, parserCallBack, 1,10, 1);
		startRequest();
	}


	
	
}
