/*
 * Holds three surrounding-info text fields, with getters marked by Jackson's @JsonProperty, plain
 * setters, and a toString for logs.
 */
package me.velsalor.protocol.vo.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Description: 周边信息模型
 */
public class SurroundingInfoData implements Serializable{
    // 周边
    private String Facility = "";
    // 周边其他
    private String RecmtSite = "";
    // 周边生活服务
    private String RecmtPlace = "";

    /**
     * The annotation keeps the capitalized JSON name Facility. Without it, Jackson would derive
     * facility from the getter name. Jackson links the rename to setFacility as well.
     */
    @JsonProperty("Facility")
    public String getFacility() {
        return Facility;
    }

    public void setFacility(String facility) {
        Facility = facility;
    }

    @JsonProperty("RecmtSite")
    public String getRecmtSite() {
        return RecmtSite;
    }

    public void setRecmtSite(String recmtSite) {
        RecmtSite = recmtSite;
    }

    @JsonProperty("RecmtPlace")
    public String getRecmtPlace() {
        return RecmtPlace;
    }

    public void setRecmtPlace(String recmtPlace) {
        RecmtPlace = recmtPlace;
    }

    @Override
    public String toString() {
        // The fields start as empty strings, so an untouched bean prints Facility='' rather than
        // 'null'. Only a setter given null brings null back.
        final StringBuilder sb = new StringBuilder("SurroundingInfoData{");
        sb.append("Facility='").append(Facility).append('\'');
        sb.append(", RecmtSite='").append(RecmtSite).append('\'');
        sb.append(", RecmtPlace='").append(RecmtPlace).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
