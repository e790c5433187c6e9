/*
 * Request that updates a room's four prices in one call, keyed by room id and sent to URI.
 */
package me.velsalor.protocol.vo.room.info;

/**
 * 更新房间价格
 */
public class RoomPriceUpdReq {
    public static final String URI = "/api/room/info/updPrice.do";

    private int roomId;
    /**
     * All four prices are ints, so fractional amounts can't be held; a price left unset reads 0,
     * the same as an explicit zero, so set all four before sending.
     */
    private int normalPrice;// 平日价
    private int weekendPrice;// 周末价
    /**
     * Set on its own rather than derived from normalPrice; a normal price of 100 does not imply a
     * weekly price of 700.
     */
    private int weeklyPrice;// 7天价
    private int monthlyPrice;// 30天价

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(int normalPrice) {
        this.normalPrice = normalPrice;
    }

    public int getWeekendPrice() {
        return weekendPrice;
    }

    public void setWeekendPrice(int weekendPrice) {
        this.weekendPrice = weekendPrice;
    }

    public int getWeeklyPrice() {
        return weeklyPrice;
    }

    public void setWeeklyPrice(int weeklyPrice) {
        this.weeklyPrice = weeklyPrice;
    }

    public int getMonthlyPrice() {
        return monthlyPrice;
    }

    public void setMonthlyPrice(int monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
    }
}
