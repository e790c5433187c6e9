/*
 * Plain holder for three levels of place names: a list of provinces and two maps from a name to a
 * list of names. The getters and setters store and return the same references that are passed in.
 */
package com.velsalor.friendsplus.entity;

import java.util.List;
import java.util.Map;

public class Address {

    private List<String> provinces;
    private Map<String, List<String>> citys;
    private Map<String, List<String>> areas;

    public List<String> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<String> provinces) {
        this.provinces = provinces;
    }

    public Map<String, List<String>> getCitys() {
        return citys;
    }

    public void setCitys(Map<String, List<String>> citys) {
        this.citys = citys;
    }

    public Map<String, List<String>> getAreas() {
        return areas;
    }

    public void setAreas(Map<String, List<String>> areas) {
        this.areas = areas;
    }
}
