/*
 * Request for a room's already-booked days, keyed by one int room id and sent to URI.
 */
package me.velsalor.protocol.vo.room.info;

/**
 * 获取已预定的时间
 */
public class RoomOrderDayGetReq {
    public static final String URI = "/api/room/info/getOrderDay.do";

    private int roomId;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
