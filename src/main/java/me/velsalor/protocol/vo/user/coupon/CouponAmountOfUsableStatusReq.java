/*
 * Request keyed by one int order id and sent to URI; an unset id reads 0.
 */
package me.velsalor.protocol.vo.user.coupon;

/**
 * Usable coupon count for one order.
 */
public class CouponAmountOfUsableStatusReq {
	public static final String URI = "/api/user/coupon/getUsableAmount.do";

	private int orderId;

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
}
