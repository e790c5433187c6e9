/*
 * Asks the getOrderDay endpoint about one room and decodes the reply into a BaseVo of
 * RoomOrderDayGetResp. The constructor registers the failure observer and then the parse observer,
 * stores the room id, and starts the request. addParams wraps the id in a fresh RoomOrderDayGetReq
 * each time it is called.
 */
package com.velsalor.friendsplus.request.housing;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.info.RoomOrderDayGetReq;
import me.velsalor.protocol.vo.room.info.RoomOrderDayGetResp;

import org.json.JSONException;

import java.lang.reflect.Type;

public class RoomOrderDayGetRequest extends BaseRequest<BaseVo<RoomOrderDayGetResp>> {

	public static final int HASH_CODE = -486753598;
	
	private int roomId;

	public RoomOrderDayGetRequest(OnParseObserver<? super BaseVo<RoomOrderDayGetResp>> parseObserver, OnFailSessionObserver failSessionObserver, int roomId)
    {
		registerFailObserver(failSessionObserver);
		registerParserObserver(parseObserver);
		this.roomId = roomId;
		startRequest(); // 放在构造方法最后调用
    }

	@Override
	protected Object addParams()
	{
		RoomOrderDayGetReq req = new RoomOrderDayGetReq();
		req.setRoomId(roomId);
		return req;
	}

	@Override
	protected BaseVo<RoomOrderDayGetResp> parseGsonBody(String body) throws JSONException
    {
        Gson gson = new Gson();
        // TypeToken keeps the nested generic, so the inner data is built as a RoomOrderDayGetResp;
        // a null body gives a null result.
        Type type = new TypeToken<BaseVo<RoomOrderDayGetResp>>() {
        }.getType();
        BaseVo<RoomOrderDayGetResp> baseVo =  gson.fromJson(body, type);
        return baseVo;
    }

	@Override
	public String getApi()
	{
		return "/api/room/info/getOrderDay.do";
	}
}
