/*
 * Sends a room id and a separate-price description string to the updSeparatePrice endpoint and
 * reports success as a Boolean from isSuccess. The string is forwarded unchanged, and nothing here
 * validates it or checks it for null or empty text.
 */
package com.velsalor.friendsplus.request.housing;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.info.RoomSeparatePriceUpdReq;

import org.json.JSONException;

/**
 * 修改房间价格信息(预约日和节假日设置价格)
 *
 */
public class RoomSeparatePriceUpdRequest extends BaseRequest<Boolean> {

	public static final int HASH_CODE = 861814321;
	private int roomId;
	private String separatePriceInfo;

	public RoomSeparatePriceUpdRequest(OnParseObserver<? super Boolean> parseObserver, OnFailSessionObserver failSessionObserver,
									   int roomId, String separatePriceInfo)
    {
		registerParserObserver(parseObserver);
		registerFailObserver(failSessionObserver);
		this.roomId = roomId;
		// Both fields are set before startRequest, because addParams reads them to build the
		// RoomSeparatePriceUpdReq.
		this.separatePriceInfo = separatePriceInfo;
		startRequest(); // 放在构造方法最后调用
    }

	@Override
	protected Object addParams()
	{
		RoomSeparatePriceUpdReq req = new RoomSeparatePriceUpdReq();
		req.setRoomId(roomId);
		req.setSeparatePriceInfo(separatePriceInfo);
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
		return "/api/room/info/updSeparatePrice.do";
	}
}
