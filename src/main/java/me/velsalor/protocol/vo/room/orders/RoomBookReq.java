/*
 * Booking request tied to the post.do endpoint path in URI, carrying a room id, start and end as
 * ints, and a guest count. All fields default to 0 until set, and toString prints the four in
 * order.
 */
package me.velsalor.protocol.vo.room.orders;

public class RoomBookReq {
    public static final String URI = "/api/room/orders/post.do";
    private int RoomId;
    /**
     * Unlike in PostReservedOrdersReq, these dates are ints limited to 2147483647, so a long value
     * above that cannot be stored without a narrowing cast.
     */
    private int StartDate;
    private int EndDate;
    private int PeopleNum;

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

    public int getPeopleNum() {
        return PeopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        PeopleNum = peopleNum;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RoomBookReq{");
        sb.append("RoomId=").append(RoomId);
        sb.append(", StartDate=").append(StartDate);
        sb.append(", EndDate=").append(EndDate);
        sb.append(", PeopleNum=").append(PeopleNum);
        sb.append('}');
        return sb.toString();
    }
}
