/*
 * Calendar day cell that inflates its own layout, shows a day number or label with an optional
 * price, and reports booking status as custom drawable states. Callers pass a MonthCellDescriptor
 * to setContent or setSpecialContent. Those methods fill the two text views, then call the flag
 * setters. Each setter stores its flag and calls refreshDrawableState, so the framework rebuilds
 * the state through onCreateDrawableState. setSpecialContent never touches the select or range
 * fields, so it keeps whatever an earlier setContent left there.
 */
package com.velsalor.friendsplus.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.view.calendar.entity.MonthCellDescriptor;
import com.velsalor.friendsplus.view.calendar.entity.MonthCellDescriptor.RangeState;

public class CalendarCellView extends LinearLayout {
    /**
     * Single-element arrays so each can be passed directly to mergeDrawableStates when its flag is
     * set.
     */
    private static final int[] STATE_SELECT = {R.attr.state_select};
    private static final int[] STATE_OPTIONAL = {R.attr.state_optional};
    private static final int[] STATE_TODAY = {R.attr.state_today};
    private static final int[] STATE_RANGE_START = {R.attr.state_range_start};
    private static final int[] STATE_RANGE_MIDDLE = {R.attr.state_range_middle};
    private static final int[] STATE_RANGE_END = {R.attr.state_range_end};
    private static final int[] STATE_NOT = {R.attr.state_not};
    private static final int[] STATE_LEASED = {R.attr.state_leased};

    private boolean isSelect = false;
    private boolean isOptional = false;
    private boolean isToday = false;
    private boolean isNot = false;
    private boolean isLeased = false;
    /**
     * Only START, MIDDLE and END add a state; NONE adds none.
     */
    private MonthCellDescriptor.RangeState rangeState = MonthCellDescriptor.RangeState.NONE;

    private LinearLayout calendarView;
    private TextView textDay;
    private TextView textPrice;

    public CalendarCellView(Context context) {
        super(context);
        init();
    }

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalendarCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's children to the cell, so the
        // findViewById lookups below resolve within it.
        LayoutInflater.from(getContext()).inflate(R.layout.calendar_cell, this);
        calendarView = (LinearLayout) findViewById(R.id.calendar_view);
        textDay = (TextView) findViewById(R.id.text_day);
        textPrice = (TextView) findViewById(R.id.text_price);
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
        refreshDrawableState();
    }

    public void setOptional(boolean isOptional) {
        this.isOptional = isOptional;
        refreshDrawableState();
    }

    public void setToday(boolean isToday) {
        this.isToday = isToday;
        refreshDrawableState();
    }

    public void setRangeState(RangeState rangeState) {
        this.rangeState = rangeState;
        refreshDrawableState();
    }

    public void setNot(boolean isNot) {
        this.isNot = isNot;
        refreshDrawableState();
    }

    public void setLeased(boolean isLeased) {
        this.isLeased = isLeased;
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Five spare slots beyond extraSpace are reserved for the custom states merged below.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 5);
        if (isSelect) {
            mergeDrawableStates(drawableState, STATE_SELECT);
        }
        if (isOptional) {
            mergeDrawableStates(drawableState, STATE_OPTIONAL);
        }
        if (isToday) {
            mergeDrawableStates(drawableState, STATE_TODAY);
        }
        // The range states are mutually exclusive, so at most one of the three is merged.
        if (rangeState == RangeState.START) {
            mergeDrawableStates(drawableState, STATE_RANGE_START);
        } else if (rangeState == RangeState.MIDDLE) {
            mergeDrawableStates(drawableState, STATE_RANGE_MIDDLE);
        } else if (rangeState == RangeState.END) {
            mergeDrawableStates(drawableState, STATE_RANGE_END);
        }
        if (isNot) {
            mergeDrawableStates(drawableState, STATE_NOT);
        }
        if (isLeased) {
            mergeDrawableStates(drawableState, STATE_LEASED);
        }
        return drawableState;
    }

    /**
     * isStay switches between two handling modes: outside it, unavailable days get a rented label;
     * inside it, clickable non-today days drop their unavailable states.
     */
    public void setContent(MonthCellDescriptor cell, boolean isStay) {
        // The descriptor is kept as the tag so it can be read back from the view with getTag.
        setTag(cell);
        setClickable(cell.isClick());
        // Hidden first; only a positive price or the rented label below makes it visible again.
        textPrice.setVisibility(GONE);
        if (cell.isMonth()) {
            if (cell.isToday()) {
                textDay.setText("今天");
            } else {
                textDay.setText(String.valueOf(cell.getValue()));
            }
            if (cell.getPrice() > 0) {
                textPrice.setVisibility(VISIBLE);
                // The cast truncates, e.g. a price of 199.9 displays as 199.
                textPrice.setText(String.valueOf((int) cell.getPrice()));
            } else {
                textPrice.setVisibility(GONE);
            }
            // Outside stay mode this overrides any price text with a fixed rented label.
            if (!isStay && (cell.isNotRent() || cell.isLeased())) {
                textPrice.setVisibility(VISIBLE);
                textPrice.setText("已租");
            }
            // Colour priority: white for selected or in-range days, listings_reviews for clickable
            // or unavailable ones, otherwise calendar_no_select.
            int color = getResources().getColor(R.color.calendar_no_select);
            if (cell.isSelect() || cell.getRangeState() != RangeState.NONE) {
                color = getResources().getColor(R.color.white);
            } else if (cell.isClick() ||
                    cell.isNotRent() ||
                    cell.isLeased()) {
                color = getResources().getColor(R.color.listings_reviews);
            }
            textDay.setTextColor(color);
            textPrice.setTextColor(color);
            // Set after the today label, so a range endpoint falling on today shows its range
            // label instead.
            if (cell.getRangeState() == RangeState.START) {
                textDay.setText("入住");
            } else if (cell.getRangeState() == RangeState.END) {
                textDay.setText("离开");
            }
        } else {
            // Days outside the shown month get blank text.
            if (cell.getPrice() <= 0) {
                textPrice.setVisibility(GONE);
            }
            textDay.setText("");
            textPrice.setText("");
        }
        setSelect(cell.isSelect());
        setRangeState(cell.getRangeState());
        // A not-rentable or leased day that is still clickable and not today has that state
        // cleared, so it draws like an available day.
        if (isStay) {
            if (cell.isNotRent() && cell.isClick() && !cell.isToday()) {
                setNot(false);
            } else {
                setNot(cell.isNotRent());
            }
            if (cell.isLeased() && cell.isClick() && !cell.isToday()) {
                setLeased(false);
            } else {
                setLeased(cell.isLeased());
            }
        } else {
            // Outside stay mode only the not-rentable state is updated; the leased flag keeps its
            // previous value.
            setNot(cell.isNotRent());
        }
        // Today state changes only for an available day; otherwise the previous value stays.
        if (!cell.isNotRent() && !cell.isLeased()) {
            setToday(cell.isToday());
        }
    }

    /**
     * Variant that ignores selection and range: the price view starts INVISIBLE rather than GONE,
     * no rented label is shown, and the unavailable states follow the descriptor directly.
     */
    public void setSpecialContent(MonthCellDescriptor cell) {
        setTag(cell);
        setClickable(cell.isClick());
        textPrice.setVisibility(INVISIBLE);
        if (cell.isMonth()) {
            if (cell.isToday()) {
                textDay.setText("今天");
            } else {
                textDay.setText(String.valueOf(cell.getValue()));
            }
            if (cell.getPrice() > 0) {
                textPrice.setVisibility(VISIBLE);
                textPrice.setText(String.valueOf((int) cell.getPrice()));
            } else {
                textPrice.setVisibility(GONE);
            }
            int color = getResources().getColor(R.color.calendar_no_select);
            // No white branch here, since selection and range are not considered.
            if (cell.isClick() ||
                    cell.isNotRent() ||
                    cell.isLeased()) {
                color = getResources().getColor(R.color.listings_reviews);
            }
            textDay.setTextColor(color);
            textPrice.setTextColor(color);
        } else {
            if (cell.getPrice() <= 0) {
                textPrice.setVisibility(GONE);
            }
            textDay.setText("");
            textPrice.setText("");
        }
        setNot(cell.isNotRent());
        setLeased(cell.isLeased());
        if (!cell.isNotRent() && !cell.isLeased()) {
            setToday(cell.isToday());
        } else {
            // Unlike setContent, an unavailable day explicitly loses the today state.
            setToday(false);
        }
    }
}
