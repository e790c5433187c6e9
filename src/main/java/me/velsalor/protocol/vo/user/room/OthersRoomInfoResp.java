/*
 * Response describing one room as seen by another user: room view data, its author, a comment list
 * with count and point, story data, a favorite status and a one-byte service flag. Every getter
 * carries @JsonProperty, so each JSON key matches the capitalized field name and the setter binds
 * to the same key. toString prints all eight values in declaration order.
 */
package me.velsalor.protocol.vo.user.room;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import me.velsalor.protocol.vo.common.AuthorData;
import me.velsalor.protocol.vo.common.RoomCommentListData;
import me.velsalor.protocol.vo.common.RoomListViewData;
import me.velsalor.protocol.vo.common.StoryData;

/**
 * Java serialization succeeds only if the nested data objects and the list held here are
 * serializable too.
 */
public class OthersRoomInfoResp implements Serializable {

	private RoomListViewData RoomData;

	private AuthorData Author;

	private List<RoomCommentListData> CommentList;

	/**
	 * CommentCount is held separately from CommentList, so a list of 10 entries with a count of 42
	 * is accepted here.
	 */
	private int CommentCount;

	private int CommentPoint;

	/**
	 * The field is named like its type, so in expressions StoryData means this field, not the
	 * class.
	 */
	private StoryData StoryData;

	/**
	 * FavoriteStatus is an int code rather than a boolean, and this class accepts any value for
	 * it.
	 */
	private int FavoriteStatus;

	/**
	 * A byte holds values from -128 to 127. When toString appends it, it is widened to int, so a
	 * flag of 1 prints as ServiceFlag=1.
	 */
	private byte ServiceFlag;

	@JsonProperty(value = "RoomData")
	public RoomListViewData getRoomData() {
		return RoomData;
	}

	public void setRoomData(RoomListViewData roomData) {
		RoomData = roomData;
	}

	@JsonProperty(value = "Author")
	public AuthorData getAuthor() {
		return Author;
	}

	public void setAuthor(AuthorData author) {
		Author = author;
	}

	@JsonProperty(value = "CommentList")
	public List<RoomCommentListData> getCommentList() {
		return CommentList;
	}

	public void setCommentList(List<RoomCommentListData> commentList) {
		CommentList = commentList;
	}

	@JsonProperty(value = "CommentCount")
	public int getCommentCount() {
		return CommentCount;
	}

	public void setCommentCount(int commentCount) {
		CommentCount = commentCount;
	}

	@JsonProperty(value = "CommentPoint")
	public int getCommentPoint() {
		return CommentPoint;
	}

	public void setCommentPoint(int commentPoint) {
		CommentPoint = commentPoint;
	}

	@JsonProperty(value = "StoryData")
	public StoryData getStoryData() {
		return StoryData;
	}

	public void setStoryData(StoryData storyData) {
		StoryData = storyData;
	}

	@JsonProperty(value = "FavoriteStatus")
	public int getFavoriteStatus() {
		return FavoriteStatus;
	}

	public void setFavoriteStatus(int favoriteStatus) {
		FavoriteStatus = favoriteStatus;
	}

	@JsonProperty(value = "ServiceFlag")
	public byte getServiceFlag() {
		return ServiceFlag;
	}

	public void setServiceFlag(byte serviceFlag) {
		ServiceFlag = serviceFlag;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("OthersRoomInfoResp{");
		sb.append("RoomData=").append(RoomData);
		sb.append(", Author=").append(Author);
		sb.append(", CommentList=").append(CommentList);
		sb.append(", CommentCount=").append(CommentCount);
		sb.append(", CommentPoint=").append(CommentPoint);
		sb.append(", StoryData=").append(StoryData);
		sb.append(", FavoriteStatus=").append(FavoriteStatus);
		sb.append(", ServiceFlag=").append(ServiceFlag);
		sb.append('}');
		return sb.toString();
	}
}
