/*
 * Deprecated request that carries only an order id, paired with the cancelNote endpoint path in
 * URI.
 */
package me.velsalor.protocol.vo.room.orders;

@Deprecated
public class CancelNoteReq {
    public static final String URI = "/api/room/orders/cancelNote";
    private int OrdersId;

    public int getOrdersId() {
        return OrdersId;
    }

    public void setOrdersId(int ordersId) {
        OrdersId = ordersId;
    }
}
