/*
 * Holds one audited room record as passive data: ids, status codes and counts as ints, text as
 * strings, code lists as List<Integer>, and nested objects from the common vo package. Nothing is
 * computed; each getter returns the stored reference and each setter overwrites it without checks
 * or copies. It carries the same fields as GetRoomInfoResp, except that its restriction list is
 * spelled FriendsLismit. Because it implements Serializable, Java serialization of an instance
 * also walks every nested object and list, so each of those must be serializable as well.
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

public class GetAuditResp implements Serializable {

//    备注：用于获取审核房间信息

    private int RoomId;// 房间ID
    /**
     * Stored as unparsed text; no format is enforced here and the value stays null until set.
     */
    private String AddDate;// 发布时间
    /**
     * Integer codes in a list held by reference; the list is null until set, and nothing here
     * rejects null elements or duplicate codes.
     */
    private List<Integer> OtherInfo;// 警示标签
    /**
     * Like every int field in this class, this is a primitive: an unset value reads as 0 and
     * cannot be told apart from a real 0.
     */
    private int PayStatus;// 支付状态

    private int CommentCount;// 历史评价数
    /**
     * Kept as a separate int from CommentCount; the class never ties the two together, so they can
     * disagree if set independently.
     */
    private int CommentPoint;// 历史评分(总分)
    private int CurFriendsLine;// 朋友段
    private int FavoriteStatus;// 收藏状态

    /**
     * Nested object held by reference and null until set; getDayInfo returns this same instance,
     * so changes made through it alter this record.
     */
    private DayInfoData DayInfo;// 可租房时间
    private ReceptionTimeData ReceptionTime;// 可打扰时间
    private int SexLimit;// 入住人性别

    private int EndTime;// 离开时间
    /**
     * The list size and CommentCount are set separately and nothing checks that they match.
     */
    private List<RoomCommentListData> CommentList;// 评论
    private int RoomType;// 房间类型
    private int IsBan;// 状态判断


    private String Title; //标题
    private List<String> RoomTag; // 标签
    /**
     * getPhoto returns this very list, so a caller adding or removing entries changes this object
     * without calling setPhoto.
     */
    private List<String> Photo;// 图片列表

    private AddressInfoData AddressInfo;// 家庭地址信息
    private LngAndLatData LngAndLat;// 经纬度
    private DataInfoData DataInfo;// 居住信息

    private List<Integer> BathroomInfo;// 卫生间信息
    /**
     * The spelling drives the bean property name friendsLismit, which differs from friendsLimit in
     * GetRoomInfoResp; renaming the field or its accessors changes that property name for any
     * name-based mapping.
     */
    private List<Integer> FriendsLismit;// 限制
    private List<Integer> ServiceInfo;// 服务信息
    private String RoomDesc;// 房间描述

    private String PayRemark;
    private AmountData Amount;

    private StoryData StoryData;// 房主故事
    /**
     * Plain text with no format or length check; null until set.
     */
    private String Mobile;



    /**
     * An int score, so fractional values cannot be held; unset reads as 0.
     */
    private int StarNum;//房主评分

    private AuthorData AuthorData;

    private int FriendRecommendation;
    private int HomeRecommendation;
    /**
     * Kept as a string, as is IsTrue below, so any text can appear; this class maps neither to
     * fixed values.
     */
    private String RecommendFlag;
    private String IsTrue;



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

    public List<Integer> getFriendsLismit() {
        return FriendsLismit;
    }

    /**
     * Stores the caller's list itself rather than a copy, and accepts null, which leaves the field
     * as it is when unset.
     */
    public void setFriendsLismit(List<Integer> friendsLismit) {
        FriendsLismit = friendsLismit;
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

    public String getRoomDesc() {
        return RoomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        RoomDesc = roomDesc;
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

    public List<RoomCommentListData> getCommentList() {
        return CommentList;
    }

    public void setCommentList(List<RoomCommentListData> commentList) {
        CommentList = commentList;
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

    /**
     * Returns the raw code; this class attaches no meaning to its values, so 0 is also what an
     * unset flag returns.
     */
    public int getIsBan() {
        return IsBan;
    }

    public void setIsBan(int isBan) {
        IsBan = isBan;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getIsTrue() {
        return IsTrue;
    }

    public void setIsTrue(String isTrue) {
        IsTrue = isTrue;
    }

    public String getRecommendFlag() {
        return RecommendFlag;
    }

    public void setRecommendFlag(String recommendFlag) {
        RecommendFlag = recommendFlag;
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

    public int getFriendRecommendation() {
        return FriendRecommendation;
    }

    public void setFriendRecommendation(int friendRecommendation) {
        FriendRecommendation = friendRecommendation;
    }

    public int getHomeRecommendation() {
        return HomeRecommendation;
    }

    public void setHomeRecommendation(int homeRecommendation) {
        HomeRecommendation = homeRecommendation;
    }

    public int getCurFriendsLine() {
        return CurFriendsLine;
    }

    public void setCurFriendsLine(int curFriendsLine) {
        CurFriendsLine = curFriendsLine;
    }

    public int getFavoriteStatus() {
        return FavoriteStatus;
    }

    public void setFavoriteStatus(int favoriteStatus) {
        FavoriteStatus = favoriteStatus;
    }
}
