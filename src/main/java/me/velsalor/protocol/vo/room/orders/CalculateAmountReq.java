/*
 * Request for the getmoney endpoint carrying a room id and a start and end pair held as longs,
 * unlike the int pair in CalcOrderTotalMoneyReq; every field is 0 until set.
 */
package me.velsalor.protocol.vo.room.orders;

public class CalculateAmountReq {
    public static final String URI = "/api/room/orders/getmoney";
    private int RoomId;
    /**
     * A long holds values beyond the int range; for example, 1500000000000 fits here but not in an
     * int field.
     */
    private long StartDate;
    private long EndDate;

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    public long getStartDate() {
        return StartDate;
    }

    public void setStartDate(long startDate) {
        StartDate = startDate;
    }

    public long getEndDate() {
        return EndDate;
    }

    public void setEndDate(long endDate) {
        EndDate = endDate;
    }

    @Override
    public String toString() {
        // For room 7 with start 1 and end 2, this yields CalculateAmountReq{RoomId=7, StartDate=1,
        // EndDate=2}.
        final StringBuilder sb = new StringBuilder("CalculateAmountReq{");
        sb.append("RoomId=").append(RoomId);
        sb.append(", StartDate=").append(StartDate);
        sb.append(", EndDate=").append(EndDate);
        sb.append('}');
        return sb.toString();
    }
}
