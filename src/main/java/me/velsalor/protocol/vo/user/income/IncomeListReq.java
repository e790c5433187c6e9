/*
 * Asks the income list at URI for one user's entries, filtered by an int Type; both fields are 0
 * until set.
 */
package me.velsalor.protocol.vo.user.income;

/**
 * 收入列表
 */
public class IncomeListReq {
    public static final String URI = "/api/user/income/list";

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
