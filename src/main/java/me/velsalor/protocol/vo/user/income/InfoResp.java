/*
 * Income summary response with three amounts stored as strings and a list of IncomeListData
 * entries. The amounts keep whatever text the sender produced, so a caller has to parse them
 * before doing any arithmetic.
 */
package me.velsalor.protocol.vo.user.income;

import java.util.List;

import me.velsalor.protocol.vo.common.IncomeListData;

public class InfoResp {
    private String Capital;
    private String TotalIncome;
    private String MonthIncome;
    private List<IncomeListData> IncomeList;

    public String getCapital() {
        return Capital;
    }

    public void setCapital(String capital) {
        Capital = capital;
    }

    public String getTotalIncome() {
        return TotalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        TotalIncome = totalIncome;
    }

    public String getMonthIncome() {
        return MonthIncome;
    }

    public void setMonthIncome(String monthIncome) {
        MonthIncome = monthIncome;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes are visible through
     * this object. The result is null until a list is set.
     */
    public List<IncomeListData> getIncomeList() {
        return IncomeList;
    }

    public void setIncomeList(List<IncomeListData> incomeList) {
        IncomeList = incomeList;
    }
}
