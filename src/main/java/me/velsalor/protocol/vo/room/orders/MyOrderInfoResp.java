/*
 * Serializable record of one order in the caller's order list. It holds ids, status codes, room
 * and guest details, a check-in range, money figures, lists of booked and banned days, a nested
 * AddressInfoData, two comment markers, a notify URL and a cancel policy id. Every member is a
 * private field with a plain getter and setter, so the class adds no logic and returns values
 * exactly as they were set. Money types are mixed: Money is a String, while Commission, Income,
 * Discount and TotalFee are floats.
 */
package me.velsalor.protocol.vo.room.orders;

import java.io.Serializable;
import java.util.List;

import me.velsalor.protocol.vo.common.AddressInfoData;

public class MyOrderInfoResp implements Serializable {
    private int OrdersId;
    /**
     * Orders is a String kept apart from the numeric OrdersId; the two are set independently and
     * nothing links them.
     */
    private String Orders;
    private int OrdersType;
    /**
     * Status and OrdersType are raw int codes; nothing here limits their range, and an unset value
     * reads as 0.
     */
    private int Status;
    private int RoomId;
    private int UserId;
    private int MaskId;
    private String RoomTitle;
    private String GuestName;//房客名
    /**
     * GuestStatus is free text, unlike the int Status code.
     */
    private String GuestStatus;
    private String Phone;
    private int FriendsLine;
    /**
     * 入住开始时间
     */
    private String CheckStartTime;
    /**
     * 入住结束时间
     */
    private String CheckEndTime;
    /**
     * CheckNum and PeopleNum are separate counts, and each is 0 until set.
     */
    private int CheckNum;
    private int PeopleNum;
    /**
     * 实际付款 = 实际到账
     */
    private String Money;
    /**
     * Float amounts are binary approximations; for example, 0.1f is stored as
     * 0.100000001490116..., so comparisons between these values need a tolerance.
     */
    private float Commission;
    private String OrdersTime;
    private float Income;
    /**
     * OrdersDay and BanDay hold day strings exactly as given; either stays null if never set, and
     * an empty list is distinct from null.
     */
    private List<String> OrdersDay;
    private List<String> BanDay;

    /**
     * AddressInfo is held by reference, so the getter hands back the same object and any change
     * made through it shows up here.
     */
    private AddressInfoData AddressInfo;

    /**
     * MasterComment and SlaveComment are plain ints with no range check, defaulting to 0.
     */
    private int MasterComment;
    private int SlaveComment;

    private String NotifyUrl;
    /**
     * 调价金额
     */
    private float Discount;
    /**
     * 总价。优惠过后的结果
     */
    private float TotalFee;

    /**
     * Only the id of the cancel policy is kept; the policy's terms are not part of this record.
     */
    private int CancelPolicyId;

    public int getOrdersId() {
        return OrdersId;
    }

    public void setOrdersId(int ordersId) {
        OrdersId = ordersId;
    }

    public String getOrders() {
        return Orders;
    }

    public void setOrders(String orders) {
        Orders = orders;
    }

    public int getOrdersType() {
        return OrdersType;
    }

    public void setOrdersType(int ordersType) {
        OrdersType = ordersType;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getMaskId() {
        return MaskId;
    }

    public void setMaskId(int maskId) {
        MaskId = maskId;
    }

    public String getRoomTitle() {
        return RoomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        RoomTitle = roomTitle;
    }

    public String getGuestName() {
        return GuestName;
    }

    public void setGuestName(String guestName) {
        GuestName = guestName;
    }

    public String getGuestStatus() {
        return GuestStatus;
    }

    public void setGuestStatus(String guestStatus) {
        GuestStatus = guestStatus;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getFriendsLine() {
        return FriendsLine;
    }

    public void setFriendsLine(int friendsLine) {
        FriendsLine = friendsLine;
    }

    public String getCheckStartTime() {
        return CheckStartTime;
    }

    public void setCheckStartTime(String checkStartTime) {
        CheckStartTime = checkStartTime;
    }

    public String getCheckEndTime() {
        return CheckEndTime;
    }

    public void setCheckEndTime(String checkEndTime) {
        CheckEndTime = checkEndTime;
    }

    public int getCheckNum() {
        return CheckNum;
    }

    public void setCheckNum(int checkNum) {
        CheckNum = checkNum;
    }

    public int getPeopleNum() {
        return PeopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        PeopleNum = peopleNum;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public float getCommission() {
        return Commission;
    }

    public void setCommission(float commission) {
        Commission = commission;
    }

    public String getOrdersTime() {
        return OrdersTime;
    }

    public void setOrdersTime(String ordersTime) {
        OrdersTime = ordersTime;
    }

    public float getIncome() {
        return Income;
    }

    public void setIncome(float income) {
        Income = income;
    }

    public List<String> getOrdersDay() {
        // Returns the stored list itself, so a caller that modifies it changes this object's
        // state.
        return OrdersDay;
    }

    public void setOrdersDay(List<String> ordersDay) {
        OrdersDay = ordersDay;
    }

    public List<String> getBanDay() {
        return BanDay;
    }

    public void setBanDay(List<String> banDay) {
        BanDay = banDay;
    }

    public AddressInfoData getAddressInfo() {
        return AddressInfo;
    }

    public void setAddressInfo(AddressInfoData addressInfo) {
        AddressInfo = addressInfo;
    }

    public int getMasterComment() {
        return MasterComment;
    }

    public void setMasterComment(int masterComment) {
        MasterComment = masterComment;
    }

    public int getSlaveComment() {
        return SlaveComment;
    }

    public void setSlaveComment(int slaveComment) {
        SlaveComment = slaveComment;
    }

    public String getNotifyUrl() {
        return NotifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        NotifyUrl = notifyUrl;
    }

    public float getDiscount() {
        return Discount;
    }

    public void setDiscount(float discount) {
        Discount = discount;
    }

    public float getTotalFee() {
        return TotalFee;
    }

    public void setTotalFee(float totalFee) {
        TotalFee = totalFee;
    }

    public int getCancelPolicyId() {
        return CancelPolicyId;
    }

    public void setCancelPolicyId(int cancelPolicyId) {
        CancelPolicyId = cancelPolicyId;
    }
}
