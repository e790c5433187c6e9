/*
 * Request body for per-day settings of a room. It carries the room id and all the per-day data
 * packed into one String, which is sent to URI without being parsed or checked here.
 */
package me.velsalor.protocol.vo.room.info;

/**
 * 房间分日设置
 */
public class RoomSeparatePriceUpdReq {

    public static final String URI = "/api/room/info/updSeparatePrice.do";

    //房源Id
    private int roomId;

    //分日设置
    private String separatePriceInfo;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * Any structure inside this String is left to the receiver. A null value prints as 'null' in
     * toString.
     */
    public String getSeparatePriceInfo() {
        return separatePriceInfo;
    }

    public void setSeparatePriceInfo(String separatePriceInfo) {
        this.separatePriceInfo = separatePriceInfo;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RoomSeparatePriceUpdReq{");
        sb.append("roomId=").append(roomId);
        sb.append(", separatePriceInfo='").append(separatePriceInfo).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
