/*
 * Holds only a static URI string that names this request's endpoint path.
 */
package me.velsalor.protocol.vo.coupon;

public class CouponApplyCheckReq {
    public static final String URI = "/api/user/coupon/apply/chk.do";
}
