/*
 * Carries the full body of one room listing. It covers identity and type, location, room data,
 * amenity code lists, limits, reception window, payment, description, price, photos, order and ban
 * days, review and recommendation flags, and status. No accessor has @JsonProperty and Jackson is
 * not imported. Under Jackson's default bean naming the keys become lowerCamel, so getRoomId maps
 * to "roomId" and getIsBan to "isBan", not to the capitalized keys of the annotated classes in
 * this package. All state is plain fields set through setters, and toString lists every field.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;
import java.util.List;

/**
 * body里面数据
 */
public class RoomListData implements Serializable {

    /**
     * 房源Id
     */
    private String RoomId;

    /**
     * 房源名称
     */
    private String Title;

    /**
     * 房源类型
     */
    private String RoomType;

    /**
     * 经纬度
     */
    private LngAndLatData LngAndLat;

    /**
     * 房源数据
     */
    private DataInfoData DataInfo;

    /**
     * 房源在地图上位置数据
     */
    private AddressInfoData AddressInfo;

    /**
     * 独卫
     */
    private List<Integer> BathroomInfo;

    /**
     * 其他信息
     */
    private List<Integer> OtherInfo;

    /**
     * 提供服务
     */
    private List<Integer> ServiceInfo;

    /**
     * 性别限制
     */
    private int SexLimit;

    /**
     * 朋友限制
     */
    private FriendsLimitData FriendsLimit;

    /**
     * 结束时间
     */
    private int EndTime;

    /**
     * 接待时间范围数据
     */

    private ReceptionTimeData ReceptionTime;


    /**
     * 支付状态
     */
    private int PayStatus;

    /**
     * 房源标签
     */
    private List<String> RoomTag;

    /**
     * 房源描述
     */
    private String RoomDesc;

    /**
     * 价格与押金
     */
    private AmountData Amount;

    /**
     * 支付说明
     */
    private String PayRemark;

    /**
     * 房源图片数组
     */
    private List<String> Photo;

    /**
     * 添加时间
     */
    private String AddDate;

    /**
     * 评论数量
     */
    private int CommentNum;

    /**
     * 是否禁言
     */
    private int IsBan;

    /**
     * 实名认证
     */
    private int IsTrue;

    /**
     * 订单日期数组
     */
    private List<String> OrderDay;

    /**
     * 禁言日期
     */
    private List<String> BanDay;

    /**
     * 审核状态
     */
    private int AuditStatus;

    /**
     * 朋友圈意向线路
     */
    private int FriendsLine;

    /**
     * 是否被朋友推荐
     */
    private int FriendRecommendation;

    /**
     * 首页推荐
     */
    private int HomeRecommendation;

    /**
     * 朋友数量
     */
    private int FriendsCount;

    /**
     * 使用状态
     */
    private int Status;



    /**
     * RoomId is a String here, while the other listing classes in this package use int. Moving a
     * value between them needs explicit parsing.
     */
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

    /**
     * RoomType is also a String, whereas RoomListResponData stores it as int.
     */
    public String getRoomType() {
        return RoomType;
    }

    public void setRoomType(String roomType) {
        RoomType = roomType;
    }

    /**
     * LngAndLat and AddressInfo are separate nested objects. Either one stays null when not
     * supplied, which toString shows as null.
     */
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

    /**
     * BathroomInfo, OtherInfo and ServiceInfo are lists of Integer codes. Their elements are
     * boxed, so a JSON null inside the array becomes a null element rather than 0.
     */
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

    /**
     * SexLimit is a bare int code with no validation here, and absent input leaves it 0.
     */
    public int getSexLimit() {
        return SexLimit;
    }

    public void setSexLimit(int sexLimit) {
        SexLimit = sexLimit;
    }

    public FriendsLimitData getFriendsLimit() {
        return FriendsLimit;
    }

    public void setFriendsLimit(FriendsLimitData friendsLimit) {
        FriendsLimit = friendsLimit;
    }

    /**
     * EndTime is an int, unlike AddDate, which is a String; this class does no time conversion.
     */
    public int getEndTime() {
        return EndTime;
    }

    public void setEndTime(int endTime) {
        EndTime = endTime;
    }

    /**
     * Null when absent, so readers of the reception range must check for that.
     */
    public ReceptionTimeData getReceptionTime() {
        return ReceptionTime;
    }

    public void setReceptionTime(ReceptionTimeData receptionTime) {
        ReceptionTime = receptionTime;
    }

    /**
     * PayStatus and PayRemark are independent, and nothing here ties the remark to a status value.
     */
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

    /**
     * Amount uses AmountData, the same type the other listing classes use for price.
     */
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

    /**
     * Photo holds image strings in the order received. An empty list and a null list are distinct
     * states.
     */
    public List<String> getPhoto() {
        return Photo;
    }

    public void setPhoto(List<String> photo) {
        Photo = photo;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    /**
     * CommentNum is stored as given, not computed from any comment list in this class.
     */
    public int getCommentNum() {
        return CommentNum;
    }

    public void setCommentNum(int commentNum) {
        CommentNum = commentNum;
    }

    /**
     * IsBan and IsTrue are kept as int, not boolean, so any value passes through unchanged.
     */
    public int getIsBan() {
        return IsBan;
    }

    public void setIsBan(int isBan) {
        IsBan = isBan;
    }

    public int getIsTrue() {
        return IsTrue;
    }

    public void setIsTrue(int isTrue) {
        IsTrue = isTrue;
    }

    /**
     * OrderDay and BanDay are lists of day strings kept in the order and format received. No dedup
     * or sorting is done.
     */
    public List<String> getOrderDay() {
        return OrderDay;
    }

    public void setOrderDay(List<String> orderDay) {
        OrderDay = orderDay;
    }

    public List<String> getBanDay() {
        return BanDay;
    }

    public void setBanDay(List<String> banDay) {
        BanDay = banDay;
    }

    /**
     * AuditStatus and Status are kept apart, and changing one never updates the other.
     */
    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        AuditStatus = auditStatus;
    }

    public int getFriendsLine() {
        return FriendsLine;
    }

    public void setFriendsLine(int friendsLine) {
        FriendsLine = friendsLine;
    }

    /**
     * FriendRecommendation and HomeRecommendation are int flags stored as received.
     */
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

    /**
     * FriendsCount is stored as given rather than derived from FriendsLimit or FriendsLine.
     */
    public int getFriendsCount() {
        return FriendsCount;
    }

    public void setFriendsCount(int friendsCount) {
        FriendsCount = friendsCount;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * String fields are single-quoted, and everything else, including nested objects and lists, is
     * appended through its own toString. The output follows the field declaration order.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RoomListData{");
        sb.append("RoomId='").append(RoomId).append('\'');
        sb.append(", Title='").append(Title).append('\'');
        sb.append(", RoomType='").append(RoomType).append('\'');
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
        sb.append(", IsBan=").append(IsBan);
        sb.append(", IsTrue=").append(IsTrue);
        sb.append(", OrderDay=").append(OrderDay);
        sb.append(", BanDay=").append(BanDay);
        sb.append(", AuditStatus=").append(AuditStatus);
        sb.append(", FriendsLine=").append(FriendsLine);
        sb.append(", FriendRecommendation=").append(FriendRecommendation);
        sb.append(", HomeRecommendation=").append(HomeRecommendation);
        sb.append(", FriendsCount=").append(FriendsCount);
        sb.append(", Status=").append(Status);
        sb.append('}');
        return sb.toString();
    }
}
