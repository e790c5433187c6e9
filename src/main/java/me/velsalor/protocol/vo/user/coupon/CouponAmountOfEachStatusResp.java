/*
 * Response holding three int coupon counts (activated, expiring, expired), each starting at 0,
 * with accessors and a text form listing all three.
 */
package me.velsalor.protocol.vo.user.coupon;

public class CouponAmountOfEachStatusResp {
	/**
	 * The explicit 0 matches Java's default, so a count that is never set still reads as 0.
	 */
	private int activatedAmount = 0;

	private int expiringAmount = 0;

	private int expiredAmount = 0;

	public int getActivatedAmount() {
		return activatedAmount;
	}

	public void setActivatedAmount(int activatedAmount) {
		this.activatedAmount = activatedAmount;
	}

	public int getExpiringAmount() {
		return expiringAmount;
	}

	public void setExpiringAmount(int expiringAmount) {
		this.expiringAmount = expiringAmount;
	}

	public int getExpiredAmount() {
		return expiredAmount;
	}

	public void setExpiredAmount(int expiredAmount) {
		this.expiredAmount = expiredAmount;
	}

	@Override
	public String toString() {
		// E.g. counts 3, 1 and 0 print as CouponAmountOfEachStatusResp{activatedAmount=3,
		// expiringAmount=1, expiredAmount=0}.
		final StringBuilder sb = new StringBuilder("CouponAmountOfEachStatusResp{");
		sb.append("activatedAmount=").append(activatedAmount);
		sb.append(", expiringAmount=").append(expiringAmount);
		sb.append(", expiredAmount=").append(expiredAmount);
		sb.append('}');
		return sb.toString();
	}
}
