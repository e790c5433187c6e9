/*
 * Submits a CommitRoomData to the room audit save endpoint and decodes the reply into a BaseVo of
 * RoomAuditSaveResp. Constructing the object fires the request: the failure and parse observers
 * are registered, the data is stored, and startRequest runs last. The draft save request sends the
 * same CommitRoomData type, so one filled object can go to either endpoint.
 */
package com.velsalor.friendsplus.request.housing;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.common.CommitRoomData;
import me.velsalor.protocol.vo.room.info.RoomAuditSaveResp;

import org.json.JSONException;

import java.lang.reflect.Type;

/**
 * 审核发布房屋信息
 *
 */
public class RoomAuditSaveRequest extends BaseRequest<BaseVo<RoomAuditSaveResp>>{

	public static final int HASH_CODE = -1570825582;

	private CommitRoomData commitRoomData;
	
	public RoomAuditSaveRequest(OnParseObserver<? super BaseVo<RoomAuditSaveResp>> parseObserver, OnFailSessionObserver failSessionObserver, CommitRoomData commitRoomData)
    {
		registerFailObserver(failSessionObserver);
		registerParserObserver(parseObserver);
		// Stored before startRequest, because addParams hands over this exact reference as the
		// request body.
		this.commitRoomData = commitRoomData;
		startRequest(); // 放在构造方法最后调用
    }

	@Override
	protected Object addParams()
	{
		return commitRoomData;
	}

	@Override
	protected BaseVo<RoomAuditSaveResp> parseGsonBody(String body) throws JSONException
    {
	    Gson gson = new Gson();
        Type type = new TypeToken<BaseVo<RoomAuditSaveResp>>() {
        }.getType();
        BaseVo<RoomAuditSaveResp> baseVo =  gson.fromJson(body, type);
        return baseVo;
    }

	@Override
	public String getApi()
	{
		return "/api/room/audit/save.do";
	}
}
