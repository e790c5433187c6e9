/*
 * Updates one room's prices from an AmountData and reports success as a Boolean from isSuccess on
 * the raw body. addParams copies four amounts from the AmountData into a RoomPriceUpdReq.
 */
package com.velsalor.friendsplus.request.housing;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.room.info.RoomPriceUpdReq;

import org.json.JSONException;

/**
 * 修改房间价格信息(不能单独设置预约日和节假日价格)
 *
 */
public class RoomPriceUpdRequest extends BaseRequest<Boolean>{

	public static final int HASH_CODE = -2006488876;
	private int roomId;
	private AmountData money;

	public RoomPriceUpdRequest(OnParseObserver<? super Boolean> parseObserver, OnFailSessionObserver failSessionObserver, int roomId, AmountData money)
    {
		registerParserObserver(parseObserver);
		registerFailObserver(failSessionObserver);
		this.roomId = roomId;
		this.money = money;
		startRequest(); // 放在构造方法最后调用
    }

	@Override
	protected Object addParams()
	{
		RoomPriceUpdReq req = new RoomPriceUpdReq();
		req.setRoomId(roomId);
		// Day and weekend amounts are narrowed to int by cast. If these getters return a floating
		// type, the fraction is dropped, so 199.9 is sent as 199. Weekly and monthly amounts are
		// passed without a cast. A null money throws NullPointerException here, because the
		// constructor does not check it.
		req.setNormalPrice((int) money.getDayMoney());
		req.setWeekendPrice((int) money.getWeekendMoney());
		req.setWeeklyPrice(money.getSevenMoney());
		req.setMonthlyPrice(money.getThityMoney());
		return req;
	}

	@Override
	protected Boolean parseGsonBody(String body) throws JSONException
    {
        return isSuccess(body);
    }

	@Override
	public String getApi()
	{
		return "/api/room/info/updPrice.do";
	}
}
