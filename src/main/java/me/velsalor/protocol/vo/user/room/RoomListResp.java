/*
 * Carries one room entry of a list: its author's data, the room's list data and a position. It is
 * Serializable, so AuthorData and RoomListData must be serializable too, or writing a filled
 * instance fails.
 */
package me.velsalor.protocol.vo.user.room;

import java.io.Serializable;

import me.velsalor.protocol.vo.common.AuthorData;
import me.velsalor.protocol.vo.common.RoomListData;

/**
 * Same shape as MeAuditResp.
 */
public class RoomListResp implements Serializable {
	private AuthorData AuthorData;
	private RoomListData RoomData;
	/**
	 * Lowercase like MeAuditResp.position; the client keeps the selection in it.
	 */
	private int position;

	public AuthorData getAuthorData() {
		return AuthorData;
	}

	public void setAuthorData(AuthorData authorData) {
		AuthorData = authorData;
	}

	public RoomListData getRoomData() {
		return RoomData;
	}

	public void setRoomData(RoomListData roomData) {
		RoomData = roomData;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
