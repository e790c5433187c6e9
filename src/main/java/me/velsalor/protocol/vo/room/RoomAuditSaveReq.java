/*
 * Holds a room listing as it is sent to the audit save endpoint. It is a mutable bean whose
 * setters store each value unchanged and whose getters return it. The codes and tag lists are kept
 * as ints or Strings, with their meanings given in the field comments, but nothing here checks
 * that a value is in those lists or that a tag string uses the stated ^ separator. Every String
 * field except SeparatePriceInfo starts as an empty string, and toString writes all fields on one
 * line in declaration order.
 */
package me.velsalor.protocol.vo.room;

/**
 * 房源上传信息,这个应用用户输入房源信息进行上传到服务端
 *
 */
public class RoomAuditSaveReq {
	/**
	 * Static path constant that callers can read without an instance; this class never uses it
	 * itself.
	 */
	public static final String URI = "/api/room/audit/save.do";
	/**
	 * Because an int starts at 0, leaving setDraftId uncalled gives the new-draft value described
	 * in the comment to the right.
	 */
	private int DraftId;//草稿主键Id，默认为0,若存在,则表示更新
	private int RoomId;//房间表主键id
	private int UserId;//房东用户id
	private int RoomType;//房型
	private String Title = "";//约房标题
	private String DataInfo = "";//约房时间信息
	private String AddressInfo = "";//约房地址信息
	/**
	 * The coordinate pair is one String that the class neither splits nor checks, so its layout is
	 * whatever the caller supplies.
	 */
	private String LatAndLng = "";
	private String BathroomInfo = "";//浴室信息
	private String OtherInfo = "";//游玩和运动等其他信息
	private String ServiceInfo = "";//服务信息
	private String ReceptionTime = "";//接待时间
	private int SexLimit;//性别限制，0不限，1男，2女
	/**
	 * EndTime is an int while AddDate below is a long, so the two time values have different
	 * ranges; neither is converted here.
	 */
	private int EndTime;//截止时间
	private int PayStatus;//收费状态：0为不收费，1为收费，2为实价，3为活动价，4为多重价格
	private String RoomTag = "";//约房标签
	private String RoomDesc = "";//约房描述
	private String Amount = "";//同行费用
	private String PayRemark = "";//付费说明
	private String Photo = "";//封面图片	
	/**
	 * This is the only long field; it defaults to 0 and, unlike UpdateTime, is held as a number
	 * rather than as text.
	 */
	private long AddDate;
	private String BanDay = "";
	private int IsBan;//封禁状态: 0为正常，1为预封禁，2为封禁
	private String Mobile = "";//房源发布者手机号
	private int IsTrue;//可信状态：0为否，1为待认证，2为已认证
	private int HomeRecommondation;//首页推荐状态：0为否，1为备选，2为推荐
	private int FriendRecommondation;//闺蜜推荐状态：0为否，1为备选，2为推荐 
	private int RecordSrc;//备案渠道：备案渠道：1为后台自主备案，2为热线提交备案，3为网站提交备案，4为公委会备案，5为其他
	/**
	 * The explicit 0 equals the int default and is the draft state in the list to the right, so
	 * every new instance starts as a draft until setStatus changes it.
	 */
	private int Status = 0;//审核状态：0为草稿，1为待审核，2为审核成功，3为审核失败， 4为已删除
	/**
	 * The modification time is kept as free text, and nothing here sets or formats it; it changes
	 * only through setUpdateTime.
	 */
	private String UpdateTime = "";//修改时间
	/**
	 * Held as a String although the listed codes are numbers, so how one or more codes are written
	 * into the text is left to the caller and to whatever reads it.
	 */
	private String RoomTypeTags = "";//房型标签：0为一居室，1为二居室，2为三居室，4为复式，8为别墅，16为标准单间，32为榻榻米单间，64其他
	private String ApecialtyTag = "";//特色认证标签：1为专车接站，2为专人接送，4为户外运动，8为一价全包，16为免费请喝茶，32为上网用品
	private String SpecialtyTags = "";//特色兴趣标签：0为吃喝小能手，1为我是车神，2为活动组织者，4为吉他太阳，8为战斗英雄
	/**
	 * Nothing in this class splits on ^ or enforces the length limits given in these comments;
	 * each setter accepts any string, including null.
	 */
	private String CustomSpecialtyTags = "";//自定义特色标签，以^分隔
	private String InteractTags = "";//互动标签：0为素食餐礼，1为点餐烧烤等，2为交流聚会
	private String CustomInteractTags = "";//自定义互动标签，以^分隔
	private String InteractDesc = "";//互动描述，不超过2000字
	private String ExperienceTags = "";//体验标签：1为棋牌麻将，2为VR/密室逃脱，4为桌游游戏，8为KTV/影音
	private String CustomExperienceTags = "";//自定义体验标签，以^分隔,限制7个字符
	private String ExperienceDesc = "";//体验描述，不超过200字
	private String LocationTags = "";//位置标签，1为校内宿舍，2为近地铁口，4为通宵商铺，8城中村内
	private String CustomLocationTags = "";//自定义位置标签，以^分隔，限制7个字符
	private String LocationDesc = "";//位置描述，不超过200字
	private String SurroundingInfo = "";//周边美食景区，不超过200字
	private String FacilityTags = "";//配套设施月标签：0为洗发水(钜惠)，1为浴液  (钜惠)，2为淋浴器，3为浴巾 (钜惠)，4为，毛巾 (钜惠)，5为茶柟 (钜惠)，6为面板 (钜惠)，7为足浴盆，8为空调 (钜惠)，9为台式电脑，10为充电器 (钜惠)，11为Wifi (钜惠)
								//12为充电宝为拖鞋 (钜惠)，14为插座 (钜惠)，15为窗帘，16为床上用品，17为吹风机，18为路由器，19为牙具
	private String FacilityRemind = "";//配套剩余说明，不超过200字
	private String ServiceDesc = "";//接待说明，不超过200字。
	/**
	 * FriendsLimit uses the same 0, 1, 2 codes as the int SexLimit but is stored as a String, so
	 * comparing the two needs a conversion.
	 */
	private String FriendsLimit = "";//闺蜜限制：0为不限，1为男，2为女
	/**
	 * These three ints start at 0 and are set independently of one another; nothing here ties them
	 * to FriendsLimit.
	 */
	private int OneFriends;
	private int TwoFriends;
	private int ThreeFriends;
	/**
	 * The explicit 0 is the same as the int default, so an instance where setCancelPolicyId is
	 * never called sends 0.
	 */
	private int CancelPolicyId = 0;//取消政策
	/**
	 * Unlike the other String fields, this one has no initial value, so it is null until set and
	 * getSeparatePriceInfo can return null.
	 */
	private String SeparatePriceInfo;//多重价格类型

	/**
	 * The getters and setters below pass references straight in and out, so a setter can replace
	 * an empty-string default with null and the getter will then return null.
	 */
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

	/**
	 * Accepts any int, including values outside the 0 to 4 states listed on the field; keeping to
	 * those states is up to the caller.
	 */
	public void setStatus(int status) {
		Status = status;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}

	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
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

	public int getOneFriends() {
		return OneFriends;
	}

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

	public int getCancelPolicyId() {
		return CancelPolicyId;
	}

	public void setCancelPolicyId(int cancelPolicyId) {
		CancelPolicyId = cancelPolicyId;
	}

	public String getSeparatePriceInfo() {
		return SeparatePriceInfo;
	}

	/**
	 * Passing null leaves the field in the same state as a freshly built instance.
	 */
	public void setSeparatePriceInfo(String separatePriceInfo) {
		SeparatePriceInfo = separatePriceInfo;
	}

	/**
	 * Builds one line in field declaration order. String values are wrapped in single quotes and
	 * numbers are not. On a new instance, for example, it shows DraftId=0, and SeparatePriceInfo
	 * appears as 'null', because StringBuilder.append writes the text null for a null String.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("RoomAuditSaveReq{");
		sb.append("DraftId=").append(DraftId);
		sb.append(", RoomId=").append(RoomId);
		sb.append(", UserId=").append(UserId);
		sb.append(", RoomType=").append(RoomType);
		// A String set to null prints here as 'null', the same as the text null, so the output
		// cannot tell the two apart.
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
		sb.append(", OneFriends=").append(OneFriends);
		sb.append(", TwoFriends=").append(TwoFriends);
		sb.append(", ThreeFriends=").append(ThreeFriends);
		sb.append(", CancelPolicyId=").append(CancelPolicyId);
		// This is the last field, so the closing brace appended next ends the string directly
		// after its quote.
		sb.append(", SeparatePriceInfo='").append(SeparatePriceInfo).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
