/*
 * Request for a payment notify address for one order and payment type, sent to URI.
 */
package me.velsalor.protocol.vo.room.orders;

/**
 * 获取支付回调地址
 */
public class GetNotifyUrlReq {
    public static final String URI = "/api/room/orders/getNotifyURL";

    private int OrdersId;
    /**
     * An int code whose values aren't listed here; it reads 0 when unset.
     */
    private int PayType;

    public int getOrdersId() {
        return OrdersId;
    }

    public void setOrdersId(int ordersId) {
        OrdersId = ordersId;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }
}
