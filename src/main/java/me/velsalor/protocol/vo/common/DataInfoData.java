/*
 * Holds eight int properties. Each is exposed through a getter whose @JsonProperty keeps the
 * capitalized field name as the JSON key, and a setter that stores the value without checks. The
 * class implements Serializable and has only the implicit default constructor, so every field
 * starts at 0 until it is set.
 */
package me.velsalor.protocol.vo.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class DataInfoData implements Serializable{
    private int MaxNum;
    private int BedNum;
    /**
     * RoomType here is an int, like the RoomType in CommitRoomData, but nothing in this class ties
     * the two together.
     */
    private int RoomType;
    private int WcNum;
    private int Kitchen;
    private int RoomSize;
    private int SharedRoomNum;
    private int SharedWcNum;

    @JsonProperty("MaxNum")
    public int getMaxNum() {
        return MaxNum;
    }

    public void setMaxNum(int maxNum) {
        MaxNum = maxNum;
    }

    @JsonProperty("BedNum")
    public int getBedNum() {
        return BedNum;
    }

    public void setBedNum(int bedNum) {
        BedNum = bedNum;
    }

    @JsonProperty("RoomType")
    public int getRoomType() {
        return RoomType;
    }

    public void setRoomType(int roomType) {
        RoomType = roomType;
    }

    @JsonProperty("WcNum")
    public int getWcNum() {
        return WcNum;
    }

    public void setWcNum(int wcNum) {
        WcNum = wcNum;
    }

    @JsonProperty("Kitchen")
    public int getKitchen() {
        return Kitchen;
    }

    public void setKitchen(int kitchen) {
        Kitchen = kitchen;
    }

    @JsonProperty("RoomSize")
    public int getRoomSize() {
        return RoomSize;
    }

    public void setRoomSize(int roomSize) {
        RoomSize = roomSize;
    }

    @JsonProperty("SharedRoomNum")
    public int getSharedRoomNum() {
        return SharedRoomNum;
    }

    public void setSharedRoomNum(int sharedRoomNum) {
        SharedRoomNum = sharedRoomNum;
    }

    @JsonProperty("SharedWcNum")
    public int getSharedWcNum() {
        return SharedWcNum;
    }

    public void setSharedWcNum(int sharedWcNum) {
        SharedWcNum = sharedWcNum;
    }

    @Override
    public String toString() {
        // toString lists RoomType before BedNum, so the printed order is not the declaration
        // order. A new instance prints DataInfoData{MaxNum=0, RoomType=0, BedNum=0, WcNum=0,
        // Kitchen=0, RoomSize=0, SharedRoomNum=0, SharedWcNum=0}.
        final StringBuilder sb = new StringBuilder("DataInfoData{");
        sb.append("MaxNum=").append(MaxNum);
        sb.append(", RoomType=").append(RoomType);
        sb.append(", BedNum=").append(BedNum);
        sb.append(", WcNum=").append(WcNum);
        sb.append(", Kitchen=").append(Kitchen);
        sb.append(", RoomSize=").append(RoomSize);
        sb.append(", SharedRoomNum=").append(SharedRoomNum);
        sb.append(", SharedWcNum=").append(SharedWcNum);
        sb.append('}');
        return sb.toString();
    }
}
