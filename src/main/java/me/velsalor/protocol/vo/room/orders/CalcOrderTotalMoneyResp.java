/*
 * Holds an order's computed total as a single boxed Float.
 */
package me.velsalor.protocol.vo.room.orders;

/**
 * 订单总价
 */
public class CalcOrderTotalMoneyResp {
    /**
     * Boxed Float, so it is null when unset, and auto-unboxing it to float then throws
     * NullPointerException.
     */
    private Float Total;

    public Float getTotal() {
        return Total;
    }

    public void setTotal(Float total) {
        Total = total;
    }
}
