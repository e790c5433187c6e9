/*
 * Response holding a single int UserId, which reads as 0 until set.
 */
package me.velsalor.protocol.vo.user.auth;

public class RegisterLastResp {
    private int UserId;

    public int getUserId() {
	return UserId;
    }

    public void setUserId(int userId) {
	UserId = userId;
    }

}
