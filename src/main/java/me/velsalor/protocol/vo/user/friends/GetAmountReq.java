/*
 * Request for a user's friend count, sent to URI; Type is an int with no values defined here and
 * reads 0 when unset.
 */
package me.velsalor.protocol.vo.user.friends;

/**
 * 获取好友数量
 */
public class GetAmountReq {
    public static final String URI = "/api/user/friends/num";

    private int UserId;
    private int Type;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
