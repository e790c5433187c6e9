/*
 * Asks the server to reset the coupon information on one order and reports only success or failure
 * as a Boolean. addParams wraps the order id, which the constructor sets, in a
 * ResetOrderCouponInfoReq.
 */
package com.velsalor.friendsplus.request.order;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.orders.ResetOrderCouponInfoReq;

import org.json.JSONException;

/**
 * 重置订单的优惠信息
 */
public class ResetOrderCouponInfoRequest extends BaseRequest<Boolean> {

	public final static int HASH_CODE = -2136720292;

	private int orderId;

	public ResetOrderCouponInfoRequest( //
			OnParseObserver<? super Boolean> pObserver, //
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
		ResetOrderCouponInfoReq req = new ResetOrderCouponInfoReq();
		req.setOrderId(orderId);
		return req;
	}

	@Override
	protected Boolean parseGsonBody(String jsonBody) throws JSONException {
		// The inherited isSuccess judges success from the raw JSON, and no response object is
		// built.
		return isSuccess(jsonBody);
	}

	@Override
	public String getApi() {
		return "/api/room/orders/resetCouponInfo.do";
	}
}
