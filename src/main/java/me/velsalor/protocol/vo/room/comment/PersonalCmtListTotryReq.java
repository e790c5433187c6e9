/*
 * Request carrying a single RoomId, with its path held in the static URI; RoomId reads 0 until
 * setRoomId is called.
 */
package me.velsalor.protocol.vo.room.comment;

/**
 * 个人评论的房间列表
 */
public class PersonalCmtListTotryReq {
    //	uri
	public static final String URI = "/api/user/room/test.do";
	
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
