/*
 * Request that names an order by its order number string for the postwx endpoint; toString shows
 * OrdersNum quoted, or 'null' when it was never set.
 */
package me.velsalor.protocol.vo.room.orders;

public class PostWxReq {
    public static final String URI = "/api/room/orders/postwx";
    private String OrdersNum;

    public String getOrdersNum() {
        return OrdersNum;
    }

    public void setOrdersNum(String ordersNum) {
        OrdersNum = ordersNum;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PostWxReq{");
        sb.append("OrdersNum='").append(OrdersNum).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
