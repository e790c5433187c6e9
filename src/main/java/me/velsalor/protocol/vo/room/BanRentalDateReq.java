/*
 * Pairs a room id with a day given as free text, plus a static path in URI; toString prints both.
 */
package me.velsalor.protocol.vo.room;

public class BanRentalDateReq {

    public static final String URI = "/api/room/do/banday";

    private int RoomId;
    /**
     * Stored as given, with no date parsing or validation, so null or malformed text passes
     * through.
     */
    private String BanDay;

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    public String getBanDay() {
        return BanDay;
    }

    public void setBanDay(String banDay) {
        BanDay = banDay;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("BanRentalDateReq{");
        sb.append("RoomId=").append(RoomId);
        sb.append(", BanDay='").append(BanDay).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
