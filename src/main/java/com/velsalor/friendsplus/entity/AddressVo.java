/*
 * Holds a region as province, city and area strings. The fields are capitalized, so a serializer
 * that writes field names, such as Gson, uses Province, City and Area as keys; renaming them
 * changes the JSON.
 */
package com.velsalor.friendsplus.entity;

/**
 * 所在地区（省、市、区）。Saved in MeUserPre and sent as JSON with PersonTypeRequest type 4.
 */
public class AddressVo {

    private String Province;
    private String City;
    private String Area;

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
}
