/*
 * Hides the soft keyboard for the window that the given view belongs to.
 */
package com.frame.futil;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class InputUtils {

	private InputUtils() {

	}

	/**
	 * 隐藏软键盘
	 */
	public static void HideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// The view's window token picks the window, so the view should be attached when this is
		// called.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
