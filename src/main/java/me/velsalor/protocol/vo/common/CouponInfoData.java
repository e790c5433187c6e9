/*
 * Serializable holder for one coupon. It holds the id and title, the discount type by name and its
 * amount, the spend it needs, its valid period and a status code.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;

/**
 * Field names are lowerCamel, as in CouponListResp.
 */
public class CouponInfoData implements Serializable {
    private int id;
    private String title;
    private String discountTypeName;
    /**
     * discount is a whole number; how it is applied depends on the discount type and is not worked
     * out here.
     */
    private int discount;
    /**
     * usablePrice is a boxed Float and may be null; unboxing it into a float then throws a
     * NullPointerException.
     */
    private Float usablePrice;// 满多少可用
    /**
     * startTime and endTime are milliseconds since the epoch.
     */
    private long startTime;
    private long endTime;
    /**
     * statusDesc is an int code, not text.
     */
    private int statusDesc;// 3未使用, 6已过期

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDiscountTypeName() {
        return discountTypeName;
    }

    public void setDiscountTypeName(String discountTypeName) {
        this.discountTypeName = discountTypeName;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public Float getUsablePrice() {
        return usablePrice;
    }

    public void setUsablePrice(Float usablePrice) {
        this.usablePrice = usablePrice;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(int statusDesc) {
        this.statusDesc = statusDesc;
    }
}
