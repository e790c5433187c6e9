/*
 * Response that pairs a list of keyword strings with a list of room entries. Both are exposed
 * through plain accessors and printed together by toString.
 */
package me.velsalor.protocol.vo.user.recent;

import java.util.List;

import me.velsalor.protocol.vo.common.RoomListResponData;

public class RecentRecordListResp {
	private List<String> keyWordList;
	private List<RoomListResponData> normalRoomList;
	public List<String> getKeyWordList() {
		return keyWordList;
	}
	public void setKeyWordList(List<String> keyWordList) {
		this.keyWordList = keyWordList;
	}
	public List<RoomListResponData> getNormalRoomList() {
		return normalRoomList;
	}
	public void setNormalRoomList(List<RoomListResponData> normalRoomList) {
		this.normalRoomList = normalRoomList;
	}
	@Override
	public String toString() {
		// StringBuilder prints a null list as null, so a response with neither list set prints
		// RecentRecordListResp{keyWordList=null, normalRoomList=null}.
		final StringBuilder sb = new StringBuilder("RecentRecordListResp{");
		sb.append("keyWordList=").append(keyWordList);
		sb.append(", normalRoomList=").append(normalRoomList);
		sb.append('}');
		return sb.toString();
	}
}
