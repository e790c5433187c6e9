/*
 * One entry of a tenant list: a room's id, title, type, DataInfo detail and added date, a user's
 * id, avatar and name, a Count and a FriendsLimit list of integers. Each field is set and read
 * through its own accessor, and toString joins them in declaration order.
 */
package me.velsalor.protocol.vo.room.comment;

import java.io.Serializable;
import java.util.List;

import me.velsalor.protocol.vo.common.DataInfoData;

/**
 * 租户列表返回结果   TenantListResp
 */
public class TenantListResp implements Serializable {

	/**
	 * RoomId is an int while UserId and Count below are Strings, so code comparing or summing
	 * these values must convert one side first.
	 */
	private int RoomId; //"7298",
	private String Title; //"一套四 大房间",
	private String RoomType; //"住宅整租",
	/**
	 * A nested object; toString relies on DataInfoData's own toString and prints null when it is
	 * unset.
	 */
	private DataInfoData DataInfo; //{"Bed":"2","Sofa":"1","Bath":"1"},
	private String AddDate; //"8月11日",
	private String UserId; //"123",
	private String Avatar;
	private String TrueName;
	private String Count; //"0",
	/**
	 * May be null or empty; toString prints [] for an empty list and null when the field is unset.
	 */
	private List<Integer> FriendsLimit; //[2]

	public int getRoomId() {
		return RoomId;
	}

	public void setRoomId(int roomId) {
		RoomId = roomId;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getRoomType() {
		return RoomType;
	}

	public void setRoomType(String roomType) {
		RoomType = roomType;
	}

	public DataInfoData getDataInfo() {
		return DataInfo;
	}

	public void setDataInfo(DataInfoData dataInfo) {
		DataInfo = dataInfo;
	}

	public String getAddDate() {
		return AddDate;
	}

	public void setAddDate(String addDate) {
		AddDate = addDate;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getAvatar() {
		return Avatar;
	}

	public void setAvatar(String avatar) {
		Avatar = avatar;
	}

	public String getTrueName() {
		return TrueName;
	}

	public void setTrueName(String trueName) {
		TrueName = trueName;
	}

	public String getCount() {
		return Count;
	}

	public void setCount(String count) {
		Count = count;
	}

	public List<Integer> getFriendsLimit() {
		return FriendsLimit;
	}

	public void setFriendsLimit(List<Integer> friendsLimit) {
		FriendsLimit = friendsLimit;
	}

	@Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TenantListResp{");
        sb.append("RoomId=").append(RoomId);
        // String fields are wrapped in single quotes, so an unset Title prints as Title='null',
        // while an unset DataInfo prints as DataInfo=null without quotes.
        sb.append(", Title='").append(Title).append('\'');
        sb.append(", RoomType='").append(RoomType).append('\'');
        sb.append(", DataInfo=").append(DataInfo);
        sb.append(", AddDate='").append(AddDate).append('\'');
        sb.append(", UserId='").append(UserId).append('\'');
        sb.append(", Avatar='").append(Avatar).append('\'');
        sb.append(", TrueName='").append(TrueName).append('\'');
        sb.append(", Count='").append(Count).append('\'');
        sb.append(", FriendsLimit=").append(FriendsLimit);
        sb.append('}');
        return sb.toString();
    }
}
