/*
 * Holds one row of a user's own room listings as a serializable value object: draft and room IDs,
 * owner, title, price, ban state, photos and timestamps. Each getter carries @JsonProperty with
 * the capitalized field name, so Jackson reads and writes keys such as "DraftId" rather than the
 * default "draftId". The unannotated setters join the same property through their shared bean
 * name. Nested types such as AmountData are serialized through their own mappings, and toString
 * prints every field for logging.
 */
package me.velsalor.protocol.vo.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 房源列表信息
 */
public class MyRoomListData implements Serializable {

    /**
     * 草稿ID
     */
    private int DraftId;

    /**
     * 房间ID
     */
    private int RoomId;

    /**
     * 发布者用户ID
     */
    private int UserId;

    /**
     * 房源标题
     */
    private String Title;

    /**
     * 房款
     */
    private AmountData Amount;

    /**
     * 是否禁言可修改房源
     */
    private int IsBan;

    /**
     * 实名认证
     */
    private int IsTrue;

    /**
     * 房源状态
     */
    private int Status;

    /**
     * 房源图片
     */
    private List<String> Photo;

    /**
     * 禁言数组
     */
    private List<String> BanDay;

    /**
     * 最后修改时间
     */
    private String UpdateTime;

    /**
     * 时间戳
     * */
    private long AddDate;

    /**
     * Maps String keys to Integer values. RoomListResponData uses the same JSON key and describes
     * it there as prices for different time periods. The field stays null when the key is absent,
     * and toString then prints "SeparatePriceInfo=null".
     */
    private Map<String ,Integer> SeparatePriceInfo;


    /**
     * Without this annotation Jackson would derive "draftId" from the getter name, and the key
     * would no longer match the capitalized JSON keys.
     */
    @JsonProperty("DraftId")
    public int getDraftId() {
        return DraftId;
    }

    public void setDraftId(int draftId) {
        DraftId = draftId;
    }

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

    @JsonProperty("Title")
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @JsonProperty("Amount")
    public AmountData getAmount() {
        return Amount;
    }

    public void setAmount(AmountData amount) {
        Amount = amount;
    }

    @JsonProperty("IsBan")
    public int getIsBan() {
        return IsBan;
    }

    public void setIsBan(int isBan) {
        IsBan = isBan;
    }

    @JsonProperty("IsTrue")
    public int getIsTrue() {
        return IsTrue;
    }

    public void setIsTrue(int isTrue) {
        IsTrue = isTrue;
    }

    @JsonProperty("Status")
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    @JsonProperty("Photo")
    public List<String> getPhoto() {
        return Photo;
    }

    public void setPhoto(List<String> photo) {
        Photo = photo;
    }

    @JsonProperty("BanDay")
    public List<String> getBanDay() {
        return BanDay;
    }

    public void setBanDay(List<String> banDay) {
        BanDay = banDay;
    }

    @JsonProperty("UpdateTime")
    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    /**
     * AddDate is a numeric long here, while UpdateTime is kept as a preformatted String. An absent
     * AddDate deserializes to 0, not null.
     */
    @JsonProperty("AddDate")
    public long getAddDate() {
        return AddDate;
    }

    public void setAddDate(long addDate) {
        AddDate = addDate;
    }

    @JsonProperty("SeparatePriceInfo")
    public Map<String, Integer> getSeparatePriceInfo() {
        return SeparatePriceInfo;
    }

    public void setSeparatePriceInfo(Map<String, Integer> separatePriceInfo) {
        SeparatePriceInfo = separatePriceInfo;
    }

    /**
     * String fields are wrapped in single quotes, and a null shows as 'null', for example
     * Title='null'. Nested objects and lists rely on their own toString.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MyRoomListData{");
        sb.append("DraftId=").append(DraftId);
        sb.append(", RoomId=").append(RoomId);
        sb.append(", UserId=").append(UserId);
        sb.append(", Title='").append(Title).append('\'');
        sb.append(", Amount=").append(Amount);
        sb.append(", IsBan=").append(IsBan);
        sb.append(", IsTrue=").append(IsTrue);
        sb.append(", Status=").append(Status);
        sb.append(", Photo=").append(Photo);
        sb.append(", BanDay=").append(BanDay);
        sb.append(", UpdateTime='").append(UpdateTime).append('\'');
        sb.append(", AddDate=").append(AddDate);
        sb.append(", SeparatePriceInfo=").append(SeparatePriceInfo);
        sb.append('}');
        return sb.toString();
    }
}
