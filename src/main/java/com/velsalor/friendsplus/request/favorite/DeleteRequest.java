/*
 * Removes a room from a user's favourites, built like the add request: the ids are stored, the
 * request is sent from the constructor, and a FavoriteRoomDelReq is sent as the body.
 */
package com.velsalor.friendsplus.request.favorite;

import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.velsalor.friendsplus.request.base.BaseRequest;

import me.velsalor.protocol.vo.user.favorite.FavoriteRoomDelReq;

import org.json.JSONException;

/**
 * 删除收藏
 * 
 *
 */
public class DeleteRequest extends BaseRequest<Boolean> {

	public static final int HASH_CODE = 1689882180;

	private int roomId;
	private int userId;

	/**
	 * Takes userId before roomId, the same order as the add request.
	 */
	public DeleteRequest(OnParseObserver<? super Boolean> parseObserver,
			OnFailSessionObserver failObserver, int userId, int roomId) {
		super();
		registerParserObserver(parseObserver);
		registerFailObserver(failObserver);
		this.userId = userId;
		this.roomId = roomId;
		startRequest();
	}

	@Override
	protected Object addParams() {
		FavoriteRoomDelReq req = new FavoriteRoomDelReq();
		req.setUserId(userId);
		req.setRoomId(roomId);
		return req;
	}

	@Override
	protected Boolean parseGsonBody(String body) throws JSONException {
		// Yields true only for Code 200; any other integer code gives false rather than an error.
		return isSuccess(body);
	}

	@Override
	public String getApi() {
		return "/api/user/favoriteRoom/del.do";
	}

}
