/*
 * Asks the server for an order total for one room over a date range and parses the reply into a
 * BaseVo of CalcOrderTotalMoneyResp. The constructor registers both observers, stores the room id
 * and the two dates, and calls startRequest last. addParams copies those three fields into a
 * CalcOrderTotalMoneyReq, and parseGsonBody decodes the reply.
 */
package com.velsalor.friendsplus.request.order;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.orders.CalcOrderTotalMoneyReq;
import me.velsalor.protocol.vo.room.orders.CalcOrderTotalMoneyResp;

import org.json.JSONException;

public class CalcOrderTotalMoneyRequest extends BaseRequest<BaseVo<CalcOrderTotalMoneyResp>> {

	public final static int HASH_CODE = 564272698;

	private int startDate;
	private int endDate;
	private int roomId;

	public CalcOrderTotalMoneyRequest( //
			OnParseObserver<? super BaseVo<CalcOrderTotalMoneyResp>> pObserver, //
			OnFailSessionObserver sObserver, int roomId, long startDate, long endDate) {
		// 注册观察者
		registerParserObserver(pObserver);
		registerFailObserver(sObserver);
		this.roomId = roomId;
		// Both longs are divided by 1000, which drops the remainder, and are then narrowed to int.
		// For example, 86,400,999 becomes 86,400, and a quotient beyond the int range would wrap.
		this.startDate = (int) (startDate / 1000);
		this.endDate = (int) (endDate / 1000);
		startRequest();
	}

	@Override
	protected Object addParams() {
		CalcOrderTotalMoneyReq checkout = new CalcOrderTotalMoneyReq();
		checkout.setRoomId(roomId);
		checkout.setStartDate(startDate);
		checkout.setEndDate(endDate);
		return checkout;
	}

	@Override
	protected BaseVo<CalcOrderTotalMoneyResp> parseGsonBody(String jsonBody) throws JSONException {
		TypeToken<BaseVo<CalcOrderTotalMoneyResp>> typeToken = new TypeToken<BaseVo<CalcOrderTotalMoneyResp>>() {
		};
		BaseVo<CalcOrderTotalMoneyResp> list = new Gson().fromJson(jsonBody, typeToken.getType());
		return list;
	}

	@Override
	public String getApi() {
		return "/api/room/orders/calcTotalMoney.do";
	}
}
