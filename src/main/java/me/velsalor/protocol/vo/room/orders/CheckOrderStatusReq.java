/*
 * Request to check one order's status, keyed by an int order id and sent to URI.
 */
package me.velsalor.protocol.vo.room.orders;

/**
 * 检测订单状态
 */
public class CheckOrderStatusReq {
    public static final String URI = "/api/room/orders/checkStatus.do";

    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
