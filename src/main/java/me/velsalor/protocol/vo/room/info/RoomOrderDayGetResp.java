/*
 * Reply that lists a room's booked days as Strings. The Jackson annotation fixes the JSON name of
 * the list.
 */
package me.velsalor.protocol.vo.room.info;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 获取已预定的时间
 */
public class RoomOrderDayGetResp implements Serializable {


    private List<String> OrderDayList;

    /**
     * Without this annotation Jackson would name the property orderDayList after the getter; the
     * annotation keeps the capital "OrderDayList".
     */
    @JsonProperty("OrderDayList")
    public List<String> getOrderDayList() {
        return OrderDayList;
    }

    public void setOrderDayList(List<String> orderDayList) {
        OrderDayList = orderDayList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RoomOrderDayGetResp{");
        sb.append("OrderDayList=").append(OrderDayList);
        sb.append('}');
        return sb.toString();
    }
}
