/*
 * Static helpers that read the current date and time, and convert between millisecond timestamps,
 * Date objects and strings using SimpleDateFormat patterns in the default locale. A new formatter
 * is built on every call. Parse failures print a stack trace instead of throwing, and fall back to
 * 0, null or the unchanged input.
 */
package com.frame.futil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {

	private DateUtil() {

	}

	/**
	 * The pattern used by formatDateYmd; it is not final, so reassigning it changes that method's
	 * output.
	 */
	public static String yMD = "yyyy-MM-dd";

	public static String getSystemDate(String format) {
		SimpleDateFormat dateFormat;
		dateFormat = new SimpleDateFormat(format, Locale.getDefault());
		Date date = new Date(System.currentTimeMillis());
		return dateFormat.format(date);
	}

	public static int getYear() {
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		return calendar.get(Calendar.YEAR);
	}

	public static List<Integer> getYears(int backStep, int minYear) {
		List<Integer> years = new ArrayList<>();
		int year = getYear();
		// Counts down from the current year Y and stops after backStep years or below minYear, so
		// backStep 5 with minYear Y-2 gives [Y, Y-1, Y-2].
		for (int i = 0; i < backStep; i++) {
			if (year - i < minYear) {
				break;
			}
			years.add(year - i);
		}
		return years;
	}

	public static String getYesterdayDate(String format) {
		SimpleDateFormat dateFormat;
		dateFormat = new SimpleDateFormat(format, Locale.getDefault());
		Calendar cal = Calendar.getInstance(Locale.getDefault());
		// On the first of a month this sets day 0, which the lenient Calendar rolls back to the
		// last day of the previous month.
		cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 1);
		return dateFormat.format(cal.getTime());
	}

	public static long parseDate(String format, String date) {
		SimpleDateFormat dateFormat;
		dateFormat = new SimpleDateFormat(format, Locale.getDefault());
		long longtime = 0;
		try {
			longtime = dateFormat.parse(date).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Stays 0, the epoch, when parsing fails.
		return longtime;
	}

	public static String formatDateYmd(long time) {
		return formatDate(yMD, time);
	}

	public static String formatDate(String format, long time) {
		SimpleDateFormat dateFormat;
		dateFormat = new SimpleDateFormat(format, Locale.getDefault());
		return dateFormat.format(new Date(time));
	}

	public static String formatDate(String format, String date) {
		// Parses and re-formats with the same pattern, which normalizes the text; unparseable
		// input comes back as the epoch written in that pattern.
		long t = parseDate(format, date);
		SimpleDateFormat dateFormat;
		dateFormat = new SimpleDateFormat(format, Locale.getDefault());
		return dateFormat.format(new Date(t));
	}

    public static String changeFormat(String sourceTime, String format1,
			String format2) {
		SimpleDateFormat formatter1 = new SimpleDateFormat(format1, Locale.getDefault());
		SimpleDateFormat formatter2 = new SimpleDateFormat(format2, Locale.getDefault());
		Date date = null;
		try {
			date = formatter1.parse(sourceTime);
			sourceTime = formatter2.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// On a parse failure the original text is returned unchanged.
		return sourceTime;
	}

	public static int getHour() {
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		return calendar.get(Calendar.HOUR_OF_DAY);
	}

	public static String getDataDifference(long dateLong) {
		// Elapsed seconds, e.g. 5400 (90 minutes) reaches the hour branch and gives 5400 / 3600 =
		// 1 hour; anything under a minute, including a future timestamp with negative difference,
		// shows as 1 minute.
		long difference = (System.currentTimeMillis() - dateLong) / 1000;
		long minute = 60;
		long hour = minute * 60;
		long day = hour * 24;
		String text;
		if (difference < minute) {
			text = "1分钟前";
		} else if (difference < hour) {
			text = difference / minute + "分钟前";
		} else if (difference < day) {
			text = difference / hour + "小时前";
		} else if (difference >= day && difference < day * 2) {
			text = "1天前";
		} else {
			// Two days or older shows only month and day.
			text = DateUtil.formatDate("MM-dd", dateLong);
		}
		return text;
	}

	/**
	 * 将格式： yyyy-MM-dd 转换成Date
	 */
	public static Date parseYMDDate(String dateStr) {
		SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = s.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	public static List<Date> getParseList(List<String> dates) {
		List<Date> list = new ArrayList<>();
		for (String date : dates) {
			Date d = parseYMDDate(date);
			// Unparseable strings are dropped, so the result can be shorter than the input.
			if (d != null) {
				list.add(d);
			}
		}
		return list;
	}
}
