/*
 * Request that names another user's room by RoomId for the URI below. With RoomId set to 12,
 * toString prints OthersRoomInfoReq{RoomId=12}.
 */
package me.velsalor.protocol.vo.user.room;

public class OthersRoomInfoReq {
	public static final String URI = "/api/user/room/getInfo.do";


	private int RoomId;

	public int getRoomId() {
		return RoomId;
	}

	public void setRoomId(int roomId) {
		RoomId = roomId;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("OthersRoomInfoReq{");
		sb.append("RoomId=").append(RoomId);
		sb.append('}');
		return sb.toString();
	}
}
