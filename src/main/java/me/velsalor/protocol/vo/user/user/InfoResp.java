/*
 * Holds the counts, balance and friend data returned for one user's profile. It is a mutable bean:
 * callers fill it field by field through setters and read each value back through the matching
 * getter. No field is checked or defaulted beyond Java's own zero and null.
 */
package me.velsalor.protocol.vo.user.user;

import java.io.Serializable;
import java.util.List;

import me.velsalor.protocol.vo.common.FriendImpressionData;

/**
 * 响应：获取指定用户资料
 */
public class InfoResp implements Serializable {

    private int MyOrders;           //用户订单总数
    /**
     * Balance is a float, while MyPageInfoResp keeps its balance as a double, so assigning that
     * double here needs an explicit narrowing cast.
     */
    private float MyBalance;         //用户余额
    private int MyRuns;             //用户跑腿数量总数
    private int MyHouses;           //用户房屋总数
    private int MyColletions;       //收藏总数
    private int MyComments ;         //评论数
    /**
     * Stays null until set; the getter returns the stored list itself, so callers share that list.
     */
    private List<FriendImpressionData> FriendImpression;
    private String FriendsLine;

    /**
     * With no naming annotations here, a getter-based mapper such as Jackson would name this
     * property myOrders, not MyOrders.
     */
    public int getMyOrders() {
        return MyOrders;
    }

    public void setMyOrders(int myOrders) {
        MyOrders = myOrders;
    }

    public float getMyBalance() {
        return MyBalance;
    }

    public void setMyBalance(float myBalance) {
        MyBalance = myBalance;
    }

    public int getMyRuns() {
        return MyRuns;
    }

    public void setMyRuns(int myRuns) {
        MyRuns = myRuns;
    }

    public int getMyHouses() {
        return MyHouses;
    }

    public void setMyHouses(int myHouses) {
        MyHouses = myHouses;
    }

    public int getMyColletions() {
        return MyColletions;
    }

    public void setMyColletions(int myColletions) {
        MyColletions = myColletions;
    }

    public int getMyComments() {
        return MyComments;
    }

    public void setMyComments(int myComments) {
        MyComments = myComments;
    }

    public List<FriendImpressionData> getFriendImpression() {
        return FriendImpression;
    }

    public void setFriendImpression(List<FriendImpressionData> friendImpression) {
        FriendImpression = friendImpression;
    }

    public String getFriendsLine() {
        return FriendsLine;
    }

    public void setFriendsLine(String friendsLine) {
        FriendsLine = friendsLine;
    }
}
