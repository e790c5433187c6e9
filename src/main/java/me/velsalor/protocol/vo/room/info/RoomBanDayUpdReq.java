/*
 * Request body for the ban-day update URI. It pairs a room id with banDay, which is kept as a
 * String and not parsed here, so its date format rests with the two ends. An unset roomId arrives
 * as 0.
 */
package me.velsalor.protocol.vo.room.info;

/**
 * 更新房间锁定信息
 */
public class RoomBanDayUpdReq {

    public static final String URI = "/api/room/info/updBanDay.do";

    //房源Id
    private int roomId;

    //锁定日期
    private String banDay;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getBanDay() {
        return banDay;
    }

    public void setBanDay(String banDay) {
        this.banDay = banDay;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RoomBanDayUpdReq{");
        sb.append("roomId=").append(roomId);
        sb.append(", banDay='").append(banDay).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
