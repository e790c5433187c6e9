/*
 * Request for one page of coupons filtered by type, sent to URI.
 */
package me.velsalor.protocol.vo.user.coupon;

/**
 * 优惠券列表
 */
public class CouponListReq {
	public static final String URI = "/api/user/coupon/list.do";

	/**
	 * A byte, so values span -128 to 127, and an int argument needs a cast, e.g. setType((byte)
	 * 2).
	 */
	private byte type;
	private int currPage;
	private int pageSize;

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public int getCurrPage() {
		return currPage;
	}

	public void setCurrPage(int currPage) {
		this.currPage = currPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
