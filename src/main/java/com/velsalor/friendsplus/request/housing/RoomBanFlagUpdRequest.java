/*
 * Sends a room id and an operation code to the ban-flag update endpoint. It reports only whether
 * isSuccess judges the raw response body successful; no response data is parsed.
 */
package com.velsalor.friendsplus.request.housing;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.info.RoomBanFlagUpdReq;

import org.json.JSONException;

/**
 * 禁用RoomId
 *
 */
public class RoomBanFlagUpdRequest extends BaseRequest<Boolean>{

	public static final int HASH_CODE = -1634739226;

	private int roomId;
	private byte oper;

	public RoomBanFlagUpdRequest(OnParseObserver<? super Boolean> parseObserver,
								 OnFailSessionObserver failSessionObserver, int roomId, int oper)
    {
		registerParserObserver(parseObserver);
		registerFailObserver(failSessionObserver);
		this.roomId = roomId;
		// The int is narrowed to a byte, keeping its low 8 bits: values from -128 to 127 pass
		// unchanged, while 300 (256 + 44) becomes 44.
		this.oper = (byte) oper;
		startRequest(); // 放在构造方法最后调用
    }

	@Override
	protected Object addParams()
	{
		RoomBanFlagUpdReq req = new RoomBanFlagUpdReq();
		req.setRoomId(roomId);
		req.setOper(oper);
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
		return "/api/room/info/updBanFlag.do";
	}
}
