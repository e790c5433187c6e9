/*
 * Response holding three separate integer counts named One, Two and Three, each with its own
 * getter and setter. They are primitives, so any count that is never set reads as 0, not null.
 */
package me.velsalor.protocol.vo.user.general;

public class MatchResp {

    private int OneFriendsNum;
    private int TwoFriendsNum;
    private int ThreeFriendsNum;

    public int getOneFriendsNum() {
        return OneFriendsNum;
    }

    public void setOneFriendsNum(int oneFriendsNum) {
        OneFriendsNum = oneFriendsNum;
    }

    public int getTwoFriendsNum() {
        return TwoFriendsNum;
    }

    public void setTwoFriendsNum(int twoFriendsNum) {
        TwoFriendsNum = twoFriendsNum;
    }

    public int getThreeFriendsNum() {
        return ThreeFriendsNum;
    }

    public void setThreeFriendsNum(int threeFriendsNum) {
        ThreeFriendsNum = threeFriendsNum;
    }
}
