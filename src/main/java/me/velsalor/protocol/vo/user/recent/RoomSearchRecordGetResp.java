package me.velsalor.protocol.vo.user.recent;

import java.util.List;

/**
 * Each entry is one saved search as JSON. lowerCamel like RecentRecordListResp.
 */
public class RoomSearchRecordGetResp {
	private List<String> keyWordList;

	public List<String> getKeyWordList() {
		return keyWordList;
	}

	public void setKeyWordList(List<String> keyWordList) {
		this.keyWordList = keyWordList;
	}
}
