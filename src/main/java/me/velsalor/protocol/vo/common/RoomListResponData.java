/*
 * Summarizes one room for a list response: ID, title, type, price, address, photos, room data and
 * a per-period price map. Getters carry capitalized @JsonProperty names, so the JSON keys match
 * the other annotated classes in this package. This class is not Serializable.
 */
package me.velsalor.protocol.vo.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

public class RoomListResponData{

    /**
     * 房间ID
     */
    private int RoomId;

    /**
     * 房源标题
     */
    private String Title;

    /**
     * 房源类型
     */
    private int RoomType;

    /**
     * 房款
     */
    private AmountData Amount;

    /**
     * 地址标识
     */
    private AddressInfoData AddressInfo;

    /**
     * 房源图片
     */
    private List<String> Photo;

    /**
     * 房源数据：卧室数等
     */
    private DataInfoData DataInfo;

    /**
     * 不同时间段的费用
     */
    private Map<String,Integer> separatePriceInfo;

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

    /**
     * RoomType is an int here, while RoomListData keeps it as a String.
     */
    @JsonProperty("RoomType")
    public int getRoomType() {
        return RoomType;
    }

    public void setRoomType(int roomType) {
        RoomType = roomType;
    }

    @JsonProperty("Amount")
    public AmountData getAmount() {
        return Amount;
    }

    public void setAmount(AmountData amount) {
        Amount = amount;
    }

    @JsonProperty("AddressInfo")
    public AddressInfoData getAddressInfo() {
        return AddressInfo;
    }

    public void setAddressInfo(AddressInfoData addressInfo) {
        AddressInfo = addressInfo;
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

    /**
     * The field is lowercase separatePriceInfo, unlike its neighbours. The annotation still
     * exposes it under the capitalized key "SeparatePriceInfo".
     */
    @JsonProperty("SeparatePriceInfo")
    public Map<String, Integer> getSeparatePriceInfo() {
        return separatePriceInfo;
    }

    /**
     * The parameter shadows the field of the same name, so this. is required. Without it, the
     * assignment would only overwrite the parameter and the field would stay null.
     */
    public void setSeparatePriceInfo(Map<String, Integer> separatePriceInfo) {
        this.separatePriceInfo = separatePriceInfo;
    }

    /**
     * Labels the map as "separatePriceInfo" with a lowercase s, following the field name rather
     * than the JSON key.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RoomListResponData{");
        sb.append("RoomId=").append(RoomId);
        sb.append(", Title='").append(Title).append('\'');
        sb.append(", RoomType=").append(RoomType);
        sb.append(", Amount=").append(Amount);
        sb.append(", AddressInfo=").append(AddressInfo);
        sb.append(", Photo=").append(Photo);
        sb.append(", DataInfo=").append(DataInfo);
        sb.append(", separatePriceInfo=").append(separatePriceInfo);
        sb.append('}');
        return sb.toString();
    }
}
