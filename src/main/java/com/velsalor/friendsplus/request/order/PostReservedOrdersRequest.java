/*
 * Posts a PostReservedOrdersReq built by the caller and decodes the reply into a BaseVo of
 * PostReservedOrdersResp. The constructor registers the observers, keeps a reference to the
 * request object and starts the request. addParams returns that object unchanged.
 */
package com.velsalor.friendsplus.request.order;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.orders.PostReservedOrdersReq;
import me.velsalor.protocol.vo.room.orders.PostReservedOrdersResp;

import org.json.JSONException;

public class PostReservedOrdersRequest extends BaseRequest<BaseVo<PostReservedOrdersResp>> {

	public final static int HASH_CODE = -1280521022;

	/**
	 * The object is held by reference, not copied. Any change the caller makes to it before
	 * addParams runs is what gets sent.
	 */
	private PostReservedOrdersReq postReservedOrdersReq;

	public PostReservedOrdersRequest( //
			OnParseObserver<? super BaseVo<PostReservedOrdersResp>> pObserver, //
			OnFailSessionObserver sObserver, //
			PostReservedOrdersReq postReservedOrdersReq) {
		// 注册观察者
		registerParserObserver(pObserver);
		registerFailObserver(sObserver);
		this.postReservedOrdersReq = postReservedOrdersReq;

		startRequest();
	}

	@Override
	protected Object addParams() {
		return postReservedOrdersReq;
	}

	@Override
	protected BaseVo<PostReservedOrdersResp> parseGsonBody(String jsonBody) throws JSONException {
		TypeToken<BaseVo<PostReservedOrdersResp>> typeToken = new TypeToken<BaseVo<PostReservedOrdersResp>>() {
		};
		// Gson returns null for a null or empty body, so the result may be null instead of a
		// BaseVo.
		BaseVo<PostReservedOrdersResp> list = new Gson().fromJson(jsonBody, typeToken.getType());
		return list;
	}

	@Override
	public String getApi() {
		return "/api/room/orders/comment";
	}
}
