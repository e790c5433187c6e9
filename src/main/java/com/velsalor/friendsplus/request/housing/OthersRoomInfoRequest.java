/*
 * Sends one room id to the user room getInfo endpoint and decodes the reply into a typed BaseVo.
 * Building an instance is what issues the call: the constructor registers both observers, stores
 * the id and starts the request. addParams then supplies the request object, and parseGsonBody
 * supplies the decoded body.
 */
package com.velsalor.friendsplus.request.housing;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.room.OthersRoomInfoReq;
import me.velsalor.protocol.vo.user.room.OthersRoomInfoResp;

import org.json.JSONException;

import java.lang.reflect.Type;

/**
 * 获取别人房间的信息
 *
 */
public class OthersRoomInfoRequest extends BaseRequest<BaseVo<OthersRoomInfoResp>> {

	public static final int HASH_CODE = -879503325;
	private int roomId;

	public OthersRoomInfoRequest(OnParseObserver<? super BaseVo<OthersRoomInfoResp>> parseObserver, OnFailSessionObserver failSessionObserver, int roomId)
    {
		registerParserObserver(parseObserver);
		registerFailObserver(failSessionObserver);
		// addParams reads roomId, so it must be assigned before startRequest, which runs as the
		// constructor's last step.
		this.roomId = roomId;
		startRequest(); // 放在构造方法最后调用
    }

	@Override
	protected Object addParams()
	{
		OthersRoomInfoReq req = new OthersRoomInfoReq();
		req.setRoomId(roomId);
		return req;
	}

	@Override
	protected BaseVo<OthersRoomInfoResp> parseGsonBody(String body) throws JSONException
	{
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds an
        // OthersRoomInfoResp inside the BaseVo instead of a plain map.
        Type type = new TypeToken<BaseVo<OthersRoomInfoResp>>() {
        }.getType();
        BaseVo<OthersRoomInfoResp> baseVo =  gson.fromJson(body, type);
        return baseVo;
    }

	@Override
	public String getApi()
	{
		return "/api/user/room/getInfo.do";
	}

}
