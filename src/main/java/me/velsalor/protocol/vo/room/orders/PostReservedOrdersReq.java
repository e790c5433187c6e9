/*
 * Serializable booking request tied to the orders/comment endpoint path in URI. It carries a room
 * id, start and end as longs, a guest count, a float amount and two int payment codes. Each field
 * is set through its own setter without checks, and toString prints all seven in declaration
 * order.
 */
package me.velsalor.protocol.vo.room.orders;

import java.io.Serializable;

public class PostReservedOrdersReq implements Serializable {
    public static final String URI = "/api/room/orders/comment";

    private int RoomId;
    /**
     * Start and end are longs, as in CalculateAmountReq, rather than the ints used by RoomBookReq.
     */
    private long StartDate;
    private long EndDate;
    private int PeopleNum;
    /**
     * Amount is a float, so a value such as 0.1 is stored only approximately.
     */
    private float Amount;
    /**
     * PayStatus and PayType are raw int codes that read as 0 when unset.
     */
    private int PayStatus;
    private int PayType;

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

    public int getPeopleNum() {
        return PeopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        PeopleNum = peopleNum;
    }

    public float getAmount() {
        return Amount;
    }

    public void setAmount(float amount) {
        Amount = amount;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PostReservedOrdersReq{");
        sb.append("RoomId=").append(RoomId);
        sb.append(", StartDate=").append(StartDate);
        sb.append(", EndDate=").append(EndDate);
        sb.append(", PeopleNum=").append(PeopleNum);
        sb.append(", Amount=").append(Amount);
        sb.append(", PayStatus=").append(PayStatus);
        sb.append(", PayType=").append(PayType);
        sb.append('}');
        return sb.toString();
    }
}
