package com.velsalor.friendsplus.view.calendar.entity;

import java.util.Date;

/**
 * One month of a calendar: its zero-based month (as Calendar.MONTH), year, a date inside it and
 * the title shown above its grid.
 */
public class MonthDescriptor {
    private final int month;
    private final int year;
    private final Date date;
    private final String label;

    public MonthDescriptor(int month, int year, Date date, String label) {
        this.month = month;
        this.year = year;
        this.date = date;
        this.label = label;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public String getLabel() {
        return label;
    }
}
