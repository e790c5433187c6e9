/*
 * Holds only a static URI string that names this request's endpoint path.
 */
package me.velsalor.protocol.vo.coupon;

/**
 * Description:优惠码申请请求
 */
public class CouponApplyGetReq {
    public static final String URI = "/api/user/coupon/apply/get.do";
}
