/*
 * Reads this app's own versionName from the package manager.
 */
package com.frame.futil;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本工具
 */
public class VersionUtil {

	private VersionUtil() {

	}

	/**
	 * 应用的版本名(清单中的versionName), 取不到时为空串
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}
}
