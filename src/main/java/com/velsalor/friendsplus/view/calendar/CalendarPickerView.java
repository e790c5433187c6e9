/*
 * Shows a scrollable list with one row per month between two bounds, and lets the user pick days
 * in one of four modes, mainly for rental periods and prices. Setup starts with initDate, which
 * returns a FluentInitializer. Its chained calls store the mode, prices, unavailable, leased and
 * preselected dates, and withClick then builds the month descriptors and per-month cell grids and
 * refreshes the list. Each tap comes back through onCalendarClick. The handler for the current
 * mode changes the cell flags and the shared lists selectlist, clickList and selectCells, then the
 * adapter redraws. The getters read the outcome: the range dates, the total price, the selected
 * dates and the formatted day strings.
 */
package com.velsalor.friendsplus.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.frame.futil.DateUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.view.calendar.entity.MonthCellDescriptor;
import com.velsalor.friendsplus.view.calendar.entity.MonthCellDescriptor.RangeState;
import com.velsalor.friendsplus.view.calendar.entity.MonthDescriptor;
import com.velsalor.friendsplus.view.calendar.entity.SeparatePriceInfoVo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * description:自定义日历视图
 */
public class CalendarPickerView extends ListView implements
        OnCalendarClickListener {

    /**
     * Decides which click handler onCalendarClick runs; SPECIAL toggles a day's not-rentable flag
     * instead of selecting it.
     */
    public static enum SelectionMode {
        SINGLE, MULTIPLE, RANGE, SPECIAL
    }

    /**
     * Assigned in the MonthAdapter constructor and used there to create MonthView rows.
     */
    private LayoutInflater inflater;

    /** 最小日期 */
    private Date mMinDate;
    /**
     * Upper bound stored by initDate; withClick passes it with mMinDate to initDayDatas.
     */
    private Date mMaxDate;

    /**
     * Only filled by Calendar.getInstance, so it keeps the current time of day rather than
     * midnight; it is the lower limit for clickable days.
     */
    private Calendar today;
    /**
     * Cursor that initDayDatas moves forward one month per row.
     */
    private Calendar monthCounter;
    /**
     * Copies of the bounds, moved to midnight before months are generated.
     */
    private Calendar minCall;
    private Calendar maxCall;

    // 日历控件样式，默认单选
    private SelectionMode selectionMode = SelectionMode.SINGLE;

    // 是否可以点击日期
    private boolean isClick = true;

    // 日历样式
    private boolean mIsStay = true;

    private MonthAdapter monthAdapter;

    /**
     * Formats are created in init once locale is set; monthNameFormat makes the row title and
     * dayNameFormat the strings returned by getDayList.
     */
    private DateFormat weekdayNameFormat;
    private DateFormat monthNameFormat;
    private DateFormat dayNameFormat;

    // 自定义多选:选中方框的LIST
    private List<MonthCellDescriptor> selectlist = new ArrayList<MonthCellDescriptor>();

    // 按月存放的日期格子
    private final List<List<List<MonthCellDescriptor>>> cells = new ArrayList<>();

    /**
     * Kept index-aligned with cells: months.get(i) and cells.get(i) describe the same adapter row.
     */
    private List<MonthDescriptor> months = new ArrayList<>();

    // 范围选择的日期LIST
    private List<Date> clickList = new ArrayList<>();

    // 不可租日期
    private List<Date> notRentList = new ArrayList<>();
    // 不可租日期（字符串传入）
	private List<Date> notList = new ArrayList<>();
    // 被长租日期
    private List<Date> leasedList = new ArrayList<>();
    // 选择日期(天)价格
    private int mDayPrice = 0;
    // 选择日期(周)价格
    private int mWeekPrice = 0;

    // 时间段不同价格
    private List<SeparatePriceInfoVo> separatePriceInfoVos = new ArrayList<>();
    // 当前选择开始日期
    private Date selectStartDate = null;
    // 当前选择结束日期
    private Date selectEndDate = null;
    /**
     * Set in initCall; it is still null until then, which is why init calls initCall before
     * building the formats.
     */
    private Locale locale;
    // 选择的日期的集合，用于计算选择日期总租金
    private List<MonthCellDescriptor> selectCells = new ArrayList<MonthCellDescriptor>();

    /**
     * Every constructor runs init, so the adapter and calendars exist even before initDate is
     * called.
     */
    public CalendarPickerView(Context context) {
        super(context);
        init();
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalendarPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * 初始化日历、日期格式和适配器
     */
    private void init() {
        setBackgroundColor(getResources().getColor(R.color.white));
        // Must precede the SimpleDateFormat constructors below, which read locale.
        initCall();
        weekdayNameFormat = new SimpleDateFormat("EEE", locale);
        monthNameFormat = new SimpleDateFormat("yyyy年MM月", locale);
        dayNameFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        // A single adapter instance is kept so validateAndUpdate can reattach it if the adapter
        // was cleared.
        monthAdapter = new MonthAdapter();
        setAdapter(monthAdapter);
    }

    private void initCall() {
        locale = Locale.getDefault();
        today = Calendar.getInstance(locale);
        minCall = Calendar.getInstance(locale);
        maxCall = Calendar.getInstance(locale);
        monthCounter = Calendar.getInstance(locale);
    }


    /**
     * Only stores the bounds; no cells exist until FluentInitializer.withClick runs initDayDatas.
     */
    public FluentInitializer initDate(Date min, Date max) {
        mMinDate = min;
        mMaxDate = max;
        return new FluentInitializer();
    }

    /**
     * Rebuilds every month from scratch, using the prices and date lists already stored by the
     * initializer, so those must be set first.
     */
    public void initDayDatas(Date min, Date max) {
        cleanData();
        minCall.setTime(min);
        maxCall.setTime(max);

        setMidnight(minCall);
        setMidnight(maxCall);

        // Makes the max date exclusive: a max in early March becomes the end of the last day of
        // February, so maxMonth is February and no March row is built.
        maxCall.add(Calendar.MINUTE, -1);
        monthCounter.setTime(minCall.getTime());
        final int maxMonth = maxCall.get(Calendar.MONTH);
        final int maxYear = maxCall.get(Calendar.YEAR);

        // For a min in November and a max mid-February of the next year, the loop runs November
        // and December (year below maxYear), then January and February (month not above 1), and
        // stops at March.
        while ((monthCounter.get(Calendar.MONTH) <= maxMonth
                || monthCounter.get(Calendar.YEAR) < maxYear)
                && monthCounter.get(Calendar.YEAR) < maxYear + 1) {

            final Date date = monthCounter.getTime();
            final MonthDescriptor month =
                    new MonthDescriptor(monthCounter.get(Calendar.MONTH), monthCounter.get(Calendar.YEAR),
                            date, monthNameFormat.format(date));

            // 特殊模式下传入已选格子列表
            if (selectionMode == SelectionMode.SPECIAL) {
                cells.add(MonthCellDescriptor.initMouthDays(today, month, monthCounter,
                        mDayPrice, mWeekPrice, notList, leasedList, selectlist,
                        separatePriceInfoVos));
            } else {
                cells.add(MonthCellDescriptor.initMouthDays(today, month, monthCounter,
                        mDayPrice, mWeekPrice, notList, leasedList, separatePriceInfoVos, selectStartDate, selectEndDate));
            }
            // Added together with the cells entry above so both lists stay aligned by position.
            months.add(month);
            monthCounter.add(Calendar.MONTH, 1);

        }


    }


    private void cleanData() {
        selectlist.clear();
        months.clear();
        cells.clear();
    }


    /**
     * Clears the time fields so calendars compare by day only.
     */
    static void setMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }


    private void validateAndUpdate() {
        if (getAdapter() == null) {
            setAdapter(monthAdapter);
        }
        // Makes the visible MonthView rows re-read the cell flags changed by a click or a reset.
        monthAdapter.notifyDataSetChanged();
    }

    // 点击日历日期上方法
    @Override
    public void onCalendarClick(MonthCellDescriptor monthCellDescriptor) {
        // One handler runs per tap, then a single refresh follows below.
        switch (selectionMode) {
            case SINGLE:
                singleClick(monthCellDescriptor);
                break;
            case MULTIPLE:
                multipleClick(monthCellDescriptor);
                break;
            case RANGE:
                rangeClick(monthCellDescriptor);
                break;
            case SPECIAL:
                specialleClick(monthCellDescriptor);
                break;
        }

        validateAndUpdate();

    }

    /** 单选 */
    private void singleClick(MonthCellDescriptor monthCellDescriptor) {
        // Clears the flag on every cell in every month before marking the tapped one, so at most
        // one day stays selected.
        for (List<List<MonthCellDescriptor>> month : cells) {
            for (List<MonthCellDescriptor> monthCells : month) {
                for (MonthCellDescriptor day : monthCells) {
                    day.setSelect(false);
                }
            }
        }
        monthCellDescriptor.setSelect(true);
    }

    /**
     * 特殊选择 仅用于设置租期
     */
    private void specialleClick(MonthCellDescriptor monthCellDescriptor) {
        // Flips the not-rentable flag; the cell joins selectlist when it becomes not rentable and
        // leaves it when it becomes rentable again.
        boolean isLease = !monthCellDescriptor.isNotRent();//判断是否不可租
        monthCellDescriptor.setIsNotRent(isLease);//true:设为不可租
        if (monthCellDescriptor.isNotRent()) {
            selectlist.add(monthCellDescriptor);
        } else {
            selectlist.remove(monthCellDescriptor);
        }
    }

    /** 多选 */
    private void multipleClick(MonthCellDescriptor monthCellDescriptor) {
        // Marks the cell selected unless a cell with the same date is already in selectlist, so a
        // second tap on a date deselects it; removal below relies on the descriptor's equals.
        monthCellDescriptor.setSelect(true);
        for (MonthCellDescriptor cellDescriptor : selectlist) {
            if (cellDescriptor.getDate().equals(monthCellDescriptor.getDate())) {
                monthCellDescriptor.setSelect(false);
                break;
            }
        }

        if (monthCellDescriptor.isSelect()) {
            selectlist.add(monthCellDescriptor);
        } else {
            selectlist.remove(monthCellDescriptor);
        }
    }

    /*** 范围选择 */
    private void rangeClick(MonthCellDescriptor monthCellDescriptor) {
        // Clearing here means getListDate returns null until an end day is chosen. Size 0 or 2
        // starts a new range, a second tap on the start cancels it, and another day ends it.
        // Larger sizes change nothing.
        clickList.clear();
        switch (selectlist.size()) {
            case 0:
                // 当选择LIST数等于0,执行
                rangeSelect0(monthCellDescriptor);
                break;
            case 1:
                if (selectlist.get(0).equals(monthCellDescriptor)) {
                    // LIST中只有起始位置和选择的是同一个
                    selectEqualsSize1(monthCellDescriptor);
                } else {
                    selectSize_1(monthCellDescriptor);
                }

                break;
            case 2:
                rangeSelect0(monthCellDescriptor);
                break;
        }
    }

    /**
     * 范围选择--- 当未选择任何一个或已选满两个时,以点击位置为新的起始位置
     */
    private void rangeSelect0(MonthCellDescriptor monthCellDescriptor) {
        // Every click that starts a new range discards the previous start, end and priced cells.
        selectlist.clear();
        selectCells.clear();
        selectlist.add(monthCellDescriptor);

        // Despite its name, this holds the first not-rentable date after the tapped day. It sets
        // how far the range may reach.
        Date startDate = getRuntDate(monthCellDescriptor.getDate());
        for (List<List<MonthCellDescriptor>> month : cells) {
            for (List<MonthCellDescriptor> monthCells : month) {
                for (MonthCellDescriptor day : monthCells) {
                    day.setRangeState(RangeState.NONE);
                    // 设置点击的起始位置以前的时间不可点击
                    if (startDate != null) {
                        // With not-rentable days on the 5th and 20th and a start on the 10th, days
                        // before the 10th and after the 20th become unclickable. Only cells that
                        // are clickable are changed.
                        if ((day.getDate().before(selectlist.get(0).getDate()) || day.getDate().after(startDate))
                                && day.isMonth() && day.isClick()) {
                            day.setIsClick(false);
                        }
                    } else {
                        if (day.getDate().before(selectlist.get(0).getDate()) && day.isMonth()
                                && day.isClick()) {
                            day.setIsClick(false);
                        }
                    }

                    // 设置被租的时间变为可点击
                    if (day.getDate().equals(startDate) && day.isMonth()) {
                        day.setIsClick(true);
                    }
                }
            }
        }
        // The tapped cell becomes the sole start of the new range.
        monthCellDescriptor.setSelect(true);
        monthCellDescriptor.setRangeState(RangeState.START);
    }

    /**
     * 范围选择----当起始位置和选择相同时,取消起始位置并恢复可点击日期
     */
    private void selectEqualsSize1(MonthCellDescriptor monthCellDescriptor) {
        // Each cell is first disabled, then re-enabled only if it is in the month, after now, and
        // neither not-rentable nor leased.
        for (List<List<MonthCellDescriptor>> month : cells) {
            for (List<MonthCellDescriptor> monthCells : month) {
                for (MonthCellDescriptor day : monthCells) {
                    day.setIsClick(false);
                    if (day.getDate().after(today.getTime()) && day.isMonth()
                            && !day.isNotRent() && !day.isLeased())
                        day.setIsClick(true);
                    // 今天可租时可点击
                    if (day.isMonth() && day.isToday()
                            && !day.isNotRent() && !day.isLeased()) {
                        day.setIsClick(true);
                    }
                }
            }
        }
        selectlist.remove(monthCellDescriptor);
        monthCellDescriptor.setSelect(false);
        monthCellDescriptor.setRangeState(RangeState.NONE);

    }

    /**
     * 范围选择, 点击的位置不等于开始位置时
     */
    private void selectSize_1(MonthCellDescriptor monthCellDescriptor) {
        // selectlist now holds start then end, in tap order. selectCells and clickList get both
        // ends plus every in-month day strictly between them.
        clickList.clear();
        selectCells.clear();
        selectlist.add(monthCellDescriptor);
        Date startDate = selectlist.get(0).getDate();
        Date endDate = selectlist.get(1).getDate();
        selectCells.add(selectlist.get(0));
        selectCells.add(selectlist.get(1));
        clickList.add(startDate);
        clickList.add(endDate);
        selectlist.get(0).setSelect(false);
        selectlist.get(0).setRangeState(RangeState.START);
        selectlist.get(1).setRangeState(RangeState.END);
        for (List<List<MonthCellDescriptor>> month : cells) {
            for (List<MonthCellDescriptor> monthCells : month) {
                for (MonthCellDescriptor day : monthCells) {
                    // A start on the 10th and an end on the 13th mark the 11th and 12th as MIDDLE
                    // and add them to the lists.
                    if (day.getDate().after(startDate) && day.getDate().before(endDate) && day.isMonth()) {
                        day.setRangeState(RangeState.MIDDLE);
                        clickList.add(day.getDate());
                        selectCells.add(day);
                    }
                    // Once a range is complete, the limits set by rangeSelect0 are lifted. Every
                    // in-month, rentable, non-leased day from now on is clickable again, so the
                    // next tap can start a new range.
                    if (day.isMonth() && !day.isNotRent() && !day.isLeased() &&
                            !day.getDate().before(today.getTime())) {
                        day.setIsClick(true);
                    } else
                        day.setIsClick(false);

                    if (day.isMonth() && day.isToday()
                            && !day.isNotRent() && !day.isLeased()) {
                        day.setIsClick(true);
                    }
                }
            }
        }
    }

    /**
     * 获取给定日期之后的第一个不可租日期
     *
     * @param endDate 当前选择的开始时间
     * @return 没有时返回null
     */
    private Date getRuntDate(Date endDate) {
        // Returns the earliest match only because the initializer methods sort notRentList
        // ascending. With entries on the 5th and 20th, a date of the 10th yields the 20th. A date
        // on or after the last entry yields null.
        for (Date date : notRentList) {
            if (date.after(endDate)) {
                return date;
            }
        }
        return null;
    }

    // 重置日期
    public void cleanDate() {
        // Clears all selection and range state; this loop only re-enables days and never disables
        // any.
        for (List<List<MonthCellDescriptor>> month : cells) {
            for (List<MonthCellDescriptor> monthCells : month) {
                for (MonthCellDescriptor day : monthCells) {
                    day.setRangeState(RangeState.NONE);
                    day.setSelect(false);
                    if (day.isMonth() && day.getDate().after(today.getTime())
                            && !day.isNotRent() && !day.isLeased()) {
                        day.setIsClick(true);
                    }
                    if (day.isToday() && !day.isNotRent() && !day.isLeased()) {
                        day.setIsClick(true);
                    }
                }
            }
        }

        selectlist.clear();
        clickList.clear();
        selectCells.clear();
        validateAndUpdate();
    }

    // 获取范围LIST日期
    public List<Date> getListDate() {
        // Returns null when nothing is chosen; otherwise it sorts and returns the internal list
        // itself, not a copy.
        List<Date> listDate = null;
        if (clickList.size() > 0) {
            Collections.sort(clickList);
            listDate = clickList;
        }
        return listDate;
    }

    /**
     * 获取选中日期的总租金
     */
    public double getPrice() {
        // Sums the priced cells and subtracts the end day: start 10th, end 13th at 100 each gives
        // 400 minus 100, so 300 for three days.
        double price = 0;

        if (selectCells.size() > 0) {
            for (MonthCellDescriptor monthCellDescriptor : selectCells) {
                price += monthCellDescriptor.getPrice();
            }

            // selectCells is filled only by selectSize_1 after selectlist reaches two entries, and
            // it is cleared wherever selectlist is reset, so index 1 exists here.
            price -= selectlist.get(1).getPrice();
        }
        return price;
    }

    public List<Date> getSelectDate() {
        // Returns the dates of selectlist sorted ascending, or an empty list when nothing is
        // chosen. That is the range ends, the multi-selected days, or the days toggled to not
        // rentable, depending on the mode.
        List<Date> notRentDate = new ArrayList<Date>();
        if (selectlist != null && selectlist.size() > 0) {
            for (MonthCellDescriptor monthCellDescriptor : selectlist) {
                notRentDate.add(monthCellDescriptor.getDate());
            }
        }
        Collections.sort(notRentDate);

        return notRentDate;
    }

    /**
     * 获取日期字符串
     */
    public List<String> getDayList() {
        List<String> days = new ArrayList<String>();
        List<Date> dates = getSelectDate();
        for (Date date : dates) {
            // Each date is written in yyyy-MM-dd form by dayNameFormat.
            days.add(dayNameFormat.format(date));
        }
        return days;
    }

    /**
     * A week price of 0 falls back to the day price. A non-positive result leaves every price
     * unchanged. Otherwise each in-month cell's price is replaced by the week or day price
     * according to isWeek.
     */
    public void setPrice(double dayPrice, double weekPrice) {
        if (weekPrice == 0) {
            weekPrice = dayPrice;
        }

        if (dayPrice <= 0 || weekPrice <= 0) {
            return;
        }

        for (List<List<MonthCellDescriptor>> month : cells) {
            for (List<MonthCellDescriptor> monthCells : month) {
                for (MonthCellDescriptor day : monthCells) {
                    if (day.isMonth()) {
                        if (day.isWeek()) {
                            day.setPrice(weekPrice);
                        } else {
                            day.setPrice(dayPrice);
                        }
                    }
                }
            }
        }
        validateAndUpdate();
    }

    /**
     * Chained setters that write the outer view's fields. Only withClick rebuilds the grid, so the
     * other calls should come before it in the chain.
     */
    public class FluentInitializer {

        public FluentInitializer initMode(SelectionMode mode) {
            selectionMode = mode;
            return this;
        }

        public FluentInitializer withPrice(double dayPrice, double weekPrice) {
            // Both prices are truncated to int, so 99.9 becomes 99; a week price of zero or below
            // falls back to the day price.
            mDayPrice = (int) dayPrice;
            if (weekPrice <= 0) {
                mWeekPrice = (int) dayPrice;
            } else {
                mWeekPrice = (int) weekPrice;
            }
            return this;
        }

        public FluentInitializer withStay(boolean isStay) {
            mIsStay = isStay;
            return this;
        }

        /**
         * Rebuilds all months from the stored bounds and data, then refreshes the list.
         */
        public FluentInitializer withClick(boolean b) {
            isClick = b;
            initDayDatas(mMinDate, mMaxDate);
            validateAndUpdate();
            return this;
        }

        /**
         * Clears the date lists, the separate prices, the priced cells and the preselected dates
         * before new data is added.
         */
        public FluentInitializer withCleanRent() {
            notRentList.clear();
            notList.clear();
            leasedList.clear();
            separatePriceInfoVos.clear();
            selectCells.clear();
            selectStartDate = null;
            selectEndDate = null;
            return this;
        }


        // 添加不可租日期
        public FluentInitializer withNotRentStringData(Collection<String> str) {
            // The collection must be a List because of the cast. These dates go both to notList,
            // which marks cells when built, and to notRentList, which limits range ends.
            if (str != null && str.size() > 0) {
                List<Date> dates = DateUtil.getParseList((List<String>) str);
                notList.addAll(dates);
                notRentList.addAll(dates);
            }
            
            Collections.sort(notList);
            Collections.sort(notRentList);
            
            return this;
        }

        // 添加时间戳不可租日期
        public FluentInitializer withNotRentIntegerData(Collection<Integer> day) {
            // Values are seconds since the epoch, multiplied by 1000 for Date. They only enter
            // notRentList, so they limit range ends but are not passed to the cell builder.
            if (day != null && day.size() > 0) {
                for (Integer d : day) {
                    Date date = new Date(Long.valueOf(d) * 1000);
                    notRentList.add(date);
                }
                Collections.sort(notRentList);
            }
            return this;
        }

        // 添加长租不可租日期
        public FluentInitializer withLeasedData(Collection<String> leased) {
            // Leased days are recorded in leasedList for the cells and in notRentList so a range
            // cannot run past them.
            if (leased != null && leased.size() > 0) {
                for (String str : leased) {
                    Date date = DateUtil.parseYMDDate(str);
                    leasedList.add(date);
                    notRentList.add(date);
                }
                Collections.sort(leasedList);
                Collections.sort(notRentList);
            }
            return this;
        }

        // 设置时间段不同价格
        public FluentInitializer withSeparatePrice(Map<String, Integer> separatePrice) {
            // Replaces the whole list rather than appending to it.
            separatePriceInfoVos =
                    SeparatePriceInfoVo.getSeparatePriceInfoVos(separatePrice);
            return this;
        }

        // 设置选择日期
        public FluentInitializer withSelectDate(long startDate, long endDate) {
            // Times are in milliseconds; a start of zero or below skips both dates. The pair is
            // also added to clickList, so getListDate returns it before any tap.
            if (startDate > 0) {
                selectStartDate = new Date(startDate);
                selectEndDate = new Date(endDate);
                clickList.add(selectStartDate);
                clickList.add(selectEndDate);
            }
            return this;
        }
    }

    /**
     * One row per month. getView rebinds a recycled MonthView to the cells for its position, with
     * the current click, stay and mode settings.
     */
    private class MonthAdapter extends BaseAdapter {

        public MonthAdapter() {
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MonthView monthView = (MonthView) convertView;
            if (monthView == null) {
                monthView = MonthView.create(parent, inflater, CalendarPickerView.this);
            }

            MonthDescriptor monthDescription = months.get(position);
            monthView.init(monthDescription, cells.get(position), isClick, mIsStay,
                    selectionMode);
            return monthView;
        }

    }

}
