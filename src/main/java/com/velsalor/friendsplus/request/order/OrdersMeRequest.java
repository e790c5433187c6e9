/*
 * Fetches one page of orders as a BaseListVo of MyOrderInfoResp. The paging values pageNum,
 * limitSize and orderby are fields inherited from BaseListRequest. addParams combines them with
 * the type filter in a MyOrderInfoReq.
 */
package com.velsalor.friendsplus.request.order;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.base.BaseListRequest;

import me.velsalor.protocol.vo.room.orders.MyOrderInfoReq;
import me.velsalor.protocol.vo.room.orders.MyOrderInfoResp;

import org.json.JSONException;

public class OrdersMeRequest extends BaseListRequest<BaseListVo<MyOrderInfoResp>> {

	public final static int HASH_CODE = -947427246;
	private int type;

	public OrdersMeRequest( //
			OnFailSessionObserver sObserver, //
			OnParseObserver<? super BaseListVo<MyOrderInfoResp>> pObserver, //
			int type) {
		// The paging values are whatever the base constructor sets. Only type is set here, before
		// the request is started.
		super(sObserver, pObserver);
		this.type = type;
		startRequest();
	}

	public OrdersMeRequest( //
			OnFailSessionObserver sObserver, //
			OnParseObserver<? super BaseListVo<MyOrderInfoResp>> pObserver, int pageNum, int limitSize, int orderby) {
		// This constructor does not set type, so addParams sends 0 for it. It also does not call
		// startRequest, so the request is not started here.
		super(sObserver, pObserver, pageNum, limitSize, orderby);
	}

	@Override
	protected Object addParams() {
		MyOrderInfoReq req = new MyOrderInfoReq();
		req.setPageNum(pageNum);
		req.setLimitSize(limitSize);
		// orderby is sent as text, so 2 becomes "2".
		req.setOrderby(String.valueOf(orderby));
		req.setType(type);
		return req;
	}

	@Override
	protected BaseListVo<MyOrderInfoResp> parseGsonBody(String jsonBody) throws JSONException {
		TypeToken<BaseListVo<MyOrderInfoResp>> typeToken = new TypeToken<BaseListVo<MyOrderInfoResp>>() {
		};
		BaseListVo<MyOrderInfoResp> list = new Gson().fromJson(jsonBody, typeToken.getType());
		return list;
	}

	@Override
	public String getApi() {
		return "/api/room/orders/me";
	}
}
