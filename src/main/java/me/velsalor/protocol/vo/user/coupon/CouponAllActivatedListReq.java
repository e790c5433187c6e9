/*
 * Request with no fields, carrying only the activated coupon list path.
 */
package me.velsalor.protocol.vo.user.coupon;

public class CouponAllActivatedListReq {
	public static final String URI = "/api/user/coupon/getActivatedList.do";
}
