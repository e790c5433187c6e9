/*
 * Finds a method by name alone, searching the class and then each superclass, and stops before
 * Object.
 */
package com.frame.activity.inject.utils;

import java.lang.reflect.Method;

/**
 * 方法查找
 */
public class MethodUtils {

	/**
	 * 按名字查找方法, 从这个类向父类找, 找不到时为null
	 */
	public static Method findMethod(Class<?> clazz, String name) {
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			// The first name match wins whatever its parameters, so among overloads the pick
			// follows getDeclaredMethods order.
			for (Method method : c.getDeclaredMethods()) {
				if (method.getName().equals(name)) {
					return method;
				}
			}
		}
		return null;
	}
}
