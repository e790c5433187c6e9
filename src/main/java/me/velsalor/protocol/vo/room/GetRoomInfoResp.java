/*
 * Holds one room record as passive data: int ids, codes and counts, string text, List<Integer>
 * code lists, and nested objects from the common vo package. No method computes anything; getters
 * return stored references and setters overwrite them with no validation or copying. Its 35 fields
 * match GetAuditResp in name and type except for the restriction list, which is FriendsLimit here.
 * Implementing Serializable means Java serialization of an instance follows every nested object
 * and list, each of which must be serializable too.
 */
package me.velsalor.protocol.vo.room;

import java.io.Serializable;
import java.util.List;

import me.velsalor.protocol.vo.common.AddressInfoData;
import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.AuthorData;
import me.velsalor.protocol.vo.common.DataInfoData;
import me.velsalor.protocol.vo.common.DayInfoData;
import me.velsalor.protocol.vo.common.LngAndLatData;
import me.velsalor.protocol.vo.common.ReceptionTimeData;
import me.velsalor.protocol.vo.common.RoomCommentListData;
import me.velsalor.protocol.vo.common.StoryData;

public class GetRoomInfoResp implements Serializable {

//    备注：用于获取房间信息

    private int RoomId;// 房间ID
    private String Title;// 标题
    /**
     * A primitive int like the other numeric fields: unset reads as 0, with no way to tell that
     * from a real 0.
     */
    private int RoomType;// 房间类型

    /**
     * List held by reference and null until set; getRoomTag hands out this same list, so caller
     * edits change this record.
     */
    private List<String> RoomTag;// 标签
    private List<String> Photo;// 照片列表

    private int PayStatus;// 支付状态
    /**
     * Nested object stored by reference, null until set; getAmount returns that same instance, so
     * changes through it alter this record.
     */
    private AmountData Amount;

    private LngAndLatData LngAndLat;// 经纬度
    private String RoomDesc;// 房间描述

    private AddressInfoData AddressInfo;// 家庭地址信息
    private DataInfoData DataInfo;// 居住信息
    private List<Integer> BathroomInfo;// 卫生间信息

    /**
     * Spelled FriendsLimit here, so its bean property is friendsLimit, whereas GetAuditResp
     * exposes friendsLismit; code mapping one class onto the other by property name must handle
     * that pair by hand.
     */
    private List<Integer> FriendsLimit;// 限制
    private List<Integer> ServiceInfo;// 服务信息
    private int SexLimit;// 入住人性别
    private DayInfoData DayInfo;// 可租房时间

    private ReceptionTimeData ReceptionTime;// 可打扰时间
    private int EndTime;// 离开时间

    private String PayRemark;
    private StoryData StoryData;// 房主故事
    /**
     * Free text with no format or length check.
     */
    private String Mobile;

    /**
     * Raw text with no parsing or format check; null until set.
     */
    private String AddDate;// 发布时间
    /**
     * An int, so only whole-number scores fit; unset reads as 0.
     */
    private int StarNum;//房主评分
    /**
     * Integer codes; nothing here rejects duplicates or null elements, and the list itself may be
     * null.
     */
    private List<Integer> OtherInfo;// 警示标签

    private AuthorData AuthorData;
    private int FriendRecommendation;
    private int HomeRecommendation;
    private int CurFriendsLine;

    /**
     * String rather than boolean or int, like IsTrue below, so any text can appear; no fixed
     * values are enforced here.
     */
    private String RecommendFlag;
    private int FavoriteStatus;
    private String IsTrue;

    private int CommentCount;// 历史评价数
    /**
     * Held apart from CommentCount and CommentList; nothing keeps the three consistent, so each
     * must be set to agree.
     */
    private int CommentPoint;// 历史评分(总分)
    private List<RoomCommentListData> CommentList;// 评论

    /**
     * An int code whose values this class does not interpret; an unset flag and a flag set to 0
     * read the same.
     */
    private int IsBan;// 状态判断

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

    public int getRoomType() {
        return RoomType;
    }

    /**
     * Takes any int; the class defines no allowed set of room types.
     */
    public void setRoomType(int roomType) {
        RoomType = roomType;
    }

    public LngAndLatData getLngAndLat() {
        return LngAndLat;
    }

    public void setLngAndLat(LngAndLatData lngAndLat) {
        LngAndLat = lngAndLat;
    }

    public DataInfoData getDataInfo() {
        return DataInfo;
    }

    public void setDataInfo(DataInfoData dataInfo) {
        DataInfo = dataInfo;
    }

    public AddressInfoData getAddressInfo() {
        return AddressInfo;
    }

    public void setAddressInfo(AddressInfoData addressInfo) {
        AddressInfo = addressInfo;
    }

    public List<Integer> getBathroomInfo() {
        return BathroomInfo;
    }

    public void setBathroomInfo(List<Integer> bathroomInfo) {
        BathroomInfo = bathroomInfo;
    }

    public List<Integer> getOtherInfo() {
        return OtherInfo;
    }

    public void setOtherInfo(List<Integer> otherInfo) {
        OtherInfo = otherInfo;
    }

    public List<Integer> getServiceInfo() {
        return ServiceInfo;
    }

    public void setServiceInfo(List<Integer> serviceInfo) {
        ServiceInfo = serviceInfo;
    }

    public int getSexLimit() {
        return SexLimit;
    }

    public void setSexLimit(int sexLimit) {
        SexLimit = sexLimit;
    }

    public int getEndTime() {
        return EndTime;
    }

    public void setEndTime(int endTime) {
        EndTime = endTime;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public List<String> getRoomTag() {
        return RoomTag;
    }

    public void setRoomTag(List<String> roomTag) {
        RoomTag = roomTag;
    }

    public AmountData getAmount() {
        return Amount;
    }

    public void setAmount(AmountData amount) {
        Amount = amount;
    }

    public String getPayRemark() {
        return PayRemark;
    }

    public void setPayRemark(String payRemark) {
        PayRemark = payRemark;
    }

    public List<String> getPhoto() {
        return Photo;
    }

    /**
     * Keeps the given list, not a copy, and accepts null; later changes to the caller's list show
     * up here.
     */
    public void setPhoto(List<String> photo) {
        Photo = photo;
    }

    public int getStarNum() {
        return StarNum;
    }

    public void setStarNum(int starNum) {
        StarNum = starNum;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public int getCommentPoint() {
        return CommentPoint;
    }

    public void setCommentPoint(int commentPoint) {
        CommentPoint = commentPoint;
    }

    public DayInfoData getDayInfo() {
        return DayInfo;
    }

    public void setDayInfo(DayInfoData dayInfo) {
        DayInfo = dayInfo;
    }

    public ReceptionTimeData getReceptionTime() {
        return ReceptionTime;
    }

    public void setReceptionTime(ReceptionTimeData receptionTime) {
        ReceptionTime = receptionTime;
    }

    public int getIsBan() {
        return IsBan;
    }

    public void setIsBan(int isBan) {
        IsBan = isBan;
    }


    public StoryData getStoryData() {
        return StoryData;
    }

    public void setStoryData(StoryData storyData) {
        StoryData = storyData;
    }

    public AuthorData getAuthorData() {
        return AuthorData;
    }

    public void setAuthorData(AuthorData authorData) {
        AuthorData = authorData;
    }

    public int getFavoriteStatus() {
        return FavoriteStatus;
    }

    public void setFavoriteStatus(int favoriteStatus) {
        FavoriteStatus = favoriteStatus;
    }

    public List<Integer> getFriendsLimit() {
        return FriendsLimit;
    }

    /**
     * Stores the supplied list itself and allows null, which reads the same as never having been
     * set.
     */
    public void setFriendsLimit(List<Integer> friendsLimit) {
        FriendsLimit = friendsLimit;
    }

    public List<RoomCommentListData> getCommentList() {
        return CommentList;
    }

    public void setCommentList(List<RoomCommentListData> commentList) {
        CommentList = commentList;
    }

    public int getCurFriendsLine() {
        return CurFriendsLine;
    }

    /**
     * Accepts any int, negative included, since no range is checked.
     */
    public void setCurFriendsLine(int curFriendsLine) {
        CurFriendsLine = curFriendsLine;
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

    public String getRecommendFlag() {
        return RecommendFlag;
    }

    public void setRecommendFlag(String recommendFlag) {
        RecommendFlag = recommendFlag;
    }

    public String getIsTrue() {
        return IsTrue;
    }

    public void setIsTrue(String isTrue) {
        IsTrue = isTrue;
    }

    /**
     * Returns the stored text unchanged, or null when unset.
     */
    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getRoomDesc() {
        return RoomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        RoomDesc = roomDesc;
    }
}
