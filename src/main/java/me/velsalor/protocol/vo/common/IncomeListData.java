/*
 * Carries one income record: when it was added, a text description and an amount, all kept as
 * Strings.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;

/**
 * AddDate is seconds since the epoch, carried as a String.
 */
public class IncomeListData implements Serializable {
    /**
     * Turning it into a java.util.Date needs Long.parseLong and a multiply by 1000, e.g. "60"
     * becomes 60000 ms.
     */
    private String AddDate;// 秒
    private String Content;
    /**
     * A String, not a number; callers needing arithmetic must parse it themselves and handle null
     * or non-numeric text.
     */
    private String Money;

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }
}
