/*
 * Fetches one page of coupons of a given type, twenty per page starting at page 1; the inherited
 * refreshPage and nextPage resend with a new page number, and addParams copies type, page and size
 * into a CouponListReq each time.
 */
package com.velsalor.friendsplus.request.coupon;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import me.velsalor.protocol.vo.user.coupon.CouponListReq;
import me.velsalor.protocol.vo.user.coupon.CouponListResp;

import org.json.JSONException;

/**
 * 分页获取代金券列表
 * 
 * @className CouponListRequest
 */
public class CouponListRequest extends BaseListRequest<BaseVo<CouponListResp>> {

	private int type;

	public CouponListRequest(OnFailSessionObserver failObserver, OnParseObserver<? super BaseVo<CouponListResp>> parseObserver, int type) {
		super(failObserver, parseObserver, 1, 20, 1);
		this.type = type;
		startRequest();
	}

	@Override
	protected Object addParams() {
		CouponListReq req = new CouponListReq();
		// The type is narrowed to a byte, so only values from -128 to 127 keep their value; 300,
		// for example, is sent as 44.
		req.setType((byte) type);
		req.setCurrPage(pageNum);
		req.setPageSize(limitSize);
		return req;
	}

	@Override
	protected BaseVo<CouponListResp> parseGsonBody(String body) throws JSONException {
		TypeToken<BaseVo<CouponListResp>> token = new TypeToken<BaseVo<CouponListResp>>() {};
		return new Gson().fromJson(body, token.getType());
	}

	@Override
	public String getApi() {
		return "/api/user/coupon/list.do";
	}

}
