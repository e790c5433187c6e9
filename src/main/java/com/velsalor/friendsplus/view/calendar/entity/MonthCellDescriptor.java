/*
 * Describes one day cell of a month calendar grid and builds whole grids of them. Each static
 * builder backs up from the first of the month to the start of its week. It then adds seven-cell
 * rows until the grid passes the target month, marking each cell as in-month, today, clickable,
 * weekend, not-rentable or leased and giving it a price. Weekday and weekend base prices come from
 * arguments, and the two initMouthDays builders also let SeparatePriceInfoVo entries override them
 * per date. sameDate and getWeek are helpers used by all three builders. Dates in the caller's
 * lists are matched with Date.equals, so they must carry the exact instant the grid produces.
 */
package com.velsalor.friendsplus.view.calendar.entity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MonthCellDescriptor {
    private Date date; //当天日期
    private int value; //显示具体的天
    private boolean isMonth = false; //判断当前月份
    private boolean isClick = false; //是否可点击
    private boolean isToday = false; //是否是今天
    /**
     * No constructor or builder here changes it, so cells report optional unless setIsOptional is
     * called.
     */
    private boolean isOptional = true;//是否可选
    /**
     * Set only through the longer constructor or setSelect; the builders here leave it false.
     */
    private boolean select = false;
    private boolean isNotRent = false;//房东设置为不可住的
    private boolean isWeek = false;//周末
    private boolean isLeased = false;//被租了的

    /**
     * Holds the day's price; the builders store their int price here.
     */
    private double price;
    /**
     * Stays NONE in cells from the second initMouthDays and from initPageMouthDays, since neither
     * sets it.
     */
    private RangeState rangeState = RangeState.NONE;

    public MonthCellDescriptor(){}

    /**
     * Used by initPageMouthDays; isNotRent comes before isWeek here but after it in the longer
     * constructor, so swapping the two booleans still compiles.
     */
    public MonthCellDescriptor(Date date, int value, boolean isMonth, boolean isClick, boolean isToday, double price,boolean isNotRent,boolean isWeek ){
        this.date = date;
        this.value = value;
        this.isMonth = isMonth;
        this.isClick = isClick;
        this.isToday = isToday;
        this.price = price;
        this.isNotRent = isNotRent;
        this.isWeek = isWeek;
    }

    /**
     * Sets every field except isOptional and isLeased, which keep their defaults.
     */
    public MonthCellDescriptor(Date date, int value, boolean isMonth, boolean isClick, boolean isToday, boolean isSelect ,double price, RangeState rangeState ,boolean isWeek,boolean isNotRent){
        this.date = date;
        this.value = value;
        this.isMonth = isMonth;
        this.isClick = isClick;
        this.isToday = isToday;
        this.select = isSelect;
        this.price = price;
        this.rangeState = rangeState;
        this.isWeek = isWeek;
        this.isNotRent = isNotRent;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isMonth() {
        return isMonth;
    }

    public void setIsMonth(boolean isMonth) {
        this.isMonth = isMonth;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setIsClick(boolean click) {
        isClick = click;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setIsToday(boolean today) {
        isToday = today;
    }

    public boolean isOptional() {
        return isOptional;
    }

    public void setIsOptional(boolean optional) {
        isOptional = optional;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public RangeState getRangeState() {
        return rangeState;
    }

    public void setRangeState(RangeState rangeState) {
        this.rangeState = rangeState;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isNotRent() {
        return isNotRent;
    }

    public void setIsNotRent(boolean notRent) {
        isNotRent = notRent;
    }

    public boolean isWeek() {
        return isWeek;
    }

    public void setIsWeek(boolean week) {
        isWeek = week;
    }

    public boolean isLeased() {
        return isLeased;
    }

    public void setIsLeased(boolean leased) {
        isLeased = leased;
    }

    /**
     * Position of a cell within a selected stay; the first initMouthDays assigns START, END or
     * MIDDLE from its start and end dates.
     */
    public enum RangeState {
        NONE, ONESTART, START, MIDDLE, END
    }

    /**
     * 判断两个日期是否是同一天
     */
    public static boolean sameDate(Calendar cal, Calendar selectedDate) {
        // Compares year, month and day-of-month as each calendar resolves them, so the time of day
        // is ignored.
        return cal.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH) && cal.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_MONTH) == selectedDate.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public String toString() {
        // Leaves out select, isNotRent, isWeek and isLeased.
        return "MonthCellDescriptor{" +
                "date=" + date +
                ", value=" + value +
                ", isMonth=" + isMonth +
                ", isClick=" + isClick +
                ", isToday=" + isToday +
                ", isOptional=" + isOptional +
                ", price=" + price +
                ", rangeState=" + rangeState +
                '}';
    }

    /**
     * 初始化calender
     *
     * @param today            当前天
     * @param month            用于显示的具体月份
     * @param startCall        开始现实的日期
     *                         一些属性
     */
    public static List<List<MonthCellDescriptor>> initMouthDays(Calendar today,
                                                                MonthDescriptor month,
                                                                Calendar startCall,
                                                                int dayPrice,
                                                                int weekPrice,
                                                                List<Date> notList,
                                                                List<Date> leasedList,
                                                                List<SeparatePriceInfoVo> separatePrices,
                                                                Date start,
                                                                Date end) {

        // Works on a copy of startCall so the caller's calendar is not moved; the default locale
        // decides which weekday starts each row.
        Locale locale = Locale.getDefault();
        Calendar call = Calendar.getInstance(locale);
        call.setTime(startCall.getTime());
        List<List<MonthCellDescriptor>> cells = new ArrayList<>();
        call.set(Calendar.DAY_OF_MONTH, 1);
        int firstDayOfWeek = call.get(Calendar.DAY_OF_WEEK);
        // Offset back to the locale's first weekday: with Sunday first (1) and the 1st on a
        // Wednesday (4), offset is -3, so the grid opens on the preceding Sunday.
        int offset = call.getFirstDayOfWeek() - firstDayOfWeek;
        // A positive offset means the week start falls later than the 1st; e.g. Monday first (2)
        // and the 1st on Sunday (1) gives 1, and subtracting 7 reaches the Monday six days
        // earlier.
        if (offset > 0) {
            offset -= 7;
        }
        call.add(Calendar.DATE, offset);
        // Each pass adds one full row, tested on the row's first day: it must be in the target
        // month or an earlier one, or in an earlier year, and never past the target year. For a
        // December target Calendar.MONTH never exceeds 11, so only the year check ends the loop
        // once a row would start in the next year.
        while ((call.get(Calendar.MONTH) < month.getMonth() + 1 || call.get(Calendar.YEAR) < month.getYear())
                && call.get(Calendar.YEAR) <= month.getYear()) {
            List<MonthCellDescriptor> weekCells = new ArrayList<>();
            // The row is added to the result before it is filled, and the inner loop always gives
            // it seven cells, including trailing days of the following month.
            cells.add(weekCells);
            for (int i = 0; i < 7; i++) {
                // isMonth requires month.getMonth() to equal Calendar.MONTH; leading and trailing
                // days of neighbouring months get false and so are neither today nor clickable.
                boolean isMonth = call.get(Calendar.MONTH) == month.getMonth(); //当前月份
                boolean isToday = isMonth && sameDate(call, today); //今天
                // Clickable if the cell's year or month is later than today's, or its day-of-month
                // is not earlier; e.g. with today the 10th, the 10th and later are clickable in
                // the same month and the 9th is not.
                boolean isClick = isMonth && (call.get(Calendar.YEAR) > today.get(Calendar.YEAR) || call.get(Calendar.MONTH) > today.get(Calendar.MONTH) || call.get(Calendar.DAY_OF_MONTH) >= today.get(Calendar.DAY_OF_MONTH));
                boolean isWeek = getWeek(call); //是否是周末
                // Friday and Saturday take weekPrice, all other days dayPrice.
                int price = isWeek ? weekPrice : dayPrice; //默认按照周末和工作日定价
                boolean isNotRent = false; //房东是否禁住
                // Only checked for cells still clickable, so past or out-of-month days never get
                // isNotRent; a match clears isClick. Date.equals compares to the millisecond,
                // including call's time of day.
                if (isClick && (notList != null && notList.size() > 0)) {
                    for (Date not : notList) {
                        if (not.equals(call.getTime())) {
                            isNotRent = true;
                            isClick = false;
                        }
                    }
                }

                boolean isLeased = false; //是否租了？
                // Runs after the not-rent check, so a day the landlord blocked already has isClick
                // false and is never marked leased.
                if (isClick && (leasedList != null && leasedList.size() > 0)) {
                    for (Date leased : leasedList) {
                        if (leased.equals(call.getTime())) {
                            isLeased = true;
                            isClick = false;
                        }
                    }
                }

                //此处设置重新给分别日期添加价格
                if(isMonth && (separatePrices != null && separatePrices.size() > 0)){
                    for(SeparatePriceInfoVo priceInfoVo : separatePrices){
                        if(call.getTime().equals( priceInfoVo.getDate() )){
                            price = priceInfoVo.getMonney();
                            break;
                        }
                    }
                }

                MonthCellDescriptor.RangeState rangeState = RangeState.NONE;
                // Both bounds are required; start takes priority when start and end are equal, and
                // MIDDLE covers days strictly between them. Out-of-month cells stay NONE.
                if (isMonth && (start != null && end != null)) {
                    if (call.getTime().equals(start)) {
                        rangeState = RangeState.START;
                    } else if (call.getTime().equals(end)) {
                        rangeState = RangeState.END;
                    } else if (call.getTime().after(start) && call.getTime().before(end) && isMonth) {
                        rangeState = RangeState.MIDDLE;
                    }
                }
                MonthCellDescriptor monthCellDescriptor = new MonthCellDescriptor();
                monthCellDescriptor.setDate(call.getTime());
                monthCellDescriptor.setValue(call.get(Calendar.DAY_OF_MONTH));
                monthCellDescriptor.setIsMonth(isMonth); // 是否是当月
                monthCellDescriptor.setIsClick(isClick); //是否可点击
                monthCellDescriptor.setIsToday(isToday); //是否是今天
                monthCellDescriptor.setPrice(price); //当天价格
                monthCellDescriptor.setIsWeek(isWeek); //是否是周末
                monthCellDescriptor.setIsNotRent(isNotRent); //房东设置不租
                monthCellDescriptor.setIsLeased(isLeased); //是否租了？
                monthCellDescriptor.setRangeState(rangeState); //选中标记
                weekCells.add(monthCellDescriptor);
                // Advancing after each cell means the while test always sees the first day of the
                // next row.
                call.add(Calendar.DATE, 1);
            }
        }
        return cells;
    }


    /**
     * Same grid as the first builder but with no range marking; not-rent days keep isClick and are
     * collected into selectlist, which must be non-null whenever notList can match a clickable
     * day.
     */
    public static List<List<MonthCellDescriptor>> initMouthDays(Calendar today, MonthDescriptor month, Calendar startCall,int dayPrice, int weekPrice,List<Date> notList,List<Date> leasedList,List<MonthCellDescriptor> selectlist,List<SeparatePriceInfoVo> separatePrices) {

        Locale locale = Locale.getDefault();
        Calendar call = Calendar.getInstance(locale);
        call.setTime(startCall.getTime());
        List<List<MonthCellDescriptor>> cells = new ArrayList<>();
        call.set(Calendar.DAY_OF_MONTH, 1);
        int firstDayOfWeek = call.get(Calendar.DAY_OF_WEEK);
        int offset = call.getFirstDayOfWeek() - firstDayOfWeek;
        if (offset > 0) {
            offset -= 7;
        }
        call.add(Calendar.DATE, offset);
        while ((call.get(Calendar.MONTH) < month.getMonth() + 1 || call.get(Calendar.YEAR) < month.getYear())
                && call.get(Calendar.YEAR) <= month.getYear()) {
            List<MonthCellDescriptor> weekCells = new ArrayList<>();
            cells.add(weekCells);
            for (int i = 0; i < 7; i++) {
                boolean isMonth = call.get(Calendar.MONTH) == month.getMonth(); //当前月份
                boolean isToday = isMonth && sameDate(call, today); //今天
                boolean isClick = isMonth && (call.get(Calendar.YEAR) > today.get(Calendar.YEAR) || call.get(Calendar.MONTH) > today.get(Calendar.MONTH) || call.get(Calendar.DAY_OF_MONTH) >= today.get(Calendar.DAY_OF_MONTH));
                boolean isWeek = getWeek(call); //是否是周末
                int price = isWeek ? weekPrice : dayPrice; //默认按照周末和工作日定价
                boolean isNotRent = false; //房东是否禁住
                // Here a match only sets isNotRent; isClick stays true, so the leased check below
                // still runs for that day.
                if (isClick && (notList != null && notList.size() > 0)) {
                    for (Date not : notList) {
                        if (not.equals(call.getTime())) {
                            isNotRent = true;
                        }
                    }
                }

                boolean isLeased = false; //是否租了？
                // Only leased days become unclickable in this variant, and a day can end up both
                // not-rent and leased.
                if (isClick && (leasedList != null && leasedList.size() > 0)) {
                    for (Date leased : leasedList) {
                        if (leased.equals(call.getTime())) {
                            isLeased = true;
                            isClick = false;
                        }
                    }
                }

                //此处设置重新给分别日期添加价格
                if(isMonth && (separatePrices != null && separatePrices.size() > 0)){
                    for(SeparatePriceInfoVo priceInfoVo : separatePrices){
                        if(call.getTime().equals( priceInfoVo.getDate() )){
                            price = priceInfoVo.getMonney();
                            break;
                        }
                    }
                }

                MonthCellDescriptor monthCellDescriptor = new MonthCellDescriptor();
                monthCellDescriptor.setDate(call.getTime());
                monthCellDescriptor.setValue(call.get(Calendar.DAY_OF_MONTH));
                monthCellDescriptor.setIsMonth(isMonth); // 是否是当月
                monthCellDescriptor.setIsClick(isClick); //是否可点击
                monthCellDescriptor.setIsToday(isToday); //是否是今天
                monthCellDescriptor.setPrice(price); //当天价格
                monthCellDescriptor.setIsWeek(isWeek); //是否是周末
                monthCellDescriptor.setIsNotRent(isNotRent); //房东设置不租
                monthCellDescriptor.setIsLeased(isLeased); //是否租了？
                // selectlist receives the same objects placed in the grid, one per not-rent cell,
                // in grid order.
                if(monthCellDescriptor.isNotRent()){
                    selectlist.add(monthCellDescriptor);
                }
                weekCells.add(monthCellDescriptor);
                call.add(Calendar.DATE, 1);
            }
        }
        return cells;
    }


    /**
     * 首页日历生成月
     */
    public static List<List<MonthCellDescriptor>> initPageMouthDays(Locale locale, Calendar today, MonthDescriptor month, Calendar startCall,List<Date> notRentList,int paice) {
        // Uses the passed locale rather than the default, so that locale decides the first weekday
        // of each row.
        Calendar call = Calendar.getInstance(locale);
        call.setTime(startCall.getTime());
        List<List<MonthCellDescriptor>> cells = new ArrayList<>();
        call.set(Calendar.DAY_OF_MONTH, 1);
        int firstDayOfWeek = call.get(Calendar.DAY_OF_WEEK);
        int offset = call.getFirstDayOfWeek() - firstDayOfWeek;
        if (offset > 0) {
            offset -= 7;
        }
        call.add(Calendar.DATE, offset);

        while ((call.get(Calendar.MONTH) < month.getMonth() + 1 || call.get(Calendar.YEAR) < month.getYear())
                && call.get(Calendar.YEAR) <= month.getYear()) {
            List<MonthCellDescriptor> weekCells = new ArrayList<>();
            cells.add(weekCells);
            for (int i = 0; i < 7; i++) {
                Date date = call.getTime();
                //如果此天的年份已经超过了要显示年份，但是月份还是要显示的月份，就直接判断当前月份就行了
                boolean ismonth = call.get(Calendar.MONTH) == month.getMonth(); //当前月份
                boolean isToday = ismonth && sameDate(call, today); //今天
                boolean isClick = ismonth && (call.get(Calendar.YEAR) > today.get(Calendar.YEAR) || call.get(Calendar.MONTH) > today.get(Calendar.MONTH) || call.get(Calendar.DAY_OF_MONTH) >= today.get(Calendar.DAY_OF_MONTH));
                // A not-rent match only turns off clicking; isNotRent is passed as false, and no
                // leased or per-date price handling happens here.
                if (isClick && (notRentList != null && notRentList.size() > 0)) {
                    for (Date not : notRentList) {
                        if (not.equals(call.getTime())) {
                            isClick = false;
                        }
                    }
                }
                MonthCellDescriptor.RangeState rangeState = RangeState.NONE;
                // Every cell, in or out of month, gets the single price paice; argument order is
                // date, value, isMonth, isClick, isToday, price, isNotRent, isWeek.
                MonthCellDescriptor monthCellDescriptor = new MonthCellDescriptor(date,call.get(Calendar.DAY_OF_MONTH),ismonth,isClick,isToday,paice,false,getWeek(call));
                weekCells.add(monthCellDescriptor);
                call.add(Calendar.DATE, 1);
            }
        }
        return cells;
    }

    /**
     * 判断是否是周末
     */
    public static boolean getWeek(Calendar call) {
        // java.util.Calendar numbers Sunday as 1, so 6 and 7 are Friday and Saturday, the days
        // priced as weekend.
        int week = call.get(Calendar.DAY_OF_WEEK);
        //此处是判断周五 周六
        return week == 6 || week == 7 ? true : false;
    }
}
