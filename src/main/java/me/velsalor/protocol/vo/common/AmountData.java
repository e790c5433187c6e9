/*
 * Holds four money amounts, two as doubles and two as ints. Each is exposed through a getter whose
 * @JsonProperty pins the JSON key to the capitalized field name, and a setter that stores the
 * value without checks.
 */
package me.velsalor.protocol.vo.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class AmountData implements Serializable {
    private double DayMoney;
    private double WeekendMoney;
    /**
     * These two are whole-number ints, while the two above are doubles.
     */
    private int SevenMoney;
    private int ThityMoney;

    @JsonProperty("DayMoney")
    public double getDayMoney() {
        return DayMoney;
    }

    public void setDayMoney(double dayMoney) {
        DayMoney = dayMoney;
    }

    @JsonProperty("WeekendMoney")
    public double getWeekendMoney() {
        return WeekendMoney;
    }

    public void setWeekendMoney(double weekendMoney) {
        WeekendMoney = weekendMoney;
    }

    @JsonProperty("SevenMoney")
    public int getSevenMoney() {
        return SevenMoney;
    }

    public void setSevenMoney(int sevenMoney) {
        SevenMoney = sevenMoney;
    }

    @JsonProperty("ThityMoney")
    public int getThityMoney() {
        return ThityMoney;
    }

    public void setThityMoney(int thityMoney) {
        ThityMoney = thityMoney;
    }

    @Override
    public String toString() {
        // Doubles print with a decimal part and ints without, so a new instance shows DayMoney=0.0
        // but SevenMoney=0.
        final StringBuilder sb = new StringBuilder("AmountData{");
        sb.append("DayMoney=").append(DayMoney);
        sb.append(", WeekendMoney=").append(WeekendMoney);
        sb.append(", SevenMoney=").append(SevenMoney);
        sb.append(", ThityMoney=").append(ThityMoney);
        sb.append('}');
        return sb.toString();
    }
}
