/*
 * Request for the invitation URI below, holding a single UserId that reads as 0 if it is never
 * set.
 */
package me.velsalor.protocol.vo.user.invitation;

public class GenerateMyInviteCodeReq {
    public static final String URI = "/api/user/invitation/general";

    private int UserId;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
