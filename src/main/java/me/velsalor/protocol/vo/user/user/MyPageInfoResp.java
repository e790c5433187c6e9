/*
 * Carries the summary figures for the user's own page: counts of orders, houses, favorites and
 * friends, plus a balance. Callers set them through plain setters, and toString renders them for
 * logs.
 */
package me.velsalor.protocol.vo.user.user;

import java.io.Serializable;

/**
 * 获取我的资料 响应对象
 */
public class MyPageInfoResp implements Serializable{
    /**
     * Counts default to 0 when never set, so a missing value cannot be told apart from a real
     * zero.
     */
    private int myOrdersAmount;
    /**
     * Held as a double, unlike the float balance in InfoResp.
     */
    private double myBalance;
    private int myHousesAmount;
    private int myFavoritesAmount;
    private int myFriendsAmount;

    public int getMyOrdersAmount() {
        return myOrdersAmount;
    }

    public void setMyOrdersAmount(int myOrdersAmount) {
        this.myOrdersAmount = myOrdersAmount;
    }

    public double getMyBalance() {
        return myBalance;
    }

    public void setMyBalance(double myBalance) {
        this.myBalance = myBalance;
    }

    public int getMyHousesAmount() {
        return myHousesAmount;
    }

    public void setMyHousesAmount(int myHousesAmount) {
        this.myHousesAmount = myHousesAmount;
    }

    public int getMyFavoritesAmount() {
        return myFavoritesAmount;
    }

    public void setMyFavoritesAmount(int myFavoritesAmount) {
        this.myFavoritesAmount = myFavoritesAmount;
    }

    public int getMyFriendsAmount() {
        return myFriendsAmount;
    }

    public void setMyFriendsAmount(int myFriendsAmount) {
        this.myFriendsAmount = myFriendsAmount;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of every field in declaration order with numbers unquoted, e.g.
        // MyPageInfoResp{myOrdersAmount=3, myBalance=12.5, ...}.
        final StringBuilder sb = new StringBuilder("MyPageInfoResp{");
        sb.append("myOrdersAmount=").append(myOrdersAmount);
        sb.append(", myBalance=").append(myBalance);
        sb.append(", myHousesAmount=").append(myHousesAmount);
        sb.append(", myFavoritesAmount=").append(myFavoritesAmount);
        sb.append(", myFriendsAmount=").append(myFriendsAmount);
        sb.append('}');
        return sb.toString();
    }
}
