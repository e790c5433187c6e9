/*
 * Request for a user's indirect friends at a chosen degree, sent to URI.
 */
package me.velsalor.protocol.vo.user.friends;

/**
 * 间接好友列表
 */
public class CommonFriendMsgListReq {
    public static final String URI = "/api/user/friends/common";

    private int UserId;
    /**
     * Unset it reads 0, which matches none of the listed degrees.
     */
    private int Type;// 1一度, 2二度, 3三度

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
