/*
 * Request for an order's total fee given an order id and a coupon id, sent to URI.
 */
package me.velsalor.protocol.vo.room.orders;

/**
 * Names match TotalFeeResp.
 */
public class TotalFeeReq {
    public static final String URI = "/api/room/orders/calcTotalFee.do";

    private int orderId;
    /**
     * Primitive int, so "no coupon" can only be 0 or another agreed value, never null.
     */
    private int couponId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }
}
