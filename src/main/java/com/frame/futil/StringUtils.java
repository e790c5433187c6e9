package com.frame.futil;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

	private StringUtils() {

	}

	/**
	 * 字符串是否有内容. Null, blank and the text "null" (what a null appended to a StringBuilder
	 * becomes) count as no content.
	 */
	public static boolean hasContent(String str) {
		return str != null && str.trim().length() > 0 && !"null".equals(str);
	}

	/**
	 * 是否手机号: 11位, 1开头
	 */
	public static boolean isMobileNO(String mobile) {
		return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
	}

	/**
	 * 是否整数(只有数字)
	 */
	public static boolean isNumberic(String str) {
		return str != null && Pattern.matches("^[0-9]+$", str);
	}

	/**
	 * 是否英文字母
	 */
	public static boolean isLetter(String str) {
		return str != null && Pattern.matches("^[A-Za-z]+$", str);
	}

	/**
	 * 是否网络地址(http:// 或 https:// 开头)
	 */
	public static boolean isHttp(String str) {
		if (str == null) {
			return false;
		}
		String lower = str.trim().toLowerCase();
		return lower.startsWith("http://") || lower.startsWith("https://");
	}
}
