/*
 * Passes error and info messages to android.util.Log only while FrameConstant.DebugMode is true;
 * otherwise nothing is logged.
 */
package com.frame.futil;

import android.util.Log;

import com.frame.FrameConstant;

/**
 * 日志工具, 只在调试模式(FrameConstant.DebugMode)下输出
 */
public class LogUtil {

	private LogUtil() {

	}

	public static void e(String tag, String msg) {
		if (FrameConstant.DebugMode) {
			Log.e(tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (FrameConstant.DebugMode) {
			Log.i(tag, msg);
		}
	}
}
