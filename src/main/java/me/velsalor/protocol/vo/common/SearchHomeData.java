/*
 * Holds one room record as a mutable bean of 29 private fields, each with a plain getter and
 * setter, plus a toString that lists every field in declaration order. No method validates or
 * converts a value: setters store what they are given and getters return it unchanged. Any rules
 * on ranges, formats or allowed codes therefore belong to the code that fills the bean. Nested
 * values use the other *Data types named in the fields, and lists are kept by reference.
 * Serializable is declared with no serialVersionUID, so the JVM computes the version id from the
 * class shape, and adding or renaming a field changes it.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 房间查询 搜索房间 相关的模型
 */
public class SearchHomeData implements Serializable{
    private String RoomId;
    private String Title;
    private String RoomType;
    /**
     * Nested objects are held by reference and start null. toString embeds whatever their own
     * toString returns.
     */
    private LngAndLatData LngAndLat;
    private DataInfoData DataInfo;
    private AddressInfoData AddressInfo;
    /**
     * Integer lists start null, not empty, so callers must check for null before iterating what
     * getBathroomInfo, getOtherInfo or getServiceInfo returns.
     */
    private List<Integer> BathroomInfo;
    private List<Integer> OtherInfo;
    private List<Integer> ServiceInfo;
    /**
     * Primitive int fields such as this one default to 0 when no setter is called, so a stored 0
     * cannot be told apart from a value that was never set.
     */
    private int SexLimit;
    private FriendsLimitData FriendsLimit;
    private int FriendsCount;
    private int EndTime;
    private ReceptionTimeData ReceptionTime;
    private int PayStatus;
    private List<String> RoomTag;
    private String RoomDesc;
    private AmountData Amount;
    private String PayRemark;
    private List<String> Photo;
    private String AddDate;
    private int CommentNum;
    private int AuditStatus;
    private int IsBan;
    private int IsTrue;
    private List<String> OrderDay;
    private List<String> BanDay;
    private int FavoriteStatus;
    private int StarNum;

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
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

    public LngAndLatData getLngAndLat() {
        return LngAndLat;
    }

    public void setLngAndLat(LngAndLatData lngAndLat) {
        LngAndLat = lngAndLat;
    }

    public AddressInfoData getAddressInfo() {
        return AddressInfo;
    }

    public void setAddressInfo(AddressInfoData addressInfo) {
        AddressInfo = addressInfo;
    }

    public DataInfoData getDataInfo() {
        return DataInfo;
    }

    public void setDataInfo(DataInfoData dataInfo) {
        DataInfo = dataInfo;
    }

    /**
     * Returns the stored list itself, so edits made through the returned list show up in this bean
     * and in its toString.
     */
    public List<Integer> getBathroomInfo() {
        return BathroomInfo;
    }

    /**
     * Keeps the caller's list reference, so a later edit to that list by the caller also changes
     * this bean.
     */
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

    public int getFriendsCount() {
        return FriendsCount;
    }

    public void setFriendsCount(int friendsCount) {
        FriendsCount = friendsCount;
    }

    public ReceptionTimeData getReceptionTime() {
        return ReceptionTime;
    }

    public void setReceptionTime(ReceptionTimeData receptionTime) {
        ReceptionTime = receptionTime;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public String getRoomDesc() {
        return RoomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        RoomDesc = roomDesc;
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

    public List<String> getBanDay() {
        return BanDay;
    }

    public void setBanDay(List<String> banDay) {
        BanDay = banDay;
    }

    public List<String> getOrderDay() {
        return OrderDay;
    }

    public void setOrderDay(List<String> orderDay) {
        OrderDay = orderDay;
    }

    public int getIsTrue() {
        return IsTrue;
    }

    public void setIsTrue(int isTrue) {
        IsTrue = isTrue;
    }

    public int getIsBan() {
        return IsBan;
    }

    public void setIsBan(int isBan) {
        IsBan = isBan;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        AuditStatus = auditStatus;
    }

    public int getCommentNum() {
        return CommentNum;
    }

    public void setCommentNum(int commentNum) {
        CommentNum = commentNum;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public AmountData getAmount() {
        return Amount;
    }

    public void setAmount(AmountData amount) {
        Amount = amount;
    }

    public List<String> getRoomTag() {
        return RoomTag;
    }

    public void setRoomTag(List<String> roomTag) {
        RoomTag = roomTag;
    }

    public int getEndTime() {
        return EndTime;
    }

    public void setEndTime(int endTime) {
        EndTime = endTime;
    }

    public FriendsLimitData getFriendsLimit() {
        return FriendsLimit;
    }

    public void setFriendsLimit(FriendsLimitData friendsLimit) {
        FriendsLimit = friendsLimit;
    }

    public int getFavoriteStatus() {
        return FavoriteStatus;
    }

    public void setFavoriteStatus(int favoriteStatus) {
        FavoriteStatus = favoriteStatus;
    }

    public int getStarNum() {
        return StarNum;
    }

    public void setStarNum(int starNum) {
        StarNum = starNum;
    }

    @Override
    public String toString() {
        // Fields are appended in declaration order, separated by a comma and a space, and the text
        // is closed with a brace.
        final StringBuilder sb = new StringBuilder("SearchHomeData{");
        // String fields are wrapped in single quotes, so "A1" prints RoomId='A1' and an unset
        // value prints RoomId='null'.
        sb.append("RoomId='").append(RoomId).append('\'');
        sb.append(", Title='").append(Title).append('\'');
        sb.append(", RoomType='").append(RoomType).append('\'');
        // Nested values are appended through their own toString, and a null one prints
        // LngAndLat=null without quotes.
        sb.append(", LngAndLat=").append(LngAndLat);
        sb.append(", DataInfo=").append(DataInfo);
        sb.append(", AddressInfo=").append(AddressInfo);
        // Lists print through their own toString. With a standard list, values 1 and 3 appear as
        // BathroomInfo=[1, 3], and an unset list appears as BathroomInfo=null.
        sb.append(", BathroomInfo=").append(BathroomInfo);
        sb.append(", OtherInfo=").append(OtherInfo);
        sb.append(", ServiceInfo=").append(ServiceInfo);
        // Ints print as bare numbers with no quotes, for example SexLimit=0 when never set.
        sb.append(", SexLimit=").append(SexLimit);
        sb.append(", FriendsLimit=").append(FriendsLimit);
        sb.append(", FriendsCount=").append(FriendsCount);
        sb.append(", EndTime=").append(EndTime);
        sb.append(", ReceptionTime=").append(ReceptionTime);
        sb.append(", PayStatus=").append(PayStatus);
        sb.append(", RoomTag=").append(RoomTag);
        sb.append(", RoomDesc='").append(RoomDesc).append('\'');
        sb.append(", Amount=").append(Amount);
        sb.append(", PayRemark='").append(PayRemark).append('\'');
        sb.append(", Photo=").append(Photo);
        sb.append(", AddDate='").append(AddDate).append('\'');
        sb.append(", CommentNum=").append(CommentNum);
        sb.append(", AuditStatus=").append(AuditStatus);
        sb.append(", IsBan=").append(IsBan);
        sb.append(", IsTrue=").append(IsTrue);
        sb.append(", OrderDay=").append(OrderDay);
        sb.append(", BanDay=").append(BanDay);
        sb.append(", FavoriteStatus=").append(FavoriteStatus);
        sb.append(", StarNum=").append(StarNum);
        sb.append('}');
        return sb.toString();
    }
}
