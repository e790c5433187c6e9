/*
 * Holds the full detail record of one room as a mutable bean that a JSON mapper or calling code
 * fills through its setters and reads through its getters. Every getter carries a Jackson
 * @JsonProperty with the capitalized key, so JSON keys match the field names exactly, such as
 * RoomId, rather than the lower-camel names Jackson would otherwise derive. Scalars are primitives
 * or String, and the rest are lists, a map and nested data objects held by reference. No method
 * validates or converts anything; toString is the only method that does more than read or write
 * one field.
 */
package me.velsalor.protocol.vo.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 点击房间进入到详情
 */
public class RoomListViewData implements Serializable {
    //地址复合数据类型
    private AddressInfoData AddressInfo;
    /**
     * Nested objects and lists such as this one start as null and stay null until set, so getters
     * may return null and toString prints the word null in their place.
     */
    private AmountData Amount;
    /**
     * Day entries are held as plain strings; nothing here checks their format or order, so they
     * are stored, returned and printed exactly as supplied.
     */
    private List<String> BanDay;
    /**
     * Integer code lists, like OtherInfo and ServiceInfo below; their meaning lies outside this
     * class, which only stores and hands them back.
     */
    private List<Integer> BathroomInfo;
    //评论数量
    private int CommentCount;
    //评论列表数据
    private List<RoomCommentListData> CommentList;
    //评论分数
    private int CommentPoint;
    //房间关联的当前好友人头数
    private int CurFriendsLine;
    private DataInfoData DataInfo;
    private DayInfoData DayInfo;
    //房间草稿id,从未发布草稿的房屋不存在这个参数
    private int DraftId;
    //房间有效结束日期时间戳,与开始时间相关联,由浮层返回或游玩时间返回,-1表示不限制无限期
    private int EndTime;
    //与该房源相关联的好友的收藏状态0未收藏 1收藏 2提醒 3取消收藏 4取消提醒
    private int FavoriteStatus;
    //好友是否在首页推荐过 0没有推荐过 1推荐过
    private int FriendRecommondation;
    //返回该房源好友的数字ID列表
    private List<Integer> FriendsLimit;
    //是否曾经在首页推荐过 0没有 1有
    private int HomeRecommondation;
    /**
     * Flags are plain ints, not booleans, so any integer value round-trips unchanged, and a key
     * missing from the JSON leaves 0.
     */
    private int IsBan;
    private int IsTrue;
    //经纬度复合数据类型
    private LngAndLatData LatAndLng;
    //可预订日期
    private List<String> OrderDay;
    private List<Integer> OtherInfo;
    //是否支持第三方支付 1已支持 0未支持
    private int PayStatus;
    /**
     * String fields start as empty strings rather than null, so a freshly built object returns an
     * empty string from their getters and toString prints '' for them; a JSON null or a null
     * passed to the setter still replaces it with null.
     */
    private String PayRemark = "";
    private List<String> Photo;
    //接待时间复合数据
    private ReceptionTimeData ReceptionTime;
    //房源记录添加来源 0 360pim 1 PIM后台添加 2 android安卓 3 IOS 本网站: 4 pim
    private int RecordSrc;
    //房间id
    private int RoomId;
    //房间标签
    private List<String> RoomTag;
    //房间类型 0短租，1长租
    private int RoomType;
    /**
     * Values are Integer objects, so unlike the int fields an entry can hold null; keys are
     * strings, as JSON object keys are.
     */
    private Map<String, Integer> SeparatePriceInfo;
    private List<Integer> ServiceInfo;
    //是否限制发布用户性别 -1未限制 0女性禁止发布 1禁止男性发布
    private int SexLimit;
    //游友关联的情感星值
    private int StarNum;
    //房间状态 0可预订状态 1被预订状态	2锁定 3临时下线	4永久下线 5锁定失效	-1临时供不应求状态
    private int Status;
    private SurroundingInfoData SurroundingInfo;

    private String RecommendFlag = "";
    private String Mobile = "";
    /**
     * Update and create times are kept as text, while AddDate below is a long; no method here
     * converts between the two forms.
     */
    private String UpdateTime = "";
    private String CreateTime = "";

    private String RoomTypeTags = "";

    private String SpecialtyTags = "";
    /**
     * Tag groups pair a preset string with a Custom variant, each a single String rather than a
     * list; how several tags are separated inside it is not decided in this class.
     */
    private String CustomSpecialtyTags = "";

    private String InteractTags = "";
    private String CustomInteractTags = "";
    private String InteractDesc = "";

    private String ExperienceTags = "";
    private String CustomExperienceTags = "";
    private String ExperienceDesc = "";

    private String LocationTags = "";
    private String CustomLocationTags = "";
    private String LocationDesc = "";

    private String FacilityTags = "";
    private String FacilityRemind = "";

    private String ServiceDesc = "";
    private String Title = "";
    private String RoomDesc = "";
    private int UserId;
    private long AddDate;
    /**
     * The explicit 0 equals the int default, so an object never given a policy and one given
     * policy 0 cannot be told apart.
     */
    private int CancelPolicyId = 0;

    /**
     * Naming the key on the getter makes Jackson write DraftId instead of the draftId it would
     * derive from the method name; the same applies to every getter below, and removing one
     * annotation would change that key in the output.
     */
    @JsonProperty("DraftId")
    public int getDraftId() {
        return DraftId;
    }

    /**
     * This setter has no annotation of its own; Jackson links it to the getter's property, so
     * input is read from the same DraftId key, and the same holds for each setter here.
     */
    public void setDraftId(int draftId) {
        DraftId = draftId;
    }

    /**
     * RoomId is an int here, while RoomResultData keeps its RoomId as a String, so values moved
     * between the two need conversion.
     */
    @JsonProperty("RoomId")
    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    @JsonProperty("UserId")
    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    /**
     * An unset RoomType is 0, the first type in the field comment, since an int field cannot be
     * absent.
     */
    @JsonProperty("RoomType")
    public int getRoomType() {
        return RoomType;
    }

    public void setRoomType(int roomType) {
        RoomType = roomType;
    }

    @JsonProperty("Title")
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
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

    @JsonProperty("LatAndLng")
    public LngAndLatData getLatAndLng() {
        return LatAndLng;
    }

    public void setLatAndLng(LngAndLatData latAndLng) {
        LatAndLng = latAndLng;
    }

    @JsonProperty("BathroomInfo")
    public List<Integer> getBathroomInfo() {
        return BathroomInfo;
    }

    /**
     * Stores the given reference as is, null included; the caller keeps sharing the list with this
     * object.
     */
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

    /**
     * The field comment gives -1 for no limit, but an int never set holds 0, so an unrestricted
     * room must have -1 set explicitly.
     */
    @JsonProperty("SexLimit")
    public int getSexLimit() {
        return SexLimit;
    }

    public void setSexLimit(int sexLimit) {
        SexLimit = sexLimit;
    }


    /**
     * The same default applies here: -1 means no end date per the field comment, yet an unset
     * value is 0. Being an int, a JSON number beyond the int range fails to bind rather than being
     * cut down.
     */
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

    /**
     * AddDate is a long, unlike the int EndTime, so it can carry values larger than 2147483647.
     */
    @JsonProperty("AddDate")
    public long getAddDate() {
        return AddDate;
    }

    public void setAddDate(long addDate) {
        AddDate = addDate;
    }

    @JsonProperty("BanDay")
    public List<String> getBanDay() {
        return BanDay;
    }

    public void setBanDay(List<String> banDay) {
        BanDay = banDay;
    }

    @JsonProperty("IsBan")
    public int getIsBan() {
        return IsBan;
    }

    public void setIsBan(int isBan) {
        IsBan = isBan;
    }

    @JsonProperty("Mobile")
    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    @JsonProperty("IsTrue")
    public int getIsTrue() {
        return IsTrue;
    }

    public void setIsTrue(int isTrue) {
        IsTrue = isTrue;
    }

    @JsonProperty("HomeRecommondation")
    public int getHomeRecommondation() {
        return HomeRecommondation;
    }

    public void setHomeRecommondation(int homeRecommondation) {
        HomeRecommondation = homeRecommondation;
    }

    @JsonProperty("FriendRecommondation")
    public int getFriendRecommondation() {
        return FriendRecommondation;
    }

    public void setFriendRecommondation(int friendRecommondation) {
        FriendRecommondation = friendRecommondation;
    }

    @JsonProperty("RecordSrc")
    public int getRecordSrc() {
        return RecordSrc;
    }

    public void setRecordSrc(int recordSrc) {
        RecordSrc = recordSrc;
    }

    /**
     * An unset Status is 0, which is itself one of the codes listed on the field, so a missing key
     * cannot be told from an explicit 0.
     */
    @JsonProperty("Status")
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    @JsonProperty("UpdateTime")
    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    @JsonProperty("CreateTime")
    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    @JsonProperty("RoomTypeTags")
    public String getRoomTypeTags() {
        return RoomTypeTags;
    }

    public void setRoomTypeTags(String roomTypeTags) {
        RoomTypeTags = roomTypeTags;
    }

    @JsonProperty("SpecialtyTags")
    public String getSpecialtyTags() {
        return SpecialtyTags;
    }

    public void setSpecialtyTags(String specialtyTags) {
        SpecialtyTags = specialtyTags;
    }

    @JsonProperty("CustomSpecialtyTags")
    public String getCustomSpecialtyTags() {
        return CustomSpecialtyTags;
    }

    public void setCustomSpecialtyTags(String customSpecialtyTags) {
        CustomSpecialtyTags = customSpecialtyTags;
    }

    @JsonProperty("InteractTags")
    public String getInteractTags() {
        return InteractTags;
    }

    public void setInteractTags(String interactTags) {
        InteractTags = interactTags;
    }

    @JsonProperty("CustomInteractTags")
    public String getCustomInteractTags() {
        return CustomInteractTags;
    }

    public void setCustomInteractTags(String customInteractTags) {
        CustomInteractTags = customInteractTags;
    }

    @JsonProperty("InteractDesc")
    public String getInteractDesc() {
        return InteractDesc;
    }

    public void setInteractDesc(String interactDesc) {
        InteractDesc = interactDesc;
    }

    @JsonProperty("ExperienceTags")
    public String getExperienceTags() {
        return ExperienceTags;
    }

    public void setExperienceTags(String experienceTags) {
        ExperienceTags = experienceTags;
    }

    @JsonProperty("CustomExperienceTags")
    public String getCustomExperienceTags() {
        return CustomExperienceTags;
    }

    public void setCustomExperienceTags(String customExperienceTags) {
        CustomExperienceTags = customExperienceTags;
    }

    @JsonProperty("ExperienceDesc")
    public String getExperienceDesc() {
        return ExperienceDesc;
    }

    public void setExperienceDesc(String experienceDesc) {
        ExperienceDesc = experienceDesc;
    }

    @JsonProperty("LocationTags")
    public String getLocationTags() {
        return LocationTags;
    }

    public void setLocationTags(String locationTags) {
        LocationTags = locationTags;
    }

    @JsonProperty("CustomLocationTags")
    public String getCustomLocationTags() {
        return CustomLocationTags;
    }

    public void setCustomLocationTags(String customLocationTags) {
        CustomLocationTags = customLocationTags;
    }

    @JsonProperty("LocationDesc")
    public String getLocationDesc() {
        return LocationDesc;
    }

    public void setLocationDesc(String locationDesc) {
        LocationDesc = locationDesc;
    }

    @JsonProperty("SurroundingInfo")
    public SurroundingInfoData getSurroundingInfo() {
        return SurroundingInfo;
    }

    public void setSurroundingInfo(SurroundingInfoData surroundingInfo) {
        SurroundingInfo = surroundingInfo;
    }

    @JsonProperty("FacilityTags")
    public String getFacilityTags() {
        return FacilityTags;
    }

    public void setFacilityTags(String facilityTags) {
        FacilityTags = facilityTags;
    }

    @JsonProperty("FacilityRemind")
    public String getFacilityRemind() {
        return FacilityRemind;
    }

    public void setFacilityRemind(String facilityRemind) {
        FacilityRemind = facilityRemind;
    }

    @JsonProperty("ServiceDesc")
    public String getServiceDesc() {
        return ServiceDesc;
    }

    public void setServiceDesc(String serviceDesc) {
        ServiceDesc = serviceDesc;
    }

    @JsonProperty("FriendsLimit")
    public List<Integer> getFriendsLimit() {
        return FriendsLimit;
    }

    public void setFriendsLimit(List<Integer> friendsLimit) {
        FriendsLimit = friendsLimit;
    }

    @JsonProperty("StarNum")
    public int getStarNum() {
        return StarNum;
    }

    public void setStarNum(int starNum) {
        StarNum = starNum;
    }

    /**
     * CommentCount is a separate int and is not derived from this list's size, so the two can
     * disagree unless the producer keeps them in step.
     */
    @JsonProperty("CommentList")
    public List<RoomCommentListData> getCommentList() {
        return CommentList;
    }

    public void setCommentList(List<RoomCommentListData> commentList) {
        CommentList = commentList;
    }

    @JsonProperty("CommentCount")
    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    @JsonProperty("CommentPoint")
    public int getCommentPoint() {
        return CommentPoint;
    }

    public void setCommentPoint(int commentPoint) {
        CommentPoint = commentPoint;
    }

    @JsonProperty("DayInfo")
    public DayInfoData getDayInfo() {
        return DayInfo;
    }

    public void setDayInfo(DayInfoData dayInfo) {
        DayInfo = dayInfo;
    }

    /**
     * As with Status, 0 is both the int default and a listed state, so a record lacking this key
     * reads as not favorited.
     */
    @JsonProperty("FavoriteStatus")
    public int getFavoriteStatus() {
        return FavoriteStatus;
    }

    public void setFavoriteStatus(int favoriteStatus) {
        FavoriteStatus = favoriteStatus;
    }

    /**
     * CurFriendsLine is stored on its own, not counted from FriendsLimit, so nothing here keeps it
     * equal to that list's size.
     */
    @JsonProperty("CurFriendsLine")
    public int getCurFriendsLine() {
        return CurFriendsLine;
    }

    public void setCurFriendsLine(int curFriendsLine) {
        CurFriendsLine = curFriendsLine;
    }

    @JsonProperty("RecommendFlag")
    public String getRecommendFlag() {
        return RecommendFlag;
    }

    public void setRecommendFlag(String recommendFlag) {
        RecommendFlag = recommendFlag;
    }

    @JsonProperty("OrderDay")
    public List<String> getOrderDay() {
        return OrderDay;
    }

    public void setOrderDay(List<String> orderDay) {
        OrderDay = orderDay;
    }

    @JsonProperty("CancelPolicyId")
    public int getCancelPolicyId() {
        return CancelPolicyId;
    }

    public void setCancelPolicyId(int cancelPolicyId) {
        CancelPolicyId = cancelPolicyId;
    }

    /**
     * Hands back the stored map itself; an entry changed through it changes this object.
     */
    @JsonProperty("SeparatePriceInfo")
    public Map<String, Integer> getSeparatePriceInfo() {
        return SeparatePriceInfo;
    }

    public void setSeparatePriceInfo(Map<String, Integer> separatePriceInfo) {
        SeparatePriceInfo = separatePriceInfo;
    }

    /**
     * Builds a one-line text of every field, in an order of its own rather than the declaration
     * order. Strings are wrapped in single quotes and other values appended bare; nested objects
     * and lists print through their own toString, and null references print as null. For a new
     * instance with only RoomId set to 5 and Title to Loft, the text begins
     * RoomListViewData{DraftId=0, RoomId=5, UserId=0, RoomType=0, Title='Loft', DataInfo=null.
     */
    @Override
    public String toString() {
        // The builder grows as needed, so a long comment list or description lengthens the text
        // without limit.
        final StringBuilder sb = new StringBuilder("RoomListViewData{");
        sb.append("DraftId=").append(DraftId);
        sb.append(", RoomId=").append(RoomId);
        sb.append(", UserId=").append(UserId);
        sb.append(", RoomType=").append(RoomType);
        sb.append(", Title='").append(Title).append('\'');
        sb.append(", DataInfo=").append(DataInfo);
        sb.append(", AddressInfo=").append(AddressInfo);
        sb.append(", LatAndLng=").append(LatAndLng);
        sb.append(", BathroomInfo=").append(BathroomInfo);
        sb.append(", OtherInfo=").append(OtherInfo);
        sb.append(", ServiceInfo=").append(ServiceInfo);
        sb.append(", SexLimit=").append(SexLimit);
        sb.append(", EndTime=").append(EndTime);
        sb.append(", ReceptionTime=").append(ReceptionTime);
        sb.append(", PayStatus=").append(PayStatus);
        sb.append(", RoomTag=").append(RoomTag);
        sb.append(", RoomDesc='").append(RoomDesc).append('\'');
        sb.append(", Amount=").append(Amount);
        sb.append(", PayRemark='").append(PayRemark).append('\'');
        sb.append(", Photo=").append(Photo);
        sb.append(", AddDate=").append(AddDate);
        sb.append(", OrderDay=").append(OrderDay);
        sb.append(", BanDay=").append(BanDay);
        sb.append(", IsBan=").append(IsBan);
        sb.append(", Mobile='").append(Mobile).append('\'');
        sb.append(", IsTrue=").append(IsTrue);
        sb.append(", HomeRecommondation=").append(HomeRecommondation);
        sb.append(", FriendRecommondation=").append(FriendRecommondation);
        sb.append(", RecordSrc=").append(RecordSrc);
        sb.append(", Status=").append(Status);
        sb.append(", FriendsLimit=").append(FriendsLimit);
        sb.append(", StarNum=").append(StarNum);
        sb.append(", CommentList=").append(CommentList);
        sb.append(", CommentCount=").append(CommentCount);
        sb.append(", CommentPoint=").append(CommentPoint);
        sb.append(", DayInfo=").append(DayInfo);
        sb.append(", FavoriteStatus=").append(FavoriteStatus);
        sb.append(", CurFriendsLine=").append(CurFriendsLine);
        sb.append(", RecommendFlag='").append(RecommendFlag).append('\'');
        sb.append(", UpdateTime='").append(UpdateTime).append('\'');
        sb.append(", CreateTime='").append(CreateTime).append('\'');
        sb.append(", RoomTypeTags='").append(RoomTypeTags).append('\'');
        sb.append(", SpecialtyTags='").append(SpecialtyTags).append('\'');
        sb.append(", CustomSpecialtyTags='").append(CustomSpecialtyTags).append('\'');
        sb.append(", InteractTags='").append(InteractTags).append('\'');
        sb.append(", CustomInteractTags='").append(CustomInteractTags).append('\'');
        sb.append(", InteractDesc='").append(InteractDesc).append('\'');
        sb.append(", ExperienceTags='").append(ExperienceTags).append('\'');
        sb.append(", CustomExperienceTags='").append(CustomExperienceTags).append('\'');
        sb.append(", ExperienceDesc='").append(ExperienceDesc).append('\'');
        sb.append(", LocationTags='").append(LocationTags).append('\'');
        sb.append(", CustomLocationTags='").append(CustomLocationTags).append('\'');
        sb.append(", LocationDesc='").append(LocationDesc).append('\'');
        sb.append(", SurroundingInfo=").append(SurroundingInfo);
        sb.append(", FacilityTags='").append(FacilityTags).append('\'');
        sb.append(", FacilityRemind='").append(FacilityRemind).append('\'');
        sb.append(", ServiceDesc='").append(ServiceDesc).append('\'');
        sb.append(", CancelPolicyId=").append(CancelPolicyId);
        // The map prints through its own toString; a null map prints as null.
        sb.append(", SeparatePriceInfo=").append(SeparatePriceInfo);
        sb.append('}');
        return sb.toString();
    }
}
