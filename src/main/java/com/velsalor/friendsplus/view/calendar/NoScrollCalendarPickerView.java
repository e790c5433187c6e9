/*
 * Shows every month between a minimum and maximum date as a non-scrolling list of day grids that
 * the user can tap in single, multiple, range or special mode. Callers start with initDate, which
 * returns a FluentInitializer. Its with* setters fill the mode, price, unavailable and leased
 * fields, and withClick then builds the data and refreshes the list. The data is cells, one
 * month→week→day structure per entry of months, at the same index. MonthAdapter binds each pair
 * into a MonthView. Taps come back through onCalendarClick, which changes cell flags and
 * selectlist or clickList by mode, and the getters read those lists.
 */
package com.velsalor.friendsplus.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.frame.futil.DateUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.view.calendar.entity.MonthCellDescriptor;
import com.velsalor.friendsplus.view.calendar.entity.MonthDescriptor;
import com.velsalor.friendsplus.view.calendar.entity.SeparatePriceInfoVo;
import com.velsalor.friendsplus.view.housing.NoScrollListview;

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
 * 不滚动的日历选择控件，按月显示日期
 */
public class NoScrollCalendarPickerView extends NoScrollListview implements
        OnCalendarClickListener {

    /**
     * 选择日期的方法
     */
    private CalendarPickerView.SelectionMode selectionMode = CalendarPickerView.SelectionMode.SINGLE;

    /**
     * 日期是否可点击
     */
    private boolean isClick = true;


    /**
     * 是否含有入住时间
     */
    private boolean mIsStay = true;

    /**
     * 周一到周日的文字格式
     */
    private DateFormat weekdayNameFormat;

    /**
     * 月的文字格式
     */
    private DateFormat monthNameFormat;

    /**
     * 年month,day
     */
    private DateFormat dayNameFormat;

    /**
     * 显示数据的adapter
     */
    private MonthAdapter monthAdapter;

    /**
     * 编辑状态有数据的日期数据
     */
    private List<MonthCellDescriptor> selectlist = new ArrayList<MonthCellDescriptor>();

    /**
     * 所有有数据的整体数据
     */
    private final List<List<List<MonthCellDescriptor>>> cells = new ArrayList<List<List<MonthCellDescriptor>>>();

    /**
     * Assigned in the MonthAdapter constructor and reused for every MonthView the adapter creates.
     */
    private LayoutInflater inflater;
    /**
     * Set by initCall, which init runs before building the date formats, because they read this
     * field.
     */
    private Locale locale;

    /**
     * 日历的数据
     */
    private List<MonthDescriptor> months = new ArrayList<MonthDescriptor>();

    /**
     * 点击日历后，日历里面有数据的日期
     */
    private List<Date> clickList = new ArrayList<Date>();

    /**
     * 不可租的日期data
     */
    private List<Date> notRentList = new ArrayList<Date>();

    /**
     * Holds only dates given as strings to withNotRentStringData and is passed to cell generation;
     * integer timestamps go to notRentList only.
     */
    private List<Date> notList = new ArrayList<Date>();

    /**
     * Leased dates from withLeasedData, which also copies each one into notRentList so it can cut
     * off a range.
     */
    private List<Date> leasedList = new ArrayList<Date>();

    /**
     * 可以出租的最小日期 以及 最大日期
     */
    private Date mMinDate, mMaxDate;
    /**
     * Working calendars that initDayDatas resets to midnight of the bounds on every rebuild.
     */
    private Calendar minCall;
    private Calendar maxCall;

    /**
     * Whole-number weekday and weekend prices set by withPrice and passed to initMouthDays when
     * cells are generated.
     */
    private int mDayPrice = 0;
    private int mWeekPrice = 0;

    /**
     * Recomputed by getEditDataList and read by getEditPrompt, so the prompt is only current after
     * that call.
     */
    int dayPrice = 0;
    int weekPrice = 0;

    /**
     * Special prices converted by withSeparatePrice, used at generation time and emptied by
     * withCleanRent.
     */
    private List<SeparatePriceInfoVo> separatePriceInfoVos = new ArrayList<SeparatePriceInfoVo>();

    /**
     * The last non-empty list given to setSeparatePrice; setPrice applies it again after the base
     * prices so date-specific prices win.
     */
    private List<SeparatePriceInfoVo> priceInfoVos;

    /**
     * multipleClick calls this on every MULTIPLE-mode tap without a null check, so it has to be
     * set through withCalendarListener before such taps.
     */
    private OnCalendarListener mOnCalendarListener;

    public NoScrollCalendarPickerView(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor runs init, so the calendars, formats and adapter exist however the
        // view is inflated.
        init();
    }

    public NoScrollCalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoScrollCalendarPickerView(Context context) {
        super(context);
        init();
    }

    /**
     * 入住日期选择的点击事件
     */
    public interface OnCalendarListener{

        /**
         * Called after a MULTIPLE-mode toggle has updated selectlist but before onCalendarClick
         * refreshes the adapter.
         */
        void OnCalendar();
    }


    /**
     * 默认数据进行处理
     */
    private void init() {
        // initCall must come before the formats below, since they use the locale it sets.
        setBackgroundColor(getResources().getColor(R.color.white));
        initCall();

        weekdayNameFormat = new SimpleDateFormat("EEE", locale);
        // Used to make each month's title; dayNameFormat gives the yyyy-MM-dd strings returned by
        // getDayList and getEditDataList.
        monthNameFormat = new SimpleDateFormat("yyyy年MM月", locale);
        dayNameFormat = new SimpleDateFormat("yyyy-MM-dd", locale);

        //adapter
        monthAdapter = new MonthAdapter();
        // The adapter starts with zero rows until initDayDatas fills months.
        setAdapter(monthAdapter);
    }

    /**
     * calendar初始化
     */
    private void initCall() {
        // today is captured once, including the time of day. Later checks compare day cells
        // against it, so a cell at today's midnight is not after it and needs the separate isToday
        // tests.
        locale = Locale.getDefault();
        today = Calendar.getInstance(locale);
        minCall = Calendar.getInstance(locale);
        maxCall = Calendar.getInstance(locale);
        monthCounter = Calendar.getInstance(locale);
    }

    /**
     * 初始化日历数据
     */
    public FluentInitializer initDate(Date minDate,Date maxDate) {
        // Only stores the bounds; withClick later passes them to initDayDatas.
        mMinDate = minDate;
        mMaxDate = maxDate;
        return new FluentInitializer();
    }

    /**
     * 可选择的最小日期和最大日期
     */
    public void initDayDatas(Date minDate, Date maxDate) {
        // Clears selectlist, months and cells so that a rebuild replaces the old months instead of
        // adding to them; clickList is not cleared here.
        cleanData();
        minCall.setTime(minDate);
        maxCall.setTime(maxDate);

        //修改日期时间为 00:00:00:00
        setMidnight(minCall);
        setMidnight(maxCall);
        //日期-1分钟
        maxCall.add(Calendar.MINUTE, -1);
        // Counting starts from the minimum date's month. Each pass records that month and then
        // advances the counter by one month.
        monthCounter.setTime(minCall.getTime());
        //两个时间中的有几个可以预定的月份
        int maxMonth = maxCall.get(Calendar.MONTH);
        int maxYear = maxCall.get(Calendar.YEAR);
        // Keeps going while the month is at most maxMonth or the year is still below maxYear, but
        // never past maxYear. For example, November of one year to February of the next gives Nov
        // (earlier year), Dec (earlier year), Jan (0 ≤ 1) and Feb (1 ≤ 1), then March fails both
        // tests.
        while ((monthCounter.get(Calendar.MONTH) <= maxMonth || // Up to, including
                // the final month.
                monthCounter.get(Calendar.YEAR) < maxYear)

                && monthCounter.get(Calendar.YEAR) < maxYear + 1)// Up to the
        {                                                // year.
            Date date = monthCounter.getTime();
            // MonthDescriptor gets Calendar's zero-based month, the year, the current date and the
            // formatted title.
            MonthDescriptor moth = new MonthDescriptor(
                    monthCounter.get(Calendar.MONTH),
                    monthCounter.get(Calendar.YEAR), date,
                    monthNameFormat.format(date));
            // Only SPECIAL mode gives the generator selectlist. The other modes call the overload
            // that takes two trailing nulls instead.
            if (selectionMode == CalendarPickerView.SelectionMode.SPECIAL) {
                cells.add(MonthCellDescriptor.initMouthDays(today, moth, monthCounter,
                        mDayPrice, mWeekPrice, notList, leasedList, selectlist,
                        separatePriceInfoVos));
            } else {
                cells.add(MonthCellDescriptor.initMouthDays(today, moth, monthCounter,
                        mDayPrice, mWeekPrice, notList, leasedList,
                        separatePriceInfoVos, null, null));
            }
            // months and cells grow in step, so one index refers to the same month in both;
            // getView depends on this.
            months.add(moth);
            monthCounter.add(Calendar.MONTH, 1);
        }
    }

    /**
     * 清除缓存数据
     */
    private void cleanData(){
        selectlist.clear();
        months.clear();
        cells.clear();
    }

    /**
     * Clears out the hours/minutes/seconds/millis of a Calendar.
     */
    static void setMidnight(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }


    /**
     * Both are declared here but assigned in initCall, which every constructor reaches through
     * init.
     */
    private Calendar monthCounter;
    private Calendar today;

    //更新数据
    private void validateAndUpdate() {
        // Puts the adapter back if it was detached, then tells the list to rebind every month.
        if (getAdapter() == null) {
            setAdapter(monthAdapter);
        }
        monthAdapter.notifyDataSetChanged();
    }

    /**
     * 点击日历
     */
    @Override
    public void onCalendarClick(MonthCellDescriptor cellDescriptor) {
        // Each branch only changes cell flags and lists; the single refresh after the switch
        // redraws them.
        switch (selectionMode) {
            case SINGLE://单选
                singleClick(cellDescriptor);
                break;
            case MULTIPLE://多选
                multipleClick(cellDescriptor);
                break;
            case RANGE:// 范围选择
                rangeClick(cellDescriptor);
                break;
            case SPECIAL:
                specialleClick(cellDescriptor);
                break;
            default:
                break;
        }
        validateAndUpdate();
    }

    /**
     * 单选
     */
    private void singleClick(MonthCellDescriptor cell) {
        // Clears the selection flag on every cell in every month and then sets it on the tapped
        // one, so SINGLE mode shows at most one selected cell; selectlist is not touched.
        for (List<List<MonthCellDescriptor>> month : cells) {
            for (List<MonthCellDescriptor> week : month) {
                for (MonthCellDescriptor day : week) {
                    day.setSelect(false);
                }
            }
        }
        cell.setSelect(true);
    }

    /**
     * 特殊状态的点击处理
     * 1.点击为选中
     *
     * @param cell
     */
    private void specialleClick(MonthCellDescriptor cell) {
        // SPECIAL mode uses the not-rent flag as its toggle. A cell that becomes not-rent joins
        // selectlist, and one that turns back is removed.
        cell.setIsNotRent(!cell.isNotRent());//选中
        if (cell.isNotRent()) {
            selectlist.add(cell);
        } else {
            selectlist.remove(cell);
        }
    }

    /**
     * 多选(包含选中，不选中状态)
     */
    private void multipleClick(MonthCellDescriptor cell) {
        // Assumes the tap selects. If selectlist already holds a cell with the same date, the tap
        // deselects instead, and the result decides whether the cell is added or removed.
        cell.setSelect(true);
        for (MonthCellDescriptor m : selectlist) {
            if (m.getDate().equals(cell.getDate())) {
                cell.setSelect(false);
                break;
            }
        }

        if (cell.isSelect()) {
            selectlist.add(cell);
        } else {
            selectlist.remove(cell);
        }
        mOnCalendarListener.OnCalendar();
    }

    /**
     * 范围点击处理
     * 1.当前正在操作的日期数据
     */
    private void rangeClick(MonthCellDescriptor cell) {
        // Selections with zero or two cells start a new range at the tapped cell. With one cell,
        // tapping that same cell cancels it, and tapping any other cell closes the range.
        switch (selectlist.size()) {
            case 0://当前没有被选中的日期数据，选择了自身
                rangeSelect0(cell);
                break;
            case 1://当前只有一天被选中
                if (selectlist.get(0).equals(cell)) {
                    selectEqualsSize1(cell);
                } else {
                    selectSize_1(cell);
                }
                break;
            case 2://当前有数据
                rangeSelect0(cell);
                break;
            default:
                break;
        }
    }

    /**
     * 选中自身状态，没有任何状态
     */
    private void rangeSelect0(MonthCellDescriptor cell) {
        // Makes the tapped cell the only selection, then looks up the first unavailable date after
        // it to limit how far the range can reach.
        selectlist.clear();
        selectlist.add(cell);
        //在不可选择日期中获取当前的日期数据
        Date rent = getRuntDate(cell.getDate());
        //全部数据的初始化
        for (List<List<MonthCellDescriptor>> month : cells) {//获取月
            for (List<MonthCellDescriptor> week : month) {//获取周
                for (MonthCellDescriptor singleCell : week) {//获取日
                    singleCell.setRangeState(MonthCellDescriptor.RangeState.NONE);
                    // In-month cells before the start or after the blocker are disabled; cells
                    // already disabled stay that way. In the example above, days from the 13th on
                    // are disabled.
                    if (rent != null) {//存在不可租
                        if ((singleCell.getDate().before(selectlist.get(0).getDate()) || singleCell
                                .getDate().after(rent))
                                && singleCell.isMonth() && singleCell.isClick()) {
                            singleCell.setIsClick(false);
                        }
                    } else {//不存在不可租的 比较日期
                        if (singleCell.getDate().before(selectlist.get(0).getDate())
                                && singleCell.isMonth() && singleCell.isClick()) {
                            singleCell.setIsClick(false);
                        }
                    }
                    // The blocker itself is re-enabled, so a range can end on it.
                    if (singleCell.getDate().equals(rent) && singleCell.isMonth()) {
                        singleCell.setIsClick(true);
                    }
                }
            }
        }
        cell.setSelect(true);
        cell.setRangeState(MonthCellDescriptor.RangeState.START);
    }

    /**
     * 选中自身状态，被选中
     */
    private void selectEqualsSize1(MonthCellDescriptor cell) {
        // Cancelling the start rebuilds clickability from scratch. Every cell is first disabled,
        // then in-month cells after today that are neither not-rent nor leased are enabled again.
        for (List<List<MonthCellDescriptor>> month : cells) {
            for (List<MonthCellDescriptor> week : month) {
                for (MonthCellDescriptor singleCell : week) {
                    singleCell.setIsClick(false);
                    if (singleCell.getDate().after(today.getTime())
                            && singleCell.isMonth() && !singleCell.isNotRent() && !singleCell.isLeased()) {
                        singleCell.setIsClick(true);
                    }
                    // Today's cell sits at midnight and is not after the stored time, so it is
                    // enabled here on the same availability terms.
                    if (singleCell.isMonth() && singleCell.isToday()
                            && !singleCell.isNotRent() && !singleCell.isLeased()) {
                        singleCell.setIsClick(true);
                    }
                }
            }
        }
        // Removing the start from selectlist returns the range to the empty state.
        selectlist.remove(cell);
        cell.setSelect(false);
        cell.setRangeState(MonthCellDescriptor.RangeState.NONE);
    }

    /**
     * 选中未选中的状态
     */
    private void selectSize_1(MonthCellDescriptor cell) {
        // The second tap becomes the end. clickList gets the start, the end and each in-month day
        // between them. For example, a start on the 10th and an end on the 13th store the 10th,
        // 13th, 11th and 12th, and getListDate later sorts them.
        clickList.clear();
        selectlist.add(cell);
        Date start = selectlist.get(0).getDate();
        Date end = selectlist.get(1).getDate();
        clickList.add(start);
        clickList.add(end);

        // The start's select flag is dropped. START and END range states now carry its highlight,
        // along with the end's.
        selectlist.get(0).setSelect(false);
        selectlist.get(0).setRangeState(MonthCellDescriptor.RangeState.START);
        selectlist.get(1).setRangeState(MonthCellDescriptor.RangeState.END);
        for (List<List<MonthCellDescriptor>> month : cells) {
            for (List<MonthCellDescriptor> week : month) {
                for (MonthCellDescriptor singleCell : week) {
                    if (singleCell.getDate().after(start)
                            && singleCell.getDate().before(end)
                            && singleCell.isMonth()) {
                        singleCell.setRangeState(MonthCellDescriptor.RangeState.MIDDLE);
                        clickList.add(singleCell.getDate());
                    }
                    // Lifts the limit set by rangeSelect0. In-month, available cells not before
                    // today's stored time become clickable again, and all others are disabled.
                    if (singleCell.isMonth() && !singleCell.isNotRent() && !singleCell.isLeased()
                            && !singleCell.getDate().before(today.getTime())) {
                        singleCell.setIsClick(true);
                    } else {
                        singleCell.setIsClick(false);
                    }
                    if (singleCell.isMonth() && singleCell.isToday()
                            && !singleCell.isNotRent()&& !singleCell.isLeased()) {
                        singleCell.setIsClick(true);
                    }
                }
            }
        }
    }

    /**
     * 获取指定日期之后的第一个不可租日期
     */
    private Date getRuntDate(Date d) {
        // Walks the list in order and returns the first date strictly later than d. It returns
        // null when there is none, and rangeSelect0 then blocks only days before the start.
        for (Date date : notRentList) {
            if (date.after(d)) {
                return date;
            }
        }
        return null;
    }

    /**
     * 清除所有的选择日期和状态
     */
    public void cleanDate() {
        // Clears range states and selection. This pass only enables cells, for future available
        // in-month days and for today; nothing is disabled.
        for (List<List<MonthCellDescriptor>> month : cells) {
            for (List<MonthCellDescriptor> week : month) {
                for (MonthCellDescriptor singleCell : week) {
                    singleCell.setRangeState(MonthCellDescriptor.RangeState.NONE);
                    singleCell.setSelect(false);
                    if (singleCell.isMonth()
                            && singleCell.getDate().after(today.getTime())
                            && !singleCell.isNotRent()&& !singleCell.isLeased()) {
                        singleCell.setIsClick(true);
                    }
                    if (singleCell.isToday() && !singleCell.isNotRent()&& !singleCell.isLeased()) {
                        singleCell.setIsClick(true);
                    }
                }
            }
        }
        selectlist.clear();
        clickList.clear();
        validateAndUpdate();
    }

    /**
     * 清除所有的选择日期和状态
     */
    public void cleanPriceData() {
        // Clears selection and range states like cleanDate, but leaves every cell's clickability
        // as it is.
        for (List<List<MonthCellDescriptor>> month : cells) {
            for (List<MonthCellDescriptor> week : month) {
                for (MonthCellDescriptor singleCell : week) {
                    singleCell.setRangeState(MonthCellDescriptor.RangeState.NONE);
                    singleCell.setSelect(false);
                }
            }
        }
        selectlist.clear();
        clickList.clear();
        validateAndUpdate();
    }

    /**
     * 获取选中的数据（可排序的数据）
     */
    public List<Date> getListDate() {
        // Returns null rather than an empty list when nothing is stored. Otherwise it sorts
        // clickList in place and returns that same list, not a copy.
        List<Date> list = null;
        if (clickList.size() > 0) {
            Collections.sort(clickList);
            list = clickList;
        }
        return list;
    }

    /**
     * 获取选中的数据
     */
    public List<Date> getSelectDate() {
        // Always returns a new list sorted by date, and it is empty when nothing is selected.
        List<Date> list = new ArrayList<Date>();
        if (selectlist != null && selectlist.size() > 0) {
            for (MonthCellDescriptor mon : selectlist) {
                list.add(mon.getDate());
            }
        }
        Collections.sort(list);
        return list;
    }

    /**
     * 获取日期的列表
     */
    public List<String> getDayList() {
        List<String> dates = new ArrayList<String>();
        for (Date date : getSelectDate()) {
            dates.add(dayNameFormat.format(date));
        }
        return dates;
    }

    public List<String> getEditDataList() {
        List<String> dates = new ArrayList<String>();
        // Both prices are reset, then each selected cell overwrites one of them by its weekend
        // flag, truncated to int. The last weekday and weekend cells in selectlist order therefore
        // decide the prompt.
        dayPrice = 0;
        weekPrice = 0;
        if (selectlist != null && selectlist.size() > 0) {
            for (MonthCellDescriptor mon : selectlist) {
                dates.add(dayNameFormat.format(mon.getDate()));
                if (mon.isWeek()) {
                    weekPrice = (int) mon.getPrice();
                } else {
                    dayPrice = (int) mon.getPrice();
                }
            }
        }
        return dates;
    }

    public String getEditPrompt() {
        String str;
        // With a day price of 200 and no weekend cell, this shows one price; with 200 and 260 it
        // shows the range 200 - 260.
        if (weekPrice == 0 || dayPrice == weekPrice) {
            str = "当前价格: ￥ " + dayPrice;
        } else {
            str = "当前价格: ￥ " + dayPrice + " - ￥ " + weekPrice;
        }
        return str;
    }

    //==============================以下为价格设置模块================================

    /**
     * 设置平日及周末价格
     */
    public void setPrice(double dayPrice, double weekPrice) {
        // A weekend price of 0 falls back to the weekday price. Nothing changes unless both end up
        // positive.
        if (weekPrice == 0) weekPrice = dayPrice;
        if (dayPrice > 0 && weekPrice > 0) {
            for (List<List<MonthCellDescriptor>> month : cells) {
                for (List<MonthCellDescriptor> week : month) {
                    for (MonthCellDescriptor singleCell : week) {
                        if (singleCell.isMonth()) {
                            if (singleCell.isWeek()) {
                                singleCell.setPrice(weekPrice);
                            } else {
                                singleCell.setPrice(dayPrice);
                            }
                        }
                        // Date-specific prices from the last setSeparatePrice call then override
                        // the base price. This happens for every cell with a matching date,
                        // including cells outside the month.
                        if (priceInfoVos != null && priceInfoVos.size() > 0) {
                            for (SeparatePriceInfoVo priceInfoVo : priceInfoVos) {
                                if (singleCell.getDate().equals(priceInfoVo.getDate())) {
                                    singleCell.setPrice(Double.valueOf(priceInfoVo.getMonney()));
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            validateAndUpdate();
        }
    }

    /**
     * 特殊价格
     */
    public void setSeparatePrice(List<SeparatePriceInfoVo> infoVos) {
        // Null or empty input is ignored and keeps the earlier priceInfoVos. Otherwise the list is
        // stored so that setPrice can apply it again.
        if (infoVos == null || infoVos.size() == 0) return;
        priceInfoVos = infoVos;
        for (List<List<MonthCellDescriptor>> month : cells) {
            for (List<MonthCellDescriptor> week : month) {
                for (MonthCellDescriptor singleCell : week) {
                    for (SeparatePriceInfoVo priceInfoVo : infoVos) {
                        // Matches on exact Date equality, so both dates must carry the same time
                        // of day.
                        if (singleCell.getDate().equals(priceInfoVo.getDate())) {
                            singleCell.setPrice(Double.valueOf(priceInfoVo.getMonney()));
                            break;
                        }
                    }
                }
            }
        }
        validateAndUpdate();
    }

    /**
     * 设置属性相关数据
     */
    public class FluentInitializer {

        /**
         * 设置日期选择方式
         */
        public FluentInitializer initMode(CalendarPickerView.SelectionMode selectionMode) {
            NoScrollCalendarPickerView.this.selectionMode = selectionMode;
            return this;
        }

        /**
         * 设置平日及周末价格
         */
        public FluentInitializer withPrice(double dayPrice, double weekPrice) {
            // Casting truncates, and a weekend price of zero or less falls back to the weekday
            // price; withPrice(199.9, 0) stores 199 for both.
            mDayPrice = (int) dayPrice;
            if (weekPrice <= 0) {//周末的价格为空
                mWeekPrice = (int) dayPrice;
            } else {
                mWeekPrice = (int) weekPrice;
            }
            return this;
        }

        /**
         * 是否含有入住时间
         */
        public FluentInitializer withStay(boolean isStay) {
            // Passed to every MonthView each time a month is bound.
            mIsStay = isStay;
            return this;
        }

        /**
         * 设置是否可点击，并生成日历数据
         *
         * @param isClick
         * @return
         */
        public FluentInitializer withClick(boolean isClick) {
            // The final step, which builds cells from the fields set so far using the bounds
            // stored by initDate. Setters called after it do not reach the generated cells until
            // withClick runs again.
            NoScrollCalendarPickerView.this.isClick = isClick;
            NoScrollCalendarPickerView.this.initDayDatas(mMinDate, mMaxDate);
            validateAndUpdate();
            return this;
        }

        //=================================设置空状态数据===================================

        /**
         * 清除不可租的数据
         */
        public FluentInitializer withCleanRent() {
            // Clears all three unavailable-date lists and the special prices so the next setters
            // start empty.
            notRentList.clear();
            notList.clear();
            leasedList.clear();
            separatePriceInfoVos.clear();
            return this;
        }

        /**
         * 带字符串的数据集合
         */
        public FluentInitializer withNotRentStringData(Collection<String> strings) {
            // Each parsed string goes into both notList and notRentList, and both are sorted so
            // getRuntDate can stop at the first later date.
            if (strings != null && strings.size() > 0) {
                for (String str : strings) {
                    Date date = DateUtil.parseYMDDate(str);
                    notList.add(date);
                    notRentList.add(date);//添加数据
                }
            }
            Collections.sort(notList);
            Collections.sort(notRentList);
            return this;
        }

        /**
         * 带整型时间戳的数据集合
         */
        public FluentInitializer withNotRentIntegerData(Collection<Integer> ints) {
            if (ints != null && ints.size() > 0) {
                for (int i : ints) {
                    // The multiplication uses long, so second counts that overflow int once they
                    // are turned into milliseconds still come out right. These dates go only into
                    // notRentList, so they limit ranges but are not passed to cell generation.
                    Date date = new Date(Long.valueOf(i).longValue() * 1000);//秒转毫秒
                    notRentList.add(date);//添加数据
                }
                Collections.sort(notRentList);
            }
            return this;
        }

        /**
         * 带字符串已租的数据
         */
        public FluentInitializer withLeasedData(Collection<String> list) {
            if (list != null && list.size() > 0) {
                for (String ss : list) {
                    // Leased dates are kept apart for generation and are also added to notRentList
                    // so they cut off ranges.
                    Date date = DateUtil.parseYMDDate(ss);
                    leasedList.add(date);
                    notRentList.add(date);//添加数据
                }
                Collections.sort(leasedList);
                Collections.sort(notRentList);
            }
            return this;
        }

        /**
         * 设置特殊价格(带类型和日期)
         *
         * @param separates
         */
        public FluentInitializer withSeparatePrice(Map<String, Integer> separates) {
            // Replaces the special-price list with one converted from the map; it takes effect on
            // the next withClick.
            separatePriceInfoVos = SeparatePriceInfoVo.getSeparatePriceInfoVos(separates);
            return this;
        }

        /**
         * 监听日历点击事件
         */
        public FluentInitializer withCalendarListener(OnCalendarListener onCalendarListener) {
            mOnCalendarListener = onCalendarListener;
            return this;
        }
    }

    /**
     * 内部类adapter
     */
    private class MonthAdapter extends BaseAdapter {//adapter处理

        public MonthAdapter() {
            // Fills the shared inflater field that getView passes to MonthView.create.
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getCount() {
            // One list row per generated month.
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
            // A recycled row is reused as a MonthView and is always rebound below. The picker
            // passes itself as the click listener when a new row is created.
            MonthView monthView = (MonthView) convertView;
            if (monthView == null) {
                monthView = MonthView.create(parent, inflater,
                        NoScrollCalendarPickerView.this);
            }
            monthView.init(months.get(position), cells.get(position), isClick, mIsStay,
                    selectionMode);
            return monthView;
        }
    }
}
