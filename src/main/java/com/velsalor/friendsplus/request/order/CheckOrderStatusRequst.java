/*
 * Asks the server for the status of one order, identified by its id. The constructor registers the
 * parse and fail observers and stores the id before calling startRequest. addParams wraps the id
 * in a CheckOrderStatusReq, and parseGsonBody decodes the reply into a BaseVo.
 */
package com.velsalor.friendsplus.request.order;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.orders.CheckOrderStatusReq;
import me.velsalor.protocol.vo.room.orders.CheckOrderStatusResp;

import org.json.JSONException;

/**
 * 检测订单状态
 */
public class CheckOrderStatusRequst extends BaseRequest<BaseVo<CheckOrderStatusResp>> {

	public final static int HASH_CODE = -1344180944;

	private int orderId;

	public CheckOrderStatusRequst( //
			OnParseObserver<? super BaseVo<CheckOrderStatusResp>> pObserver, //
			OnFailSessionObserver sObserver, //
			int orderId) {
		// 注册观察者
		registerParserObserver(pObserver);
		registerFailObserver(sObserver);
		this.orderId = orderId;

		startRequest();
	}

	@Override
	protected Object addParams() {
		CheckOrderStatusReq req = new CheckOrderStatusReq();
		req.setOrderId(orderId);
		return req;
	}

	@Override
	protected BaseVo<CheckOrderStatusResp> parseGsonBody(String jsonBody) throws JSONException {
		// The anonymous TypeToken subclass keeps the full generic type
		// BaseVo<CheckOrderStatusResp> at runtime. Gson needs that type to build the nested
		// response object, and a plain class literal would lose the type argument.
		TypeToken<BaseVo<CheckOrderStatusResp>> typeToken = new TypeToken<BaseVo<CheckOrderStatusResp>>() {
		};
		BaseVo<CheckOrderStatusResp> vo = new Gson().fromJson(jsonBody, typeToken.getType());
		return vo;
	}

	@Override
	public String getApi() {
		return "/api/room/orders/checkStatus.do";
	}
}
