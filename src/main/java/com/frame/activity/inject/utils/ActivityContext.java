package com.frame.activity.inject.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存已创建的Activity和Fragment, 按类取回
 */
public class ActivityContext {

	/**
	 * One entry per class: the latest instance created of that class.
	 */
	private static final Map<Class<?>, Object> beans = new HashMap<Class<?>, Object>();

	/**
	 * 最近创建的Activity
	 */
	private static Context context;

	/**
	 * Injecter.onCreated 放入
	 */
	public static synchronized void put(Object bean) {
		beans.put(bean.getClass(), bean);
	}

	/**
	 * Injecter.onDestroy 移除. Only removed when it is still the registered instance, so a newer
	 * instance of the same class stays.
	 */
	public static synchronized void remove(Object bean) {
		if (beans.get(bean.getClass()) == bean) {
			beans.remove(bean.getClass());
		}
		if (context == bean) {
			context = null;
		}
	}

	/**
	 * 取回这个类的实例, 没有时为null
	 */
	public static synchronized <T> T get(Class<T> clazz) {
		return clazz.cast(beans.get(clazz));
	}

	public static synchronized void setContext(Context context) {
		ActivityContext.context = context;
	}
}
