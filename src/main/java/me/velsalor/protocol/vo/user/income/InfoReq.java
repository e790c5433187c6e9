/*
 * Income info request for the URI below, holding only the target UserId.
 */
package me.velsalor.protocol.vo.user.income;

public class InfoReq {
    public static final String URI = "/api/user/income/info";

    private int UserId;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
