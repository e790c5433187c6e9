/*
 * Names by UserId alone whose live rooms are fetched from URI, with no paging.
 */
package me.velsalor.protocol.vo.user.room;

/**
 * 用户已上线的房源
 */
public class RoomNormalListReq {
	public static final String URI = "/api/user/room/getNormalList.do";

	private int UserId;

	public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}
}
