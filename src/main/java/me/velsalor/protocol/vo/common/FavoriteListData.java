/*
 * Holds one list entry that combines room fields (id, type, title, photos, nested DataInfo,
 * AddressInfo and Amount, add date, count) with a person's name, avatar, sex and status, plus the
 * int flags IsFavorite, IsBan and IsTrue. Each getter carries @JsonProperty with the capitalized
 * field name, so Jackson reads and writes keys such as RoomId instead of the roomId it would
 * derive from getRoomId, and the plain setters share those property names. toString dumps every
 * field for logging.
 */
package me.velsalor.protocol.vo.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class FavoriteListData implements Serializable {
    /**
     * Primitive ints stay 0 when their key is absent from the JSON, because Jackson then never
     * calls the setter; under Jackson's default settings a JSON null for them is also read as 0.
     */
    private int RoomId;
    private String Avatar;
    private String TrueName;
    private String UserStatus;
    private int Sex;
    private String Title;
    private int RoomType;
    /**
     * Photo holds the list reference as given; getPhoto returns that same list, so changes made
     * through it show up in this object.
     */
    private List<String> Photo;
    private DataInfoData DataInfo;
    private AddressInfoData AddressInfo;

    private AmountData Amount;
    /**
     * AddDate is kept as raw text; no date parsing happens in this class.
     */
    private String AddDate;
    private int IsFavorite;
    private int Count;
    private int IsBan;//封禁状态
    private int IsTrue;

    /**
     * Not part of the capitalized key set: it is exposed under the lowercase key position and
     * stays 0 until setPosition is called or the JSON supplies it.
     */
    private int position;//位置


    @JsonProperty("RoomId")
    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    @JsonProperty("Avatar")
    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    @JsonProperty("TrueName")
    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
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

    @JsonProperty("Photo")
    public List<String> getPhoto() {
        return Photo;
    }

    public void setPhoto(List<String> photo) {
        Photo = photo;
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

    @JsonProperty("Amount")
    public AmountData getAmount() {
        return Amount;
    }

    public void setAmount(AmountData amount) {
        Amount = amount;
    }

    @JsonProperty("AddDate")
    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    @JsonProperty("IsFavorite")
    public int getIsFavorite() {
        return IsFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        IsFavorite = isFavorite;
    }

    @JsonProperty("Count")
    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    @JsonProperty("UserStatus")
    public String getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(String userStatus) {
        UserStatus = userStatus;
    }

    @JsonProperty("IsBan")
    public int getIsBan() {
        return IsBan;
    }

    public void setIsBan(int isBan) {
        IsBan = isBan;
    }

    @JsonProperty("Sex")
    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    @JsonProperty("IsTrue")
    public int getIsTrue() {
        return IsTrue;
    }

    public void setIsTrue(int isTrue) {
        IsTrue = isTrue;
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
        // Strings are wrapped in single quotes while nested objects and lists use their own
        // toString, so a null title prints as Title='null' but a null Amount prints as
        // Amount=null.
        final StringBuilder sb = new StringBuilder("FavoriteListData{");
        sb.append("RoomId=").append(RoomId);
        sb.append(", Avatar='").append(Avatar).append('\'');
        sb.append(", TrueName='").append(TrueName).append('\'');
        sb.append(", UserStatus='").append(UserStatus).append('\'');
        sb.append(", Sex=").append(Sex);
        sb.append(", Title='").append(Title).append('\'');
        sb.append(", RoomType=").append(RoomType);
        sb.append(", Photo=").append(Photo);
        sb.append(", DataInfo=").append(DataInfo);
        sb.append(", AddressInfo=").append(AddressInfo);
        sb.append(", Amount=").append(Amount);
        sb.append(", AddDate='").append(AddDate).append('\'');
        sb.append(", IsFavorite=").append(IsFavorite);
        sb.append(", Count=").append(Count);
        sb.append(", IsBan=").append(IsBan);
        sb.append(", IsTrue=").append(IsTrue);
        sb.append(", position=").append(position);
        sb.append('}');
        return sb.toString();
    }
}
