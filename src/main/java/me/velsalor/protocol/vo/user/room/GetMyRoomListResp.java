/*
 * Response holding a count and a list of MyRoomListData entries, with their JSON keys pinned to
 * Count and RoomList by annotations on the getters.
 */
package me.velsalor.protocol.vo.user.room;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import me.velsalor.protocol.vo.common.MyRoomListData;

public class GetMyRoomListResp {


	/**
	 * Count is stored apart from RoomList, and nothing here keeps it equal to the list's size.
	 */
	private int Count;
	private List<MyRoomListData> RoomList;

	/**
	 * Jackson would otherwise take the key count from the getter name. The setter binds to the
	 * same pinned key.
	 */
	@JsonProperty(value = "Count")
	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		Count = count;
	}

	@JsonProperty(value = "RoomList")
	public List<MyRoomListData> getRoomList() {
		return RoomList;
	}

	public void setRoomList(List<MyRoomListData> roomList) {
		RoomList = roomList;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("GetMyRoomListResp{");
		sb.append("Count=").append(Count);
		sb.append(", RoomList=").append(RoomList);
		sb.append('}');
		return sb.toString();
	}
}
