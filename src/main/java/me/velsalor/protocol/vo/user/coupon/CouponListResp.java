/*
 * Response wrapping a list of CouponInfoData, with the same field and text form as
 * CouponAllActivatedListResp.
 */
package me.velsalor.protocol.vo.user.coupon;

import java.util.List;

import me.velsalor.protocol.vo.common.CouponInfoData;

public class CouponListResp {
	private List<CouponInfoData> couponList;

	public List<CouponInfoData> getCouponList() {
		return couponList;
	}

	public void setCouponList(List<CouponInfoData> couponList) {
		this.couponList = couponList;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("CouponListResp{");
		// A null list prints as couponList=null inside the braces.
		sb.append("couponList=").append(couponList);
		sb.append('}');
		return sb.toString();
	}
}
