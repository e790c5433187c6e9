/*
 * Request with no fields, carrying only the getAllAmount coupon path.
 */
package me.velsalor.protocol.vo.user.coupon;

public class CouponAmountOfEachStatusReq {
	public static final String URI = "/api/user/coupon/getAllAmount.do";
}
