/*
 * Response wrapping a list of CouponInfoData, with the same shape as CouponListResp.
 */
package me.velsalor.protocol.vo.user.coupon;

import java.util.List;

import me.velsalor.protocol.vo.common.CouponInfoData;

public class CouponAllActivatedListResp {
	private List<CouponInfoData> couponList;

	public List<CouponInfoData> getCouponList() {
		return couponList;
	}

	public void setCouponList(List<CouponInfoData> couponList) {
		this.couponList = couponList;
	}

	@Override
	public String toString() {
		// A null list prints as CouponAllActivatedListResp{couponList=null}; otherwise each
		// element's own toString is used.
		final StringBuilder sb = new StringBuilder("CouponAllActivatedListResp{");
		sb.append("couponList=").append(couponList);
		sb.append('}');
		return sb.toString();
	}
}
