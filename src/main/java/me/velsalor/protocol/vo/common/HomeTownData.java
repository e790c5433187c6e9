/*
 * Pairs a province name with a city name as two independent Strings; either can be null, and
 * nothing checks that the city lies in the province.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;

/**
 * 家乡
 */
public class HomeTownData implements Serializable {
    private String Province;
    private String City;

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }
}
