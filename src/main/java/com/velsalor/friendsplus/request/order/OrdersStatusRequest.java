/*
 * Sends a new status for one order and reports only whether the server accepted it. The
 * constructor stores the order id and the status, then starts the request. addParams packs both
 * into an OrderProcessReq.
 */
package com.velsalor.friendsplus.request.order;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.orders.OrderProcessReq;

import org.json.JSONException;

/**
 * 更新订单状态
 */
public class OrdersStatusRequest extends BaseRequest<Boolean> {

	public final static int HASH_CODE = -89688264;

	private int ordersId;
	private int status;

	public OrdersStatusRequest( //
			OnParseObserver<? super Boolean> pObserver, //
			OnFailSessionObserver sObserver, //
			int ordersId, int status) {
		// 注册观察者
		registerFailObserver(sObserver);
		registerParserObserver(pObserver);

		this.ordersId = ordersId;
		this.status = status;
		startRequest();
	}

	@Override
	protected Object addParams() {
		OrderProcessReq req = new OrderProcessReq();
		req.setOrdersId(ordersId);
		req.setStatus(status);
		return req;
	}

	@Override
	protected Boolean parseGsonBody(String jsonBody) throws JSONException {
		// The reply is not decoded into an object. The inherited isSuccess check on the raw JSON
		// becomes the Boolean result.
		return isSuccess(jsonBody);
	}

	@Override
	public String getApi() {
		return "/api/room/orders/process.do";
	}
}
