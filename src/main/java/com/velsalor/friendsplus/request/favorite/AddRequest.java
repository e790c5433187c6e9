/*
 * Adds a room to a user's favourites: the constructor stores both ids and sends at once, addParams
 * packs them into a FavoriteRoomAddReq, and the reply is reduced to a Boolean.
 */
package com.velsalor.friendsplus.request.favorite;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.favorite.FavoriteRoomAddReq;

import org.json.JSONException;

/**
 * 添加收藏
 * 
 *
 */
public class AddRequest extends BaseRequest<Boolean> {

	public static final int HASH_CODE = 702424782;

	private int roomId;
	private int userId;

	public AddRequest(OnParseObserver<? super Boolean> parseObserver,
			OnFailSessionObserver failObserver, int userId, int roomId) {
		super();
		registerParserObserver(parseObserver);
		registerFailObserver(failObserver);
		this.roomId = roomId;
		this.userId = userId;
		startRequest();
	}

	@Override
	protected Object addParams() {
		FavoriteRoomAddReq req = new FavoriteRoomAddReq();
		req.setUserId(userId);
		req.setRoomId(roomId);
		return req;
	}

	@Override
	protected Boolean parseGsonBody(String body) throws JSONException {
		// True only when the reply's Code is 200; a body without an uppercase Code key makes
		// isSuccess throw JSONException.
		return isSuccess(body);
	}

	@Override
	public String getApi() {
		return "/api/user/favoriteRoom/add.do";
	}
}
