/*
 * Count request for one user identified by UserId. With UserId set to 7, toString prints
 * RoomCountReq{UserId=7}.
 */
package me.velsalor.protocol.vo.user.room;

public class RoomCountReq {
	public static final String URI = "/api/user/room/count.do";

	private int UserId;

	public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("RoomCountReq{");
		sb.append("UserId=").append(UserId);
		sb.append('}');
		return sb.toString();
	}
}
