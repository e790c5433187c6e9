/*
 * One income entry: when it was added, a message and an amount, all held as text.
 */
package me.velsalor.protocol.vo.user.income;

/**
 * 收入明细. add_date is seconds since the epoch, carried as a String.
 */
public class IncomeListResp {
    private String add_date;// 秒
    private String message;
    /**
     * Kept as a String, so a caller that sums or compares amounts has to parse it first.
     */
    private String money;

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
