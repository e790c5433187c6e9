/*
 * Saves a CommitRoomData through the room draft save endpoint and decodes the reply into a BaseVo
 * of RoomDraftSaveResp. The constructor wires both observers, keeps the data and starts the
 * request as its final step. addParams sends that object as the body, and parseGsonBody turns the
 * returned text back into typed objects. The audit save request posts this same data type to a
 * different endpoint.
 */
package com.velsalor.friendsplus.request.housing;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.common.CommitRoomData;
import me.velsalor.protocol.vo.room.draft.RoomDraftSaveResp;

import org.json.JSONException;

import java.lang.reflect.Type;

public class RoomDraftSaveRequest extends BaseRequest<BaseVo<RoomDraftSaveResp>>
{

	public static final int HASH_CODE = -933231348;
	private CommitRoomData commitRoomData;

	public RoomDraftSaveRequest(OnParseObserver<? super BaseVo<RoomDraftSaveResp>> parseObserver,
                                OnFailSessionObserver failSessionObserver, CommitRoomData commitRoomData)
	{
		registerParserObserver(parseObserver);
		registerFailObserver(failSessionObserver);
		this.commitRoomData = commitRoomData;
		startRequest(); // 放在构造方法最后调用
	}

	@Override
	protected Object addParams()
	{
		return commitRoomData;
	}

	@Override
	protected BaseVo<RoomDraftSaveResp> parseGsonBody(String body) throws JSONException
	{
        Gson gson = new Gson();
        Type type = new TypeToken<BaseVo<RoomDraftSaveResp>>() {}.getType();
        BaseVo<RoomDraftSaveResp> baseVo =  gson.fromJson(body, type);
        return baseVo;
    }

	@Override
	public String getApi()
	{
		return "/api/room/draft/save.do";
	}
}
