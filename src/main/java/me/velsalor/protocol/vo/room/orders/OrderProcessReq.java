/*
 * Request that applies a status to one order, sent to URI; the int Status values aren't defined in
 * this class and read 0 if unset.
 */
package me.velsalor.protocol.vo.room.orders;

/**
 * 处理订单
 */
public class OrderProcessReq {
    public static final String URI = "/api/room/orders/process.do";

    private int OrdersId;
    private int Status;

    public int getOrdersId() {
        return OrdersId;
    }

    public void setOrdersId(int ordersId) {
        OrdersId = ordersId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
