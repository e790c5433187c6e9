/*
 * Wraps one SharedPreferences file, which the subclass chooses in getPreferences. Each
 * single-value edit gets its own editor and commits synchronously. Reads fall back to a fixed
 * default or to one the caller gives.
 */
package com.frame.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences的基类: 子类在getPreferences中给出自己的文件, 每个edit方法立即提交
 */
public abstract class BasePreference {

	private SharedPreferences preferences;

	public BasePreference(Context context) {
		// getPreferences is abstract and runs inside this constructor, before the subclass
		// constructor body, so an override must not depend on the subclass's own fields.
		preferences = getPreferences(context);
	}

	/**
	 * 子类使用的SharedPreferences文件
	 */
	public abstract SharedPreferences getPreferences(Context context);

	/**
	 * 多项一起写入时使用, 由调用者commit
	 */
	public SharedPreferences.Editor getEdit() {
		return preferences.edit();
	}

	public void editString(String key, String value) {
		// commit writes on the calling thread before it returns.
		getEdit().putString(key, value).commit();
	}

	public void editInt(String key, int value) {
		getEdit().putInt(key, value).commit();
	}

	public void edtiLong(String key, long value) {
		getEdit().putLong(key, value).commit();
	}

	public void editBoolean(String key, boolean value) {
		getEdit().putBoolean(key, value).commit();
	}

	/**
	 * 没有保存过时为空串
	 */
	public String getString(String key) {
		// Reading a key that was saved with a different type throws ClassCastException instead of
		// returning the default.
		return preferences.getString(key, "");
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	/**
	 * 没有保存过时为0
	 */
	public int getInt(String key) {
		return preferences.getInt(key, 0);
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	/**
	 * 没有保存过时为0
	 */
	public long getLong(String key) {
		return preferences.getLong(key, 0);
	}

	public long getLong(String key, long defValue) {
		return preferences.getLong(key, defValue);
	}

	/**
	 * 没有保存过时为true
	 */
	public boolean getBooleanTrue(String key) {
		return preferences.getBoolean(key, true);
	}

	/**
	 * 没有保存过时为false
	 */
	public boolean getBooleanFalse(String key) {
		return preferences.getBoolean(key, false);
	}
}
