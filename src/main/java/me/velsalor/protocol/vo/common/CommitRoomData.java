/*
 * Collects the fields of a room submission as one mutable bean: draft, room and user ids, several
 * int and long values, and many string fields for text, tags and descriptions. Every String field
 * except SeparatePriceInfo starts as an empty string, and every int or long starts at 0, so a
 * fresh instance returns "" rather than null from most getters. Getters and setters read and write
 * fields directly, with no validation or copying, and toString renders every field on one line.
 * Unlike AmountData, AuthorData, CommentData and DataInfoData, it does not implement Serializable,
 * and no getter carries @JsonProperty.
 */
package me.velsalor.protocol.vo.common;

public class CommitRoomData {
    /**
     * DraftId, RoomId and UserId are plain ints, so 0 is the unset value since an int cannot be
     * null.
     */
    private int DraftId;
    private int RoomId;
    private int UserId;
    /**
     * RoomType is an int here, whereas DataInfo below is a string, and the two are stored
     * independently.
     */
    private int RoomType;
    /**
     * Because of the empty-string default, getDataInfo returns null only after setDataInfo(null)
     * has been called.
     */
    private String DataInfo = "";
    private String Title = "";
    private String AddressInfo = "";
    /**
     * LatAndLng is a single string, and this class never splits or parses it.
     */
    private String LatAndLng = "";
    private String Photo = "";
    private String ServiceInfo = "";
    private int Status;
    /**
     * AddDate is a long, while UpdateTime and CreateTime below are strings; toString prints the
     * long as plain digits.
     */
    private long AddDate;
    private String UpdateTime = "";
    private String CreateTime = "";
    private int RecordSrc;
    private String BathroomInfo = "";
    private String OtherInfo = "";
    private int SexLimit;
    /**
     * Amount is text rather than a number, so any arithmetic needs parsing first; it defaults to
     * "".
     */
    private String Amount = "";
    private int PayStatus;
    private String PayRemark = "";
    /**
     * EndTime is an int, not a long like AddDate, so it holds values only up to Integer.MAX_VALUE
     * (2147483647).
     */
    private int EndTime;
    private int IsTrue;
    /**
     * Mobile is stored as a string, so leading zeros or a plus sign are kept as given; it defaults
     * to "".
     */
    private String Mobile = "";
    private String BanDay = "";
    private int IsBan;
    private String RoomDesc = "";
    private String ReceptionTime = "";
    /**
     * Both recommendation values are ints that start at 0, and nothing here limits them to
     * particular codes.
     */
    private int HomeRecommondation;
    private int FriendRecommondation;
    private String RoomTag = "";

    /**
     * From here the tag strings come in groups by prefix. Specialty, Interact, Experience and
     * Location each have a tags field and a Custom...Tags field, and the last three also have a
     * Desc field.
     */
    private String RoomTypeTags = "";
    /**
     * ApecialtyTag is a separate field from SpecialtyTags, and each has its own getter, setter and
     * toString entry.
     */
    private String ApecialtyTag = "";
    private String SpecialtyTags = "";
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

    /**
     * These remaining strings also default to "", unlike SeparatePriceInfo at the end.
     */
    private String SurroundingInfo = "";
    private String FacilityTags = "";
    private String FacilityRemind = "";
    private String ServiceDesc = "";
    private String FriendsLimit = "";
    /**
     * The explicit = 0 matches the default an int would have anyway.
     */
    private int CancelPolicyId = 0;
    /**
     * SeparatePriceInfo has no initializer, so it is null on a new instance and toString prints it
     * as 'null'.
     */
    private String SeparatePriceInfo;

    /**
     * Field initializers run as part of this constructor, so every instance it builds starts with
     * the empty-string and zero defaults.
     */
    public CommitRoomData() {
    }

    public int getDraftId() {
        return DraftId;
    }

    /**
     * Setters assign the argument as given with no range check, so negative ids are stored
     * unchanged.
     */
    public void setDraftId(int draftId) {
        DraftId = draftId;
    }

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getRoomType() {
        return RoomType;
    }

    public void setRoomType(int roomType) {
        RoomType = roomType;
    }

    /**
     * Getters return the stored reference directly with no defensive copy; a String cannot be
     * changed through that reference.
     */
    public String getTitle() {
        return Title;
    }

    /**
     * Passing null replaces the "" default, after which getTitle returns null and toString shows
     * Title='null'.
     */
    public void setTitle(String title) {
        Title = title;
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

    public String getLatAndLng() {
        return LatAndLng;
    }

    public void setLatAndLng(String latAndLng) {
        LatAndLng = latAndLng;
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

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public long getAddDate() {
        return AddDate;
    }

    /**
     * Takes a long, so values beyond the int range fit here, unlike the int setter for EndTime.
     */
    public void setAddDate(long addDate) {
        AddDate = addDate;
    }

    public String getBanDay() {
        return BanDay;
    }

    public void setBanDay(String banDay) {
        BanDay = banDay;
    }

    public int getIsBan() {
        return IsBan;
    }

    /**
     * Any int is accepted, and the setter does not restrict the value to 0 or 1.
     */
    public void setIsBan(int isBan) {
        IsBan = isBan;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public int getIsTrue() {
        return IsTrue;
    }

    public void setIsTrue(int isTrue) {
        IsTrue = isTrue;
    }

    public int getHomeRecommondation() {
        return HomeRecommondation;
    }

    public void setHomeRecommondation(int homeRecommondation) {
        HomeRecommondation = homeRecommondation;
    }

    public int getFriendRecommondation() {
        return FriendRecommondation;
    }

    public void setFriendRecommondation(int friendRecommondation) {
        FriendRecommondation = friendRecommondation;
    }

    public int getRecordSrc() {
        return RecordSrc;
    }

    public void setRecordSrc(int recordSrc) {
        RecordSrc = recordSrc;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * The tag group accessors below follow one pattern: each returns or replaces one whole string,
     * with no joining or splitting of tags.
     */
    public String getRoomTypeTags() {
        return RoomTypeTags;
    }

    public void setRoomTypeTags(String roomTypeTags) {
        RoomTypeTags = roomTypeTags;
    }

    public String getApecialtyTag() {
        return ApecialtyTag;
    }

    public void setApecialtyTag(String apecialtyTag) {
        ApecialtyTag = apecialtyTag;
    }

    public String getSpecialtyTags() {
        return SpecialtyTags;
    }

    public void setSpecialtyTags(String specialtyTags) {
        SpecialtyTags = specialtyTags;
    }

    public String getCustomSpecialtyTags() {
        return CustomSpecialtyTags;
    }

    public void setCustomSpecialtyTags(String customSpecialtyTags) {
        CustomSpecialtyTags = customSpecialtyTags;
    }

    public String getInteractTags() {
        return InteractTags;
    }

    public void setInteractTags(String interactTags) {
        InteractTags = interactTags;
    }

    public String getCustomInteractTags() {
        return CustomInteractTags;
    }

    public void setCustomInteractTags(String customInteractTags) {
        CustomInteractTags = customInteractTags;
    }

    public String getInteractDesc() {
        return InteractDesc;
    }

    public void setInteractDesc(String interactDesc) {
        InteractDesc = interactDesc;
    }

    public String getExperienceTags() {
        return ExperienceTags;
    }

    public void setExperienceTags(String experienceTags) {
        ExperienceTags = experienceTags;
    }

    public String getCustomExperienceTags() {
        return CustomExperienceTags;
    }

    public void setCustomExperienceTags(String customExperienceTags) {
        CustomExperienceTags = customExperienceTags;
    }

    public String getExperienceDesc() {
        return ExperienceDesc;
    }

    public void setExperienceDesc(String experienceDesc) {
        ExperienceDesc = experienceDesc;
    }

    public String getLocationTags() {
        return LocationTags;
    }

    public void setLocationTags(String locationTags) {
        LocationTags = locationTags;
    }

    public String getCustomLocationTags() {
        return CustomLocationTags;
    }

    public void setCustomLocationTags(String customLocationTags) {
        CustomLocationTags = customLocationTags;
    }

    public String getLocationDesc() {
        return LocationDesc;
    }

    public void setLocationDesc(String locationDesc) {
        LocationDesc = locationDesc;
    }

    public String getSurroundingInfo() {
        return SurroundingInfo;
    }

    public void setSurroundingInfo(String surroundingInfo) {
        SurroundingInfo = surroundingInfo;
    }

    public String getFacilityTags() {
        return FacilityTags;
    }

    public void setFacilityTags(String facilityTags) {
        FacilityTags = facilityTags;
    }

    public String getFacilityRemind() {
        return FacilityRemind;
    }

    public void setFacilityRemind(String facilityRemind) {
        FacilityRemind = facilityRemind;
    }

    public String getServiceDesc() {
        return ServiceDesc;
    }

    public void setServiceDesc(String serviceDesc) {
        ServiceDesc = serviceDesc;
    }

    /**
     * FriendsLimit is a string, whereas SexLimit is an int, so the two limits are set through
     * different types.
     */
    public String getFriendsLimit() {
        return FriendsLimit;
    }

    public void setFriendsLimit(String friendsLimit) {
        FriendsLimit = friendsLimit;
    }

    public int getCancelPolicyId() {
        return CancelPolicyId;
    }

    /**
     * Stores any int, including 0, which is also the value a new instance starts with.
     */
    public void setCancelPolicyId(int cancelPolicyId) {
        CancelPolicyId = cancelPolicyId;
    }

    public String getSeparatePriceInfo() {
        return SeparatePriceInfo;
    }

    /**
     * Until this is called, getSeparatePriceInfo returns null; it is the only String getter in the
     * class that does so by default.
     */
    public void setSeparatePriceInfo(String separatePriceInfo) {
        SeparatePriceInfo = separatePriceInfo;
    }

    @Override
    public String toString() {
        // The output order differs from the declaration order, with Title before DataInfo. String
        // fields are quoted and numbers are not.
        final StringBuilder sb = new StringBuilder("CommitRoomData{");
        // A new instance prints as CommitRoomData{DraftId=0, RoomId=0, UserId=0, RoomType=0,
        // Title='', DataInfo='', ... and ends with CancelPolicyId=0, SeparatePriceInfo='null'}.
        sb.append("DraftId=").append(DraftId);
        sb.append(", RoomId=").append(RoomId);
        sb.append(", UserId=").append(UserId);
        sb.append(", RoomType=").append(RoomType);
        sb.append(", Title='").append(Title).append('\'');
        sb.append(", DataInfo='").append(DataInfo).append('\'');
        sb.append(", AddressInfo='").append(AddressInfo).append('\'');
        sb.append(", LatAndLng='").append(LatAndLng).append('\'');
        sb.append(", BathroomInfo='").append(BathroomInfo).append('\'');
        sb.append(", OtherInfo='").append(OtherInfo).append('\'');
        sb.append(", ServiceInfo='").append(ServiceInfo).append('\'');
        sb.append(", SexLimit=").append(SexLimit);
        sb.append(", EndTime=").append(EndTime);
        sb.append(", ReceptionTime='").append(ReceptionTime).append('\'');
        sb.append(", PayStatus=").append(PayStatus);
        sb.append(", RoomTag='").append(RoomTag).append('\'');
        sb.append(", RoomDesc='").append(RoomDesc).append('\'');
        // Amount is quoted because it is a String, so Amount='12.5' shows the text exactly as
        // stored.
        sb.append(", Amount='").append(Amount).append('\'');
        sb.append(", PayRemark='").append(PayRemark).append('\'');
        sb.append(", Photo='").append(Photo).append('\'');
        // AddDate is a long and prints unquoted, for example AddDate=0 on a fresh instance.
        sb.append(", AddDate=").append(AddDate);
        sb.append(", BanDay='").append(BanDay).append('\'');
        sb.append(", IsBan=").append(IsBan);
        sb.append(", Mobile='").append(Mobile).append('\'');
        sb.append(", IsTrue=").append(IsTrue);
        sb.append(", HomeRecommondation=").append(HomeRecommondation);
        sb.append(", FriendRecommondation=").append(FriendRecommondation);
        sb.append(", RecordSrc=").append(RecordSrc);
        sb.append(", Status=").append(Status);
        sb.append(", UpdateTime='").append(UpdateTime).append('\'');
        sb.append(", CreateTime='").append(CreateTime).append('\'');
        sb.append(", RoomTypeTags='").append(RoomTypeTags).append('\'');
        sb.append(", ApecialtyTag='").append(ApecialtyTag).append('\'');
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
        sb.append(", SurroundingInfo='").append(SurroundingInfo).append('\'');
        sb.append(", FacilityTags='").append(FacilityTags).append('\'');
        sb.append(", FacilityRemind='").append(FacilityRemind).append('\'');
        sb.append(", ServiceDesc='").append(ServiceDesc).append('\'');
        sb.append(", FriendsLimit='").append(FriendsLimit).append('\'');
        sb.append(", CancelPolicyId=").append(CancelPolicyId);
        // SeparatePriceInfo is the only field that shows 'null' on a new instance, since it alone
        // lacks an empty-string default.
        sb.append(", SeparatePriceInfo='").append(SeparatePriceInfo).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
