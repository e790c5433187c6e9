/*
 * Room detail response that bundles a draft id with author, room and story data objects. Each maps
 * to a capitalized JSON key through @JsonProperty on its getter, and toString joins all four
 * values using each nested object's own toString.
 */
package me.velsalor.protocol.vo.user.room;

import com.fasterxml.jackson.annotation.JsonProperty;

import me.velsalor.protocol.vo.common.AuthorData;
import me.velsalor.protocol.vo.common.RoomListViewData;
import me.velsalor.protocol.vo.common.StoryData;

public class GetRoomDetailResp {

	private int DraftId;
	/**
	 * These fields share names with their types. In expressions such as AuthorData = authorData
	 * the simple name resolves to the field, while in declarations it still names the type.
	 */
	private AuthorData AuthorData;
	private RoomListViewData RoomData;
	private StoryData StoryData;

	/**
	 * DraftId is a primitive, so if its key is missing from the input it stays 0.
	 */
	@JsonProperty(value = "DraftId")
	public int getDraftId() {
		return DraftId;
	}

	public void setDraftId(int draftId) {
		DraftId = draftId;
	}

	@JsonProperty(value = "AuthorData")
	public AuthorData getAuthorData() {
		return AuthorData;
	}

	public void setAuthorData(AuthorData authorData) {
		AuthorData = authorData;
	}

	@JsonProperty(value = "RoomData")
	public RoomListViewData getRoomData() {
		return RoomData;
	}

	public void setRoomData(RoomListViewData roomData) {
		RoomData = roomData;
	}

	@JsonProperty(value = "StoryData")
	public StoryData getStoryData() {
		return StoryData;
	}

	public void setStoryData(StoryData storyData) {
		StoryData = storyData;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("GetRoomDetailResp{");
		sb.append("DraftId=").append(DraftId);
		sb.append(", AuthorData=").append(AuthorData);
		sb.append(", RoomData=").append(RoomData);
		sb.append(", StoryData=").append(StoryData);
		sb.append('}');
		return sb.toString();
	}
}
