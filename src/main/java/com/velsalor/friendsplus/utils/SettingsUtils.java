/*
 * Sets status-bar appearance on an Activity's window, branching on the SDK level. titleTransparent
 * lets the layout run under a transparent or translucent status bar. titleWhite and
 * initSettingTitle give it a white background and dark icons. On Lollipop and up titleTransparent
 * replaces the system UI flags outright, so calling it after initSettingTitle would clear the
 * dark-icon flag.
 */
package com.velsalor.friendsplus.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏设置
 */
public class SettingsUtils {

	/**
	 * 状态栏透明，内容延伸到状态栏下面
	 *
	 * @param activity
	 * @return true when the system supports it (Android 4.4 and up), so the caller leaves room
	 *         for the status bar
	 */
	public static boolean titleTransparent(Activity activity) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return false;
		}
		Window window = activity.getWindow();
		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set and the translucent flag cleared, or
		// setStatusBarColor has no effect. The layout flags let content start at the top of the
		// screen while keeping stable insets.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.setStatusBarColor(Color.TRANSPARENT);
		} else {
			// KitKat has no setStatusBarColor, so the translucent flag is the only way to draw
			// under the bar there.
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		return true;
	}

	/**
	 * 状态栏白底，文字图标变深色
	 *
	 * @param activity
	 */
	public static void titleWhite(Activity activity) {
		// Below Lollipop the bar keeps its colour and only the dark-icon step below runs.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			activity.getWindow().setStatusBarColor(Color.WHITE);
		}
		initSettingTitle(activity);
	}

	/**
	 * 状态栏文字图标变深色（Android 6.0 以上，及 MIUI）
	 *
	 * @param activity
	 */
	public static void initSettingTitle(Activity activity) {
		Window window = activity.getWindow();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View decor = window.getDecorView();
			// The existing visibility flags are ORed in so that flags set by titleTransparent
			// survive.
			decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		// This is called on every SDK level, not just on M and up.
		Utils.MIUISetStatusBarLightMode(window, true);
	}
}
