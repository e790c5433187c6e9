/*
 * Response holding one int usableAmount, which reads as 0 until set.
 */
package me.velsalor.protocol.vo.user.coupon;

public class CouponAmountOfUsableStatusResp {
	private int usableAmount;

	public int getUsableAmount() {
		return usableAmount;
	}

	public void setUsableAmount(int usableAmount) {
		this.usableAmount = usableAmount;
	}

	@Override
	public String toString() {
		// For usableAmount 4 this yields CouponAmountOfUsableStatusResp{usableAmount=4}.
		final StringBuilder sb = new StringBuilder("CouponAmountOfUsableStatusResp{");
		sb.append("usableAmount=").append(usableAmount);
		sb.append('}');
		return sb.toString();
	}
}
