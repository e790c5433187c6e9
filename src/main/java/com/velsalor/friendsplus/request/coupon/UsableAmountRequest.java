/*
 * Asks how many coupons can be used on a given order: the constructor stores the order id and
 * sends at once, addParams puts it in a CouponAmountOfUsableStatusReq, and Gson parses the reply
 * into a BaseVo of CouponAmountOfUsableStatusResp.
 */
package com.velsalor.friendsplus.request.coupon;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.coupon.CouponAmountOfUsableStatusReq;
import me.velsalor.protocol.vo.user.coupon.CouponAmountOfUsableStatusResp;

import org.json.JSONException;

/**
 * 获取订单当前可用代金券数量
 * 
 *
 */
public class UsableAmountRequest extends BaseRequest<BaseVo<CouponAmountOfUsableStatusResp>> {

	public static final int HASH_CODE = -50705185;

	private int orderId; // 订单Id

	public UsableAmountRequest(OnParseObserver<? super BaseVo<CouponAmountOfUsableStatusResp>> parseObserver,
			OnFailSessionObserver failObserver, int orderId) {
		super();
		registerParserObserver(parseObserver);
		registerFailObserver(failObserver);
		this.orderId = orderId;
		// Sent only after orderId is set, since addParams reads it to build the body.
		startRequest();
	}

	@Override
	protected Object addParams() {
		CouponAmountOfUsableStatusReq req = new CouponAmountOfUsableStatusReq();
		req.setOrderId(orderId);
		return req;
	}

	@Override
	protected BaseVo<CouponAmountOfUsableStatusResp> parseGsonBody(String body) throws JSONException {
		// The anonymous TypeToken subclass keeps the generic type, which a plain class literal
		// would lose, so the nested response object is built.
		TypeToken<BaseVo<CouponAmountOfUsableStatusResp>> token = new TypeToken<BaseVo<CouponAmountOfUsableStatusResp>>() {
		};
		return new Gson().fromJson(body, token.getType());
	}

	@Override
	public String getApi() {
		return "/api/user/coupon/getUsableAmount.do";
	}

}
