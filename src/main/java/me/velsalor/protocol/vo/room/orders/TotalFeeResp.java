/*
 * Fee breakdown for one order: the original fee, a coupon id, the discount money and the resulting
 * total fee, all floats except the two ids. Nothing here computes totalFee from originalFee and
 * discountMoney, since each is set separately, and toString prints the five values in order.
 */
package me.velsalor.protocol.vo.room.orders;

public class TotalFeeResp {

    private int orderId;

    private float originalFee;

    /**
     * couponId reads as 0, the int default, when it was never set.
     */
    private int couponId;

    private float discountMoney;

    /**
     * As a float, totalFee is approximate; for example, 100.1f is stored as 100.09999847..., so
     * totals should be compared with a tolerance.
     */
    private float totalFee;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public float getOriginalFee() {
        return originalFee;
    }

    public void setOriginalFee(float originalFee) {
        this.originalFee = originalFee;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public float getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(float discountMoney) {
        this.discountMoney = discountMoney;
    }

    public float getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(float totalFee) {
        this.totalFee = totalFee;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TotalFeeResp{");
        sb.append("orderId=").append(orderId);
        sb.append(", originalFee=").append(originalFee);
        sb.append(", couponId=").append(couponId);
        sb.append(", discountMoney=").append(discountMoney);
        sb.append(", totalFee=").append(totalFee);
        sb.append('}');
        return sb.toString();
    }
}
