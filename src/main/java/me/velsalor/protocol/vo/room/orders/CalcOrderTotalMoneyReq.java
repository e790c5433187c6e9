/*
 * Request body that pairs a room id and a start and end value with the calcTotalMoney endpoint
 * path in URI. Callers fill it through setters, and toString prints all three fields in
 * declaration order.
 */
package me.velsalor.protocol.vo.room.orders;

public class CalcOrderTotalMoneyReq {
    public static final String URI = "/api/room/orders/calcTotalMoney.do";
    private int RoomId;
    /**
     * Start and end are plain ints, so neither can exceed 2147483647, and a field that is never
     * set stays 0.
     */
    private int StartDate;
    private int EndDate;

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    public int getStartDate() {
        return StartDate;
    }

    public void setStartDate(int startDate) {
        StartDate = startDate;
    }

    public int getEndDate() {
        return EndDate;
    }

    public void setEndDate(int endDate) {
        EndDate = endDate;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CalcOrderTotalMoneyReq{");
        sb.append("RoomId=").append(RoomId);
        sb.append(", StartDate=").append(StartDate);
        sb.append(", EndDate=").append(EndDate);
        sb.append('}');
        return sb.toString();
    }
}
