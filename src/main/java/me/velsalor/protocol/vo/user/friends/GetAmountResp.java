/*
 * Response with four int counters, each behind its own getter and setter; none is derived from the
 * others, and any left unset reads as 0.
 */
package me.velsalor.protocol.vo.user.friends;

/**
 * 获取每天好友数量返回
 *
  */
public class GetAmountResp {

    private int Count;

    /**
     * Declared out of numeral order (I, III, II); the field order has no effect on the accessors.
     */
    private int Count_I;

    private int Count_III;

    private int Count_II;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getCount_I() {
        return Count_I;
    }

    public void setCount_I(int count_I) {
        Count_I = count_I;
    }

    public int getCount_III() {
        return Count_III;
    }

    public void setCount_III(int count_III) {
        Count_III = count_III;
    }

    public int getCount_II() {
        return Count_II;
    }

    public void setCount_II(int count_II) {
        Count_II = count_II;
    }
}
