/*
 * Pairs a date with an integer amount and turns a map of date strings to amounts into a list of
 * such pairs. MonthCellDescriptor's initMouthDays builders use the list to override a day's base
 * price.
 */
package com.velsalor.friendsplus.view.calendar.entity;

import com.frame.futil.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SeparatePriceInfoVo {
    private Date date;
    private int monney;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getMonney() {
        return monney;
    }

    public void setMonney(int monney) {
        this.monney = monney;
    }

    @Override
    public String toString() {
        return "SeparatePriceInfoVo{" +
                "date=" + date +
                ", monney=" + monney +
                '}';
    }


    /**
     * Returns an empty list for a null or empty map, otherwise one entry per key in the map's
     * iteration order. Keys go through DateUtil.parseYMDDate and must yield instants equal to the
     * grid's cell dates, since matching uses Date.equals. A null map value throws
     * NullPointerException when unboxed into setMonney.
     */
    public static List<SeparatePriceInfoVo> getSeparatePriceInfoVos(Map<String,Integer> separatePriceInfo){
        List<SeparatePriceInfoVo> separatePriceInfoVos = new ArrayList<>();
        if(separatePriceInfo != null && separatePriceInfo.size() > 0){
            for(String key : separatePriceInfo.keySet()){
                SeparatePriceInfoVo separate = new SeparatePriceInfoVo();
                separate.setDate(DateUtil.parseYMDDate(key));
                separate.setMonney(separatePriceInfo.get(key));
                separatePriceInfoVos.add(separate);
            }
        }
        return separatePriceInfoVos;
    }
}
