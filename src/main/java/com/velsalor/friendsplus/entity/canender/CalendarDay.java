/*
 * Holds one calendar cell: the day number and whether it is today and whether it can be chosen.
 */
package com.velsalor.friendsplus.entity.canender;

/**
 * 日历中的一天
 */
public class CalendarDay {

	// 几号
	private int day;
	// 是否今天
	private boolean toDay;
	// 是否可选
	private boolean optional;

	public int getDay() {
		return day;
	}

	public boolean isToDay() {
		return toDay;
	}

	public boolean isOptional() {
		return optional;
	}
}
