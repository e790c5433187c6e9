/*
 * Holds a start and end time as two free-form Strings; no format is fixed here and nothing checks
 * that the end comes after the start.
 */
package me.velsalor.protocol.vo.common;

import java.io.Serializable;

/**
 * 可打扰时间
 */
public class ReceptionTimeData implements Serializable {
    private String StartTime;
    private String EndTime;

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }
}
