/*
 * Serializable holder for a home address split into parts, from Country down to a detail line and
 * a hint text, all kept as strings.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;

/**
 * 家庭地址信息
 */
public class AddressInfoData implements Serializable {
    /**
     * Field names begin with capitals; Java serialization records fields by these exact names, so
     * renaming one changes the serialized form. Each field is null until set.
     */
    private String Country;
    private String Province;
    private String City;
    private String Area;
    private String Road;// 街道
    private String AtArea;// 详细地址
    private String AddressMsg;// 地址提示

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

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

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getRoad() {
        return Road;
    }

    public void setRoad(String road) {
        Road = road;
    }

    public String getAtArea() {
        return AtArea;
    }

    public void setAtArea(String atArea) {
        AtArea = atArea;
    }

    public String getAddressMsg() {
        return AddressMsg;
    }

    public void setAddressMsg(String addressMsg) {
        AddressMsg = addressMsg;
    }
}
