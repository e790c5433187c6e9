package com.velsalor.friendsplus.pay.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝支付结果
 * Reads the string PayTask.pay answers, such as resultStatus={9000};result={...};memo={...}.
 * Each value is what lies between "key={" and the "}" closing it before the next ";" or the end.
 * A null or empty string leaves every value null.
 */
public class PayResult {

	private static final Pattern ITEM = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;|$)");

	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		Matcher matcher = ITEM.matcher(rawResult);
		while (matcher.find()) {
			if ("resultStatus".equals(matcher.group(1))) {
				resultStatus = matcher.group(2);
			} else if ("result".equals(matcher.group(1))) {
				result = matcher.group(2);
			}
		}
	}

	/**
	 * 状态码：9000 成功，8000 确认中，其它为失败
	 */
	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
