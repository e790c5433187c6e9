/*
 * Posts a caller-built ReleaseRoomReq to the room post endpoint and decodes the reply into a
 * BaseVo of ReleaseRoomResp. The constructor registers the observers, keeps the request object and
 * starts the call at once. addParams returns the same reference the caller passed, not a copy.
 */
package com.velsalor.friendsplus.request.housing;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.room.ReleaseRoomReq;
import me.velsalor.protocol.vo.room.ReleaseRoomResp;

import org.json.JSONException;

import java.lang.reflect.Type;

/**
 * 房东发布房源
 *
 */
public class ReleaseRoomRequest extends BaseRequest<BaseVo<ReleaseRoomResp>>
{
	public static final int HASH_CODE = -268292403;

	private ReleaseRoomReq releaseRoomReq;

	public ReleaseRoomRequest(OnParseObserver<? super BaseVo<ReleaseRoomResp>> parseObserver,
							  OnFailSessionObserver failSessionObserver, ReleaseRoomReq releaseRoomReq)
    {
		registerParserObserver(parseObserver);
		registerFailObserver(failSessionObserver);
		this.releaseRoomReq = releaseRoomReq;
		startRequest(); // 放在构造方法最后调用
    }

	@Override
	protected Object addParams()
	{
		// A null releaseRoomReq is passed through as it is; nothing here checks it.
		return releaseRoomReq;
	}

	@Override
	protected BaseVo<ReleaseRoomResp> parseGsonBody(String body) throws JSONException
    {
        Gson gson = new Gson();
        // Gson returns null for a null body, and malformed JSON raises Gson's unchecked
        // JsonSyntaxException rather than the declared JSONException.
        Type type = new TypeToken<BaseVo<ReleaseRoomResp>>() {
        }.getType();
        BaseVo<ReleaseRoomResp> baseVo =  gson.fromJson(body, type);
        return baseVo;
    }

	@Override
	public String getApi()
	{
		return "/api/room/do/post";
	}
}
