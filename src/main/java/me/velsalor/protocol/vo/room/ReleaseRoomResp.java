/*
 * Holds only the int RoomId, which stays 0 until setRoomId is called.
 */
package me.velsalor.protocol.vo.room;

public class ReleaseRoomResp {

	/**
	 * 发布房源后返回的信息
	 */
	private int RoomId;

	public int getRoomId() {
		return RoomId;
	}

	public void setRoomId(int roomId) {
		RoomId = roomId;
	}
	
}
