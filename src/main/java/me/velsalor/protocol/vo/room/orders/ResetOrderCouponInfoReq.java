/*
 * Request to clear the coupon attached to one order, keyed by an int order id and sent to URI.
 */
package me.velsalor.protocol.vo.room.orders;

/**
 * 重置订单的优惠券
 */
public class ResetOrderCouponInfoReq {
    public static final String URI = "/api/room/orders/resetCouponInfo.do";

    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
