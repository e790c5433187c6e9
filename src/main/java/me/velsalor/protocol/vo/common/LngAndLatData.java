/*
 * Holds a longitude and latitude pair as floats under the JSON keys Lng and Lat.
 */
package me.velsalor.protocol.vo.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class LngAndLatData implements Serializable{
    /**
     * A float keeps about seven significant digits, so 116.397128 is stored as roughly 116.39713;
     * finer precision from the JSON is lost.
     */
    private float Lng;
    private float Lat;

    @JsonProperty("Lng")
    public float getLng() {
        return Lng;
    }

    public void setLng(float lng) {
        Lng = lng;
    }

    @JsonProperty("Lat")
    public float getLat() {
        return Lat;
    }

    public void setLat(float lat) {
        Lat = lat;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LngAndLatData{");
        sb.append("Lng=").append(Lng);
        sb.append(", Lat=").append(Lat);
        sb.append('}');
        return sb.toString();
    }
}
