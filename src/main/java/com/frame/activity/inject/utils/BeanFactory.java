/*
 * Lazily creates one instance per class through its no-argument constructor, caches it, and
 * returns that same instance on every later call.
 */
package com.frame.activity.inject.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Autowired 的实例: 每个类型一个, 用无参构造方法创建
 */
public class BeanFactory {

	private static final Map<Class<?>, Object> beans = new HashMap<Class<?>, Object>();

	public static synchronized <T> T getBean(Class<T> clazz) {
		Object bean = beans.get(clazz);
		if (bean == null) {
			try {
				// Needs an accessible no-argument constructor; on failure nothing is cached, so
				// the next call tries again.
				bean = clazz.newInstance();
			} catch (Exception e) {
				throw new RuntimeException("无法创建[" + clazz.getName() + "].", e);
			}
			beans.put(clazz, bean);
		}
		return clazz.cast(bean);
	}
}
