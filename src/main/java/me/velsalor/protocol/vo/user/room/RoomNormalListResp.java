/*
 * Response that wraps one list of room entries under the JSON key NormalRoomList.
 */
package me.velsalor.protocol.vo.user.room;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import me.velsalor.protocol.vo.common.RoomListResponData;

public class RoomNormalListResp {

	private List<RoomListResponData> NormalRoomList;

	/**
	 * Jackson would otherwise take the key normalRoomList from the getter name. The setter binds
	 * to the same pinned key.
	 */
	@JsonProperty(value = "NormalRoomList")
	public List<RoomListResponData> getNormalRoomList() {
		return NormalRoomList;
	}

	public void setNormalRoomList(List<RoomListResponData> normalRoomList) {
		NormalRoomList = normalRoomList;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("RoomNormalListResp{");
		sb.append("NormalRoomList=").append(NormalRoomList);
		sb.append('}');
		return sb.toString();
	}
}
