/*
 * Asks the server for the amount an order costs once a chosen coupon is applied: the constructor
 * stores both ids and sends at once, addParams wraps them in a TotalFeeReq that the base class
 * serialises as JSON, and the reply is parsed into a BaseVo of TotalFeeResp.
 */
package com.velsalor.friendsplus.request.coupon;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.orders.TotalFeeReq;
import me.velsalor.protocol.vo.room.orders.TotalFeeResp;

import org.json.JSONException;

/**
 * 计算订单需支付的金额
 * 
 * @className CalcTotalFeeRequest
 */
public class CalcTotalFeeRequest extends BaseRequest<BaseVo<TotalFeeResp>> {

	private int orderId;// 订单Id
	private int couponId;// 优惠券Id

	public CalcTotalFeeRequest(OnParseObserver<? super BaseVo<TotalFeeResp>> parseObserver, OnFailSessionObserver failObserver, int orderId, int couponId) {
		super();
		registerFailObserver(failObserver);
		registerParserObserver(parseObserver);
		this.orderId = orderId;
		this.couponId = couponId;
		// Comes last because addParams reads orderId and couponId, which would otherwise still be
		// zero.
		startRequest();
	}

	@Override
	protected Object addParams() {
		TotalFeeReq _req = new TotalFeeReq();
		_req.setOrderId(orderId);
		_req.setCouponId(couponId);
		return _req;
	}

	@Override
	protected BaseVo<TotalFeeResp> parseGsonBody(String body) throws JSONException {
		TypeToken<BaseVo<TotalFeeResp>> _token = new TypeToken<BaseVo<TotalFeeResp>>() {};
		return new Gson().fromJson(body, _token.getType());
	}

	@Override
	public String getApi() {
		return "/api/room/orders/calcTotalFee.do";
	}

}
