/*
 * Sends a room id and a ban-day string to the updBanDay endpoint and returns only the success flag
 * from isSuccess on the raw body.
 */
package com.velsalor.friendsplus.request.housing;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.info.RoomBanDayUpdReq;

import org.json.JSONException;

/**
 * 房间不可居住
 *
 */
public class UpdBanDayRequest extends BaseRequest<Boolean>{
	
	public static final int HASH_CODE = -1580078535;
	private int roomId;
	private String banDay;

	public UpdBanDayRequest(OnParseObserver<? super Boolean> parseObserver, OnFailSessionObserver failSessionObserver, int roomId, String banDay)
    {
		registerFailObserver(failSessionObserver);
		registerParserObserver(parseObserver);
		this.roomId = roomId;
		// banDay is passed to the request unchanged, with no parsing and no check for null or
		// empty text. Like roomId, it must be set before startRequest, because addParams reads
		// both.
		this.banDay = banDay;
		startRequest(); // 放在构造方法最后调用
    }

	@Override
	protected Object addParams()
	{
		RoomBanDayUpdReq req = new RoomBanDayUpdReq();
		req.setRoomId(roomId);
		req.setBanDay(banDay);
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
		return "/api/room/info/updBanDay.do";
	}
	
}
