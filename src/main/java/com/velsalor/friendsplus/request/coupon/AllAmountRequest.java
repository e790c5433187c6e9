/*
 * Asks the server for coupon counts in each status; the constructor registers both observers and
 * sends at once, and Gson parses the reply into a BaseVo of CouponAmountOfEachStatusResp.
 */
package com.velsalor.friendsplus.request.coupon;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.coupon.CouponAmountOfEachStatusResp;

import org.json.JSONException;

/**
 * 获取所有状态的代金券数量
 * 
 *
 */
public class AllAmountRequest extends BaseRequest<BaseVo<CouponAmountOfEachStatusResp>> {

	public static final int HASH_CODE = -289075434;
	
	public AllAmountRequest(
			OnParseObserver<? super BaseVo<CouponAmountOfEachStatusResp>> parseObserver,
			OnFailSessionObserver failObserver) {
		super();
		registerParserObserver(parseObserver);
		registerFailObserver(failObserver);
		
		startRequest();
	}

	/**
	 * No request fields are needed; Gson serialises the null as the text null, so the data
	 * parameter carries that.
	 */
	@Override
	protected Object addParams() {
		return null;
	}

	@Override
	protected BaseVo<CouponAmountOfEachStatusResp> parseGsonBody(String body) throws JSONException {
		// The anonymous TypeToken keeps the generic type, so Gson builds the nested response.
		TypeToken<BaseVo<CouponAmountOfEachStatusResp>> token = new TypeToken<BaseVo<CouponAmountOfEachStatusResp>>() {};
		return new Gson().fromJson(body, token.getType());
	}

	@Override
	public String getApi() {
		return "/api/user/coupon/getAllAmount.do";
	}

}
