/*
 * Serializable entry that pairs author data and a room's list data with an int position.
 */
package me.velsalor.protocol.vo.user.room;

import java.io.Serializable;

import me.velsalor.protocol.vo.common.AuthorData;
import me.velsalor.protocol.vo.common.RoomListData;

/**
 * Java serialization succeeds only if the AuthorData and RoomListData objects held here are
 * serializable too. A non-serializable non-null value makes writing fail.
 */
public class MeAuditResp implements Serializable {

	private AuthorData AuthorData;
	private RoomListData RoomData;

	private int position;

	public RoomListData getRoomData() {
		return RoomData;
	}

	public void setRoomData(RoomListData roomData) {
		RoomData = roomData;
	}

	public AuthorData getAuthorData() {
		return AuthorData;
	}

	public void setAuthorData(AuthorData authorData) {
		AuthorData = authorData;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition( int position) {
		this.position = position;
	}
}
