/*
 * Holds the data a client sends when it publishes a room. It is a plain bean: each private field
 * has a getter and a setter that read or assign it directly, with no checks or conversion. It
 * implements Serializable, and every field is an int or a String, so an instance can go through
 * Java object serialization as it stands.
 */
package me.velsalor.protocol.vo.room;

import java.io.Serializable;

public class ReleaseRoomReq implements Serializable{
	/**
	 * 约房的信息类，在用户进行约房发布的时候使用的信息
	 */
	public static final String URI = "/api/room/do/post";
	/**
	 * Until set, int fields hold 0 and String fields hold null, so an unfilled request carries 0s
	 * and nulls rather than empty text.
	 */
	private int RoomId;
	private int RoomType;
	private String Title;
	private String DataInfo;
	private String AddressInfo;
	/**
	 * Both coordinates share one String; the class neither splits nor parses it, so the layout is
	 * whatever the caller writes.
	 */
	private String LngAndLat;
	private String BathroomInfo;
	private String OtherInfo;
	private String ServiceInfo;
	private int SexLimit;
	private String FriendsLimit;
	private int EndTime;
	private String ReceptionTime;
	private int PayStatus;
	private String RoomTag;
	private String RoomDesc;
	/**
	 * Amount is text rather than a number, so any formatting or parsing of the fee happens outside
	 * this class.
	 */
	private String Amount;
	private String PayRemark;
	private String Mobile;
	private String Photo;
	private int HomeRecommendation;
	private int FriendRecommendation;
	/**
	 * Accessors follow JavaBeans naming, so getRoomId exposes the property roomId although the
	 * field is spelled RoomId.
	 */
	public int getRoomId() {
		return RoomId;
	}
	public void setRoomId(int roomId) {
		RoomId = roomId;
	}
	public int getRoomType() {
		return RoomType;
	}
	public void setRoomType(int roomType) {
		RoomType = roomType;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getLngAndLat() {
		return LngAndLat;
	}
	public void setLngAndLat(String lngAndLat) {
		LngAndLat = lngAndLat;
	}
	public String getDataInfo() {
		return DataInfo;
	}
	public void setDataInfo(String dataInfo) {
		DataInfo = dataInfo;
	}
	public String getAddressInfo() {
		return AddressInfo;
	}
	public void setAddressInfo(String addressInfo) {
		AddressInfo = addressInfo;
	}
	public String getBathroomInfo() {
		return BathroomInfo;
	}
	public void setBathroomInfo(String bathroomInfo) {
		BathroomInfo = bathroomInfo;
	}
	public String getOtherInfo() {
		return OtherInfo;
	}
	public void setOtherInfo(String otherInfo) {
		OtherInfo = otherInfo;
	}
	public String getServiceInfo() {
		return ServiceInfo;
	}
	public void setServiceInfo(String serviceInfo) {
		ServiceInfo = serviceInfo;
	}
	public int getSexLimit() {
		return SexLimit;
	}
	public void setSexLimit(int sexLimit) {
		SexLimit = sexLimit;
	}
	public String getFriendsLimit() {
		return FriendsLimit;
	}
	public void setFriendsLimit(String friendsLimit) {
		FriendsLimit = friendsLimit;
	}
	public int getEndTime() {
		return EndTime;
	}
	public void setEndTime(int endTime) {
		EndTime = endTime;
	}
	public String getReceptionTime() {
		return ReceptionTime;
	}
	public void setReceptionTime(String receptionTime) {
		ReceptionTime = receptionTime;
	}
	public int getPayStatus() {
		return PayStatus;
	}
	public void setPayStatus(int payStatus) {
		PayStatus = payStatus;
	}
	public String getRoomTag() {
		return RoomTag;
	}
	public void setRoomTag(String roomTag) {
		RoomTag = roomTag;
	}
	public String getRoomDesc() {
		return RoomDesc;
	}
	public void setRoomDesc(String roomDesc) {
		RoomDesc = roomDesc;
	}
	public String getAmount() {
		return Amount;
	}
	public void setAmount(String amount) {
		Amount = amount;
	}
	public String getPayRemark() {
		return PayRemark;
	}
	public void setPayRemark(String payRemark) {
		PayRemark = payRemark;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public String getPhoto() {
		return Photo;
	}
	public void setPhoto(String photo) {
		Photo = photo;
	}
	
	public int getHomeRecommendation() {
		return HomeRecommendation;
	}
	public void setHomeRecommendation(int homeRecommendation) {
		HomeRecommendation = homeRecommendation;
	}
	public int getFriendRecommendation() {
		return FriendRecommendation;
	}
	public void setFriendRecommendation(int friendRecommendation) {
		FriendRecommendation = friendRecommendation;
	}
	
	
}
