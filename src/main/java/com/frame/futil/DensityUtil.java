package com.frame.futil;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具
 */
public class DensityUtil {

	private DensityUtil() {

	}

	/**
	 * dip转px. The value is written as in a layout ("25dp", "20dip" or a bare "30"); the unit is
	 * ignored and an empty or unreadable value gives 0.
	 */
	public static int dip2px(Context context, String dip) {
		float value = 0;
		String number = dip == null ? "" : dip.trim().replaceAll("[^0-9.\\-]", "");
		try {
			if (number.length() > 0) {
				value = Float.parseFloat(number);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (value * scale + 0.5f);
	}

	/**
	 * 屏幕宽度(px)
	 */
	public static int getWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	/**
	 * 屏幕高度(px)
	 */
	public static int getHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}
}
