/*
 * Carries the data of a room draft save request, addressed to the path in URI, as a mutable bean
 * of private fields, each paired with a plain getter and setter. No method checks or converts its
 * input: each setter stores the given value as is and each getter returns the stored value, so
 * null, negative or out-of-range values pass through unchanged. Most String fields start as the
 * empty string and the int fields start at 0, while SeparatePriceInfo starts as null. toString
 * joins all instance fields into one line for logging, in an order that differs from the
 * declaration order. No method depends on another being called first.
 */
package me.velsalor.protocol.vo.room;

public class RoomDraftSaveReq {

	/**
	 * Request path for this message; being static and final it is shared by every instance and is
	 * left out of toString.
	 */
	public static final String URI = "/api/room/draft/save.do";
	
    /**
     * The three point counts OneFriends, TwoFriends and ThreeFriends default to 0 and are printed
     * near the end by toString, not first as declared here.
     */
    private int OneFriends; //一人入驻绑定的点数
    private int TwoFriends; //2人入驻绑定的点数
    private int ThreeFriends;//3人几回绑定的点数
    /**
     * DraftId and RoomId are independent ints defaulting to 0; nothing here ties one to the other
     * or checks that either is set before the request is used.
     */
    private int DraftId;//草稿id
    private int RoomId;//房间id
    private int UserId;//用户编号
    private int RoomType;//房间类型
    /**
     * Initialised to the empty string, so the getter on a fresh instance returns "" rather than
     * null; calling the setter with null replaces that default with null.
     */
    private String Title = "";//房间标题
    private String DataInfo = "";//提交的数据信息
    private String AddressInfo = "";//房间地址
    private String LatAndLng = "";//经纬度
    private String BathroomInfo = "";//浴室信息
    private String OtherInfo = "";//其他信息
    private String ServiceInfo = "";//提供的服务
    private int SexLimit;//性别限制
    /**
     * EndTime is an int while ReceptionTime is a String, so the two time values reach callers in
     * different forms; neither is parsed or checked here.
     */
    private int EndTime;//最晚接待时间
    private String ReceptionTime = "";//可接待时间
    private int PayStatus;//支付状态
    private String RoomTag = "";//房间标签
    private String RoomDesc = "";//房间描述
    private String Amount = "";//超值金额
    private String PayRemark = "";//支付标识
    private String Photo = "";//图片
    /**
     * AddDate is the only long field, while UpdateTime and CreateTime below are Strings, so the
     * three date values are stored in different forms.
     */
    private long AddDate;//添加日期
    private String BanDay = "";//到期时间
    /**
     * The 1/0 meanings given for IsBan, IsTrue and the two recommendation flags are not enforced:
     * setIsBan(2) stores 2 and getIsBan then returns 2.
     */
    private int IsBan;//是否禁用：1是，0否
    private String Mobile = "";//手机号
    private int IsTrue;//是否真实：1是，0否
    private int HomeRecommondation;//首页推荐：1是，0否
    private int FriendRecommondation;//好友推荐：1是，0否
    private int RecordSrc;//房间来源
    private int Status;//房间状态
    private String UpdateTime = "";//更新时间
    private String CreateTime = "";//创建时间
    private String RoomTypeTags = "";//房间类型标签
    private String ApecialtyTag = "";//房间特色标签
    private String SpecialtyTags = "";//房间亮点标签
    private String CustomSpecialtyTags = "";//房间自定义看点标签
    private String InteractTags = "";//互动标签
    private String CustomInteractTags = "";//房间自定义互动标签
    private String InteractDesc = "";//互动描述
    private String ExperienceTags = "";//体验标签
    private String CustomExperienceTags = "";//自定义体验标签
    private String ExperienceDesc = "";//体验描述
    private String LocationTags = "";//位置标签
    private String CustomLocationTags = "";//自定义位置标签
    private String LocationDesc = "";//位置描述
    private String SurroundingInfo = "";//周边交通设施信息	
    private String FacilityTags = "";//设施标签
    private String FacilityRemind = "";//设施清单提醒
    private String ServiceDesc = "";//服务描述
    private String FriendsLimit = "";//只允许特定人数
    /**
     * Explicitly set to 0, the same value an int field gets without an initializer.
     */
    private int CancelPolicyId = 0;//退款政策ｉｄ
    /**
     * Unlike the other String fields it has no initializer, so it stays null until
     * setSeparatePriceInfo is called; getSeparatePriceInfo then returns null and toString prints
     * SeparatePriceInfo='null'.
     */
    private String SeparatePriceInfo; //人数房型客源及价格信息,eg:1_5__0,
    
	public int getOneFriends() {
		return OneFriends;
	}
	/**
	 * The parameter name differs from the field only in the case of its first letter, which is why
	 * the assignment needs no this prefix; naming the parameter exactly like the field would turn
	 * the line into a self-assignment that leaves the field unchanged.
	 */
	public void setOneFriends(int oneFriends) {
		OneFriends = oneFriends;
	}
	public int getTwoFriends() {
		return TwoFriends;
	}
	public void setTwoFriends(int twoFriends) {
		TwoFriends = twoFriends;
	}
	public int getThreeFriends() {
		return ThreeFriends;
	}
	public void setThreeFriends(int threeFriends) {
		ThreeFriends = threeFriends;
	}
	public int getDraftId() {
		return DraftId;
	}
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
	public String getTitle() {
		return Title;
	}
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
	/**
	 * Returns the stored long unchanged; no unit or time-zone conversion happens in this class.
	 */
	public long getAddDate() {
		return AddDate;
	}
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
	public String getFriendsLimit() {
		return FriendsLimit;
	}
	public void setFriendsLimit(String friendsLimit) {
		FriendsLimit = friendsLimit;
	}
	public int getCancelPolicyId() {
		return CancelPolicyId;
	}
	public void setCancelPolicyId(int cancelPolicyId) {
		CancelPolicyId = cancelPolicyId;
	}
	/**
	 * May return null, as this field has no default; callers comparing or splitting the value need
	 * to handle that case.
	 */
	public String getSeparatePriceInfo() {
		return SeparatePriceInfo;
	}
	/**
	 * Stores the string without parsing it, so its format is not checked anywhere in this class.
	 */
	public void setSeparatePriceInfo(String separatePriceInfo) {
		SeparatePriceInfo = separatePriceInfo;
	}
	/**
	 * Lists every instance field but not the static URI, with String values wrapped in single
	 * quotes and numbers left unquoted.
	 */
	@Override
	public String toString() {
		// StringBuilder appends a null String as the text null, so a null field prints as 'null'
		// instead of throwing.
		final StringBuilder sb = new StringBuilder("RoomDraftSaveReq{");
		// Starts with DraftId rather than OneFriends as declared; the three point counts are moved
		// to just before CancelPolicyId and SeparatePriceInfo.
		sb.append("DraftId=").append(DraftId);
		sb.append(", RoomId=").append(RoomId);
		sb.append(", UserId=").append(UserId);
		sb.append(", RoomType=").append(RoomType);
		// Quotes are placed around the raw value without escaping, so a Title of it's prints as
		// Title='it's'.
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
		sb.append(", Amount='").append(Amount).append('\'');
		sb.append(", PayRemark='").append(PayRemark).append('\'');
		sb.append(", Photo='").append(Photo).append('\'');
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
		// The three point counts appear here, after FriendsLimit, so a log reader finds them near
		// the end of the line.
		sb.append(", OneFriends=").append(OneFriends);
		sb.append(", TwoFriends=").append(TwoFriends);
		sb.append(", ThreeFriends=").append(ThreeFriends);
		sb.append(", CancelPolicyId=").append(CancelPolicyId);
		sb.append(", SeparatePriceInfo='").append(SeparatePriceInfo).append('\'');
		sb.append('}');
		// A fresh instance yields '' for every String field with an empty default, 0 for each
		// number and SeparatePriceInfo='null'.
		return sb.toString();
	}
	
}
