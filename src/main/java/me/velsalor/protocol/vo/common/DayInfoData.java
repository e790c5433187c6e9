/*
 * Carries an integer list OrderDay and a string list BanDay; lacking @JsonProperty, Jackson would
 * key them orderDay and banDay from the getters.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;
import java.util.List;

public class DayInfoData implements Serializable {
    private List<Integer> OrderDay;
    private List<String> BanDay;

    public List<Integer> getOrderDay() {
        return OrderDay;
    }

    public void setOrderDay(List<Integer> orderDay) {
        OrderDay = orderDay;
    }

    public List<String> getBanDay() {
        return BanDay;
    }

    public void setBanDay(List<String> banDay) {
        BanDay = banDay;
    }

    @Override
    public String toString() {
        // With OrderDay [1, 2] and BanDay null this yields DayInfoData{OrderDay=[1, 2],
        // BanDay=null}.
        final StringBuilder sb = new StringBuilder("DayInfoData{");
        sb.append("OrderDay=").append(OrderDay);
        sb.append(", BanDay=").append(BanDay);
        sb.append('}');
        return sb.toString();
    }
}
