/*
 * Builds one month of a calendar picker in code: a title, a row of seven weekday names and a grid
 * of week rows, each with seven CalendarCellView. create makes the view and stores an optional
 * click listener. init(month, cells, ...) then binds a month's descriptors and can be called again
 * on a reused view. Rows are created lazily and kept, so a view that showed a six-week month can
 * later show a five-week one. Taps go through onClick, which passes the tapped day on only when
 * the month and the cell both allow it.
 */
package com.velsalor.friendsplus.view.calendar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.DensityUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.view.calendar.entity.MonthCellDescriptor;
import com.velsalor.friendsplus.view.calendar.entity.MonthDescriptor;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 一个月的日历: the month title, the weekday names and one row of seven CalendarCellView per week.
 * A tap on a clickable day goes to the OnCalendarClickListener given to create.
 */
public class MonthView extends LinearLayout implements View.OnClickListener {

    private TextView title;
    private LinearLayout weekView;
    private LinearLayout grid;
    private OnCalendarClickListener listener;
    /** false shows the month only: no day can be tapped */
    private boolean isClick = true;
    /**
     * "EEE" gives the short weekday name in the device's default locale.
     */
    private DateFormat weekdayNameFormat = new SimpleDateFormat("EEE", Locale.getDefault());

    public MonthView(Context context) {
        super(context);
        init();
    }

    /** 只显示, 不处理点击的月份 */
    public static MonthView create(ViewGroup parent, LayoutInflater inflater) {
        // With a null listener onClick drops every tap, whatever isClick says.
        return create(parent, inflater, null);
    }

    public static MonthView create(ViewGroup parent, LayoutInflater inflater, OnCalendarClickListener listener) {
        MonthView monthView = new MonthView(inflater.getContext());
        monthView.listener = listener;
        return monthView;
    }

    /**
     * The bind method depends on this structure: weekView must hold exactly seven TextView
     * children, and grid holds only week rows.
     */
    private void init() {
        setOrientation(VERTICAL);
        int padding = DensityUtil.dip2px(getContext(), "10dp");
        title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, padding, 0, padding);
        title.setTextSize(16);
        title.setTextColor(getResources().getColor(R.color.home_stork_back));
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        weekView = new LinearLayout(getContext());
        for (int i = 0; i < 7; i++) {
            TextView week = new TextView(getContext());
            week.setGravity(Gravity.CENTER);
            week.setTextColor(getResources().getColor(R.color.c999999));
            weekView.addView(week, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        grid = new LinearLayout(getContext());
        grid.setOrientation(VERTICAL);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Binds a month. Recycled views keep their rows; missing rows are added and spare ones hidden.
     * SPECIAL mode (setting the days that are not let) binds the cells without selection marks.
     */
    public void init(MonthDescriptor month, List<List<MonthCellDescriptor>> cells, boolean isClick,
                     boolean isStay, CalendarPickerView.SelectionMode selectionMode) {
        this.isClick = isClick;
        title.setText(month.getLabel());
        if (cells.size() > 0) {
            List<MonthCellDescriptor> firstWeek = cells.get(0);
            // The weekday header is taken from the dates in the first week, so it follows whatever
            // day the cell lists start on. An empty cells list leaves the previous header text in
            // place.
            for (int i = 0; i < 7 && i < firstWeek.size(); i++) {
                ((TextView) weekView.getChildAt(i)).setText(weekdayNameFormat.format(firstWeek.get(i).getDate()));
            }
        }
        // Rows are only ever added, never removed, so the grid grows to the largest month this
        // view has shown.
        while (grid.getChildCount() < cells.size()) {
            grid.addView(newWeekRow(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < grid.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) grid.getChildAt(i);
            // Spare rows from a longer earlier month are hidden. A six-week month followed by a
            // five-week one leaves the sixth row GONE.
            if (i >= cells.size()) {
                row.setVisibility(GONE);
                continue;
            }
            row.setVisibility(VISIBLE);
            List<MonthCellDescriptor> week = cells.get(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                CalendarCellView cellView = (CalendarCellView) row.getChildAt(j);
                // Each week list needs at least seven cells, one for each child of the row, or get
                // throws IndexOutOfBoundsException.
                MonthCellDescriptor cell = week.get(j);
                // SPECIAL binds with setSpecialContent, and isStay is not used in that mode.
                if (selectionMode == CalendarPickerView.SelectionMode.SPECIAL) {
                    cellView.setSpecialContent(cell);
                } else {
                    cellView.setContent(cell, isStay);
                }
                if (!isClick) {
                    // onClick checks isClick as well, so taps in a display-only month are ignored
                    // even if a cell stays clickable.
                    cellView.setClickable(false);
                }
            }
        }
    }

    private LinearLayout newWeekRow() {
        LinearLayout row = new LinearLayout(getContext());
        int height = DensityUtil.dip2px(getContext(), "48dp");
        for (int i = 0; i < 7; i++) {
            CalendarCellView cellView = new CalendarCellView(getContext());
            // Each cell gets its own drawable, because a StateListDrawable's current state belongs
            // to the one view that draws it.
            cellView.setBackgroundDrawable(newCellBackground());
            cellView.setMinimumHeight(height);
            // All 7 cells in every row share this MonthView as their listener, so onClick tells
            // them apart only by each view's tag.
            cellView.setOnClickListener(this);
            row.addView(cellView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    /**
     * One plain colour per cell state. The first state that matches wins, so a selected day shows
     * as selected even when it is today.
     */
    private StateListDrawable newCellBackground() {
        StateListDrawable drawable = new StateListDrawable();
        int selected = getResources().getColor(R.color.c3A94EC);
        drawable.addState(new int[]{R.attr.state_select}, new ColorDrawable(selected));
        drawable.addState(new int[]{R.attr.state_range_start}, new ColorDrawable(selected));
        drawable.addState(new int[]{R.attr.state_range_end}, new ColorDrawable(selected));
        drawable.addState(new int[]{R.attr.state_range_middle},
                new ColorDrawable(getResources().getColor(R.color.c777777)));
        drawable.addState(new int[]{R.attr.state_not},
                new ColorDrawable(getResources().getColor(R.color.cF1F1F1)));
        drawable.addState(new int[]{R.attr.state_leased},
                new ColorDrawable(getResources().getColor(R.color.ccccccc)));
        // Today comes after the not and leased states, so a day that is today and also leased
        // shows the leased colour.
        drawable.addState(new int[]{R.attr.state_today},
                new ColorDrawable(getResources().getColor(R.color.cFEE05E)));
        // The empty state set matches every state, so it has to stay last. Any state added after
        // it would never be shown.
        drawable.addState(new int[]{}, new ColorDrawable(getResources().getColor(R.color.white)));
        return drawable;
    }

    @Override
    public void onClick(View v) {
        // The cell's descriptor is read from the view's tag, and a view with no tag gives null,
        // which is ignored below.
        MonthCellDescriptor cell = (MonthCellDescriptor) v.getTag();
        // All four must hold: a listener was given, the month is clickable, the view carries a
        // descriptor, and that day itself allows clicks.
        if (listener != null && isClick && cell != null && cell.isClick()) {
            listener.onCalendarClick(cell);
        }
    }
}
