/*
 * Callback for a tapped day cell, implemented by NoScrollCalendarPickerView.
 */
package com.velsalor.friendsplus.view.calendar;

import com.velsalor.friendsplus.view.calendar.entity.MonthCellDescriptor;

/**
 * 日历日期点击事件处理接口
 */
public interface OnCalendarClickListener {

    void onCalendarClick(MonthCellDescriptor cell);

}
