/*
 * Fills annotated fields of the object held by a ViewContainer by reflection. init walks that
 * object's class's declared fields and hands each one to autowired and then to injectView. An
 * @Autowired field receives what BeanFactory.getBean returns for the field's declared type, and an
 * @InjectView field receives the view found under the annotation's id. Any failure to set a field
 * is rethrown as a RuntimeException.
 */
package com.frame.activity.inject.utils;

import android.view.View;

import com.frame.activity.inject.InjectView;
import com.frame.activity.inject.ViewContainer;
import com.frame.futil.LogUtil;

import java.lang.reflect.Field;

public class InjectUtil {

	/**
	 * 依赖注入
	 * 
	 * @param container
	 *            容器
	 */
	public static void init(ViewContainer container) {
		LogUtil.e("InjectUtil","InjectUtil init:"+container.getObject());
		Class<?> clazz = container.getObject().getClass();
		// getDeclaredFields returns only fields declared on this class, so annotated fields
		// inherited from a superclass are not filled.
		Field[] fields = clazz.getDeclaredFields();
		for (Field field : fields) {
			autowired(container, field);
			// A field carrying both annotations ends up holding the view, because injectView
			// writes after autowired.
			injectView(container, field);
		}
	}

	/**
	 * 自动注入
	 * 
	 * @param container
	 *            容器
	 * @param field
	 *            字段
	 */
	protected static void autowired(ViewContainer container, Field field) {
		Autowired autowired = field.getAnnotation(Autowired.class);
		if (autowired != null) {
			Object value = BeanFactory.getBean(field.getType());
			field.setAccessible(true);// 启用和禁用安全检查
			try {
				field.set(container.getObject(), value);
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	/**
	 * 注入View
	 * 
	 * @param container
	 *            容器
	 * @param field
	 *            字段
	 */
	protected static void injectView(ViewContainer container, Field field) {
		InjectView injectView = field.getAnnotation(InjectView.class);
		if (injectView != null) {
			View view = container.findViewById(injectView.value());
			field.setAccessible(true);// 启用和禁用安全检查
			try {
				field.set(container.getObject(), view);
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}
}
