/*
 * Shows a paged calendar with one page per month, from today through six months ahead, and
 * overlays daily, weekend and per-date prices and not-rentable dates on it. Construction builds
 * months and the matching cell grids once. setPrice and initCancelData then change those cells in
 * place and call validateAndUpdate, which makes the adapter rebuild every page so the changes
 * appear.
 */
package com.velsalor.friendsplus.view.calendar.listing;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.view.calendar.CalendarPickerView;
import com.velsalor.friendsplus.view.calendar.MonthView;
import com.velsalor.friendsplus.view.calendar.entity.MonthCellDescriptor;
import com.velsalor.friendsplus.view.calendar.entity.MonthDescriptor;
import com.velsalor.friendsplus.view.calendar.entity.SeparatePriceInfoVo;
import com.velsalor.friendsplus.view.pull.PullViewPage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日历视图
 */
public class CaleandarPageView extends PullViewPage {
	/**
	 * One grid per month, index-aligned with months: the outer list holds months, the middle list
	 * weeks and the inner list day cells.
	 */
	private final List<List<List<MonthCellDescriptor>>> cells = new ArrayList<List<List<MonthCellDescriptor>>>();
	private CalendarPageAdapter calendarPageAdapter;
	private List<MonthDescriptor> months = new ArrayList<MonthDescriptor>();
	private double mPrice = 0;
	private List<Date> notRentList = new ArrayList<Date>();
	private List<SeparatePriceInfoVo> separatePriceInfoVos = new ArrayList<SeparatePriceInfoVo>();
	private Locale locale;
	private Calendar today;
	private DateFormat weekdayNameFormat;
	private DateFormat monthNameFormat;

	private Calendar minCall;
	private Calendar maxCall;
	private Calendar monthCounter;

	public CaleandarPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CaleandarPageView(Context context) {
		super(context);
		init();
	}

	private void init() {
		initCall();
		// Runs after initCall because both formats need the locale it sets; monthNameFormat
		// produces the label stored in each MonthDescriptor.
		weekdayNameFormat = new SimpleDateFormat("EEE", locale);
		monthNameFormat = new SimpleDateFormat("yyyy年MM月", locale);
		calendarPageAdapter = new CalendarPageAdapter();
		setAdapter(calendarPageAdapter);
		initDayThread();
	}

	private void initCall() {
		locale = Locale.getDefault();
		today = Calendar.getInstance(locale);

		minCall = Calendar.getInstance(locale);
		maxCall = Calendar.getInstance(locale);
		monthCounter = Calendar.getInstance(locale);
	}

	private void initDayThread() {
		// Covers today through six months ahead. The upper bound is made exclusive further down.
		// Built here, on the main thread, so the month lists and the adapter are only touched
		// there, and are complete before setPrice or initCancelData runs.
		Calendar max = Calendar.getInstance();
		max.add(Calendar.MONTH, 6);
		initDayDatas(new Date(), max.getTime());
	}

	public void initDayDatas(Date minDay, Date maxDay) {
		minCall.setTime(minDay);
		maxCall.setTime(maxDay);

		setMidnight(minCall);
		setMidnight(maxCall);
		// Make the max date exclusive.
		maxCall.add(Calendar.MINUTE, -1);
		monthCounter.setTime(minCall.getTime());

		final int maxMonth = maxCall.get(Calendar.MONTH);
		final int maxYear = maxCall.get(Calendar.YEAR);
		// A month is added while its index is at most maxMonth or its year is before maxYear, and
		// never once its year passes maxYear. Example: from October of year Y to a maxCall in
		// April of Y+1, October to December pass on the year test, January to April pass on the
		// month test, and May fails both, giving seven pages. A max date at midnight on the 1st is
		// pulled back a month by the minute subtracted above.
		while ((monthCounter.get(Calendar.MONTH) <= maxMonth //
				|| monthCounter.get(Calendar.YEAR) < maxYear) //
				&& monthCounter.get(Calendar.YEAR) < maxYear + 1) {
			Date date = monthCounter.getTime();
			MonthDescriptor month = new MonthDescriptor(monthCounter.get(Calendar.MONTH), monthCounter.get(Calendar.YEAR), date,
					monthNameFormat.format(date));
			// 生成每月的日历盒子
			cells.add( MonthCellDescriptor.initPageMouthDays(locale, today, month,
					monthCounter, notRentList, 0));
			// Appends without clearing, so each call adds months after any already built.
			months.add(month);
			monthCounter.add(Calendar.MONTH, 1);
		}
		validateAndUpdate();
	}

	/***
	 * 设置每日价格与周末价格，周末价格为0时使用每日价格
	 * 
	 * @param mPrice
	 * @param roomWeekPrice
	 */
	public void setPrice(double mPrice, double roomWeekPrice) {
		// Example: setPrice(100, 0) prices weekend cells at 100 too; setPrice(0, 80) fails the
		// check below and changes nothing, not even a refresh.
		if (roomWeekPrice == 0) {
			roomWeekPrice = mPrice;
		}
		if (mPrice > 0 && roomWeekPrice > 0) {
			for (List<List<MonthCellDescriptor>> month : cells) {
				for (List<MonthCellDescriptor> week : month) {
					for (MonthCellDescriptor singleCell : week) {
						// Cells failing isMonth keep their price. Per-date prices set earlier by
						// initCancelData are overwritten here.
						if (singleCell.isMonth()) {
							if(singleCell.isWeek()){
								singleCell.setPrice(roomWeekPrice);
							}else{
								singleCell.setPrice(mPrice);
							}
						}
					}
				}
			}
			validateAndUpdate();
		}
	}

	/***
	 * 初始化不可租日期和单独价格
	 * 
	 * @param cancelRentList
	 * @param priceInfoVos
	 */
	public void initCancelData(List<Date> cancelRentList, List<SeparatePriceInfoVo> priceInfoVos) {
		if ((cancelRentList != null && cancelRentList.size() > 0) || (priceInfoVos != null && priceInfoVos.size() > 0)) {
			if (cancelRentList != null && cancelRentList.size() > 0) {
				// Sorts the caller's list in place.
				Collections.sort(cancelRentList);
			}
			for (List<List<MonthCellDescriptor>> month : cells) {
				for (List<MonthCellDescriptor> week : month) {
					for (MonthCellDescriptor singleCell : week) {
						if (cancelRentList != null && cancelRentList.size() > 0) {
							// Resetting first clears marks from an earlier call; a cell is marked
							// only if it passes isMonth and isClick and a cancel date equals its
							// Date to the millisecond.
							singleCell.setIsNotRent(false);
							for (Date cancelDate : cancelRentList) {
								if (singleCell.isMonth() && singleCell.isClick()) {
									if (cancelDate != null && cancelDate.equals(singleCell.getDate())) {
										singleCell.setIsNotRent(true);
										break;
									}
								}
							}
						}
						if (priceInfoVos != null && priceInfoVos.size() > 0) {
							for (SeparatePriceInfoVo separatePriceInfoVo : priceInfoVos) {
								// The first entry with an equal Date wins; this applies to every
								// cell, with no isMonth check.
								if (singleCell.getDate().equals(separatePriceInfoVo.getDate())) {
									singleCell.setPrice(Double.valueOf(separatePriceInfoVo.getMonney()));
									break;
								}
							}
						}
					}
				}
			}
		}

		// Refreshes even when both lists are null or empty.
		validateAndUpdate();
	}

	/** Validate desired state and update the views. */
	public void validateAndUpdate() {
		if (getAdapter() == null) {
			setAdapter(calendarPageAdapter);
		}
		calendarPageAdapter.notifyDataSetChanged();
	}

	static void setMidnight(Calendar calendar) {
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	private class CalendarPageAdapter extends PagerAdapter {
		private int mChildCount = 0;

		@Override
		public void notifyDataSetChanged() {
			// Records the page count so getItemPosition answers POSITION_NONE that many times,
			// which makes the pager destroy and recreate every page with the updated cells.
			mChildCount = getCount();
			super.notifyDataSetChanged();
		}

		@Override
		public int getItemPosition(Object object) {
			if (mChildCount > 0) {
				mChildCount--;
				return POSITION_NONE;
			}

			return super.getItemPosition(object);
		}

		@Override
		public int getCount() {
			return months.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			return view == o;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			MonthView monthView = MonthView.create(container, LayoutInflater.from(getContext()));
			monthView.init(months.get(position), cells.get(position), false, false,
					CalendarPickerView.SelectionMode.SINGLE);
			container.addView(monthView);
			return monthView;
		}
	}

}
