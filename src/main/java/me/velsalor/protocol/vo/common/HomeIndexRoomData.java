/*
 * Holds the full description of one room for JSON exchange: id, title and type, a LngAndLat
 * position, nested DataInfo, AddressInfo, FriendsLimit, ReceptionTime and Amount objects, several
 * integer code lists and string lists, PayStatus and PayRemark, photos, the add date, and counters
 * for comments and favorite status. Each getter carries @JsonProperty with the capitalized key,
 * except position, which uses a lowercase key. Nested objects and lists are plain references that
 * stay null unless set, and toString walks every field, delegating to each nested type's own
 * toString.
 */
package me.velsalor.protocol.vo.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class HomeIndexRoomData implements Serializable {
    private int RoomId;
    private String Title;
    private int RoomType;
    /**
     * Position data lives in a separate LngAndLatData object that stays null if the JSON omits
     * LngAndLat, so callers reading getLngAndLat().getLng() need a null check.
     */
    private LngAndLatData LngAndLat;
    private DataInfoData DataInfo;
    private AddressInfoData AddressInfo;
    /**
     * BathroomInfo, OtherInfo and ServiceInfo hold integer codes whose meaning is not defined
     * here; the lists are stored and returned by reference, so callers sharing a list see each
     * other's changes.
     */
    private List<Integer> BathroomInfo;
    private List<Integer> OtherInfo;
    private List<Integer> ServiceInfo;
    /**
     * SexLimit is a plain int with no range check; any integer from the JSON is accepted.
     */
    private int SexLimit;
    private FriendsLimitData FriendsLimit;
    /**
     * EndTime is an int, so it holds values up to 2147483647; larger JSON numbers do not fit.
     */
    private int EndTime;
    private ReceptionTimeData ReceptionTime;
    /**
     * PayStatus is a bare int code with no validation here.
     */
    private int PayStatus;
    private List<String> RoomTag;
    /**
     * RoomDesc and PayRemark are free text kept as received; nothing here limits their length or
     * content.
     */
    private String RoomDesc;
    private AmountData Amount;
    private String PayRemark;
    /**
     * Photo here is a list of plain strings, not HousePhotoData objects, so it carries no Alt
     * text.
     */
    private List<String> Photo;
    /**
     * AddDate stays as unparsed text.
     */
    private String AddDate;
    private int CommentNum;//评论总数
    private int FavoriteStatus;//收藏状态

    /**
     * Explicitly starts at 0, the value an int field would get anyway; the key is lowercase
     * position, so JSON that uses Position would not bind to it.
     */
    private int position = 0;//位置

    @JsonProperty("RoomId")
    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    @JsonProperty("Title")
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @JsonProperty("RoomType")
    public int getRoomType() {
        return RoomType;
    }

    public void setRoomType(int roomType) {
        RoomType = roomType;
    }

    @JsonProperty("LngAndLat")
    public LngAndLatData getLngAndLat() {
        return LngAndLat;
    }

    public void setLngAndLat(LngAndLatData lngAndLat) {
        LngAndLat = lngAndLat;
    }

    @JsonProperty("DataInfo")
    public DataInfoData getDataInfo() {
        return DataInfo;
    }

    public void setDataInfo(DataInfoData dataInfo) {
        DataInfo = dataInfo;
    }

    @JsonProperty("AddressInfo")
    public AddressInfoData getAddressInfo() {
        return AddressInfo;
    }

    public void setAddressInfo(AddressInfoData addressInfo) {
        AddressInfo = addressInfo;
    }

    @JsonProperty("BathroomInfo")
    public List<Integer> getBathroomInfo() {
        return BathroomInfo;
    }

    public void setBathroomInfo(List<Integer> bathroomInfo) {
        BathroomInfo = bathroomInfo;
    }

    @JsonProperty("OtherInfo")
    public List<Integer> getOtherInfo() {
        return OtherInfo;
    }

    public void setOtherInfo(List<Integer> otherInfo) {
        OtherInfo = otherInfo;
    }

    @JsonProperty("ServiceInfo")
    public List<Integer> getServiceInfo() {
        return ServiceInfo;
    }

    public void setServiceInfo(List<Integer> serviceInfo) {
        ServiceInfo = serviceInfo;
    }

    @JsonProperty("SexLimit")
    public int getSexLimit() {
        return SexLimit;
    }

    public void setSexLimit(int sexLimit) {
        SexLimit = sexLimit;
    }

    @JsonProperty("FriendsLimit")
    public FriendsLimitData getFriendsLimit() {
        return FriendsLimit;
    }

    public void setFriendsLimit(FriendsLimitData friendsLimit) {
        FriendsLimit = friendsLimit;
    }

    @JsonProperty("EndTime")
    public int getEndTime() {
        return EndTime;
    }

    public void setEndTime(int endTime) {
        EndTime = endTime;
    }

    @JsonProperty("ReceptionTime")
    public ReceptionTimeData getReceptionTime() {
        return ReceptionTime;
    }

    public void setReceptionTime(ReceptionTimeData receptionTime) {
        ReceptionTime = receptionTime;
    }

    @JsonProperty("PayStatus")
    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    @JsonProperty("RoomTag")
    public List<String> getRoomTag() {
        return RoomTag;
    }

    public void setRoomTag(List<String> roomTag) {
        RoomTag = roomTag;
    }

    @JsonProperty("RoomDesc")
    public String getRoomDesc() {
        return RoomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        RoomDesc = roomDesc;
    }

    @JsonProperty("Amount")
    public AmountData getAmount() {
        return Amount;
    }

    public void setAmount(AmountData amount) {
        Amount = amount;
    }

    @JsonProperty("PayRemark")
    public String getPayRemark() {
        return PayRemark;
    }

    public void setPayRemark(String payRemark) {
        PayRemark = payRemark;
    }

    @JsonProperty("Photo")
    public List<String> getPhoto() {
        return Photo;
    }

    public void setPhoto(List<String> photo) {
        Photo = photo;
    }

    @JsonProperty("AddDate")
    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    @JsonProperty("CommentNum")
    public int getCommentNum() {
        return CommentNum;
    }

    public void setCommentNum(int commentNum) {
        CommentNum = commentNum;
    }

    @JsonProperty("FavoriteStatus")
    public int getFavoriteStatus() {
        return FavoriteStatus;
    }

    public void setFavoriteStatus(int favoriteStatus) {
        FavoriteStatus = favoriteStatus;
    }

    @JsonProperty("position")
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // Quoting applies only to the String fields; for a room with Title Loft and no tags the
        // text includes Title='Loft' and RoomTag=null.
        final StringBuilder sb = new StringBuilder("HomeIndexRoomData{");
        sb.append("RoomId=").append(RoomId);
        sb.append(", Title='").append(Title).append('\'');
        sb.append(", RoomType=").append(RoomType);
        sb.append(", LngAndLat=").append(LngAndLat);
        sb.append(", DataInfo=").append(DataInfo);
        sb.append(", AddressInfo=").append(AddressInfo);
        sb.append(", BathroomInfo=").append(BathroomInfo);
        sb.append(", OtherInfo=").append(OtherInfo);
        sb.append(", ServiceInfo=").append(ServiceInfo);
        sb.append(", SexLimit=").append(SexLimit);
        sb.append(", FriendsLimit=").append(FriendsLimit);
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
        sb.append(", FavoriteStatus=").append(FavoriteStatus);
        sb.append(", position=").append(position);
        sb.append('}');
        return sb.toString();
    }
}
