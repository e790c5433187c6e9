/*
 * Finds a method named onOpen on an Activity or support-library Fragment and invokes it. For an
 * Activity, each parameter must be marked @Parameter, and its value is the Intent extra of that
 * name. A Fragment's onOpen is called with no arguments. Unchecked exceptions from reflection or
 * from onOpen pass through unchanged, and checked ones are wrapped in RuntimeException.
 */
package com.frame.activity.inject.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.frame.futil.LogUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * 调用Activity或Fragment中的onOpen方法
 */
public class OnOpenUtil {
	/**
	 * 初始化onOpen
	 */
	public static void init(Object bean) {
		Method method = MethodUtils.findMethod(bean.getClass(), "onOpen");
		// When no onOpen method is found, the bean is left alone and its type is never checked.
		if(method != null){
			LogUtil.e("OnOpenUtil","method:"+method.toGenericString());
			if (bean instanceof Activity) {
				openActivity((Activity)bean, method);
			} else if (bean instanceof Fragment) {
				openFragment((Fragment)bean, method);
			} else {
				throw new IllegalArgumentException("未知类型.");
			}
		}
	}

	/**
	 * 打开Fragment
	 *
	 * @param fragment
	 */
	protected static void openFragment(Fragment fragment, Method method) {
		LogUtil.e("OnOpenUtil","method:"+method.toGenericString());
		method.setAccessible(true);// 启用和禁用安全检查
		try {
			method.invoke(fragment);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * 打开Activity
	 *
	 * @param activity
	 */
	protected static void openActivity(Activity activity, Method method) {

		LogUtil.e("OnOpenUtil","method:"+method.toGenericString());
		Annotation[][] parameterAnnotations = method.getParameterAnnotations();// 参数注解
		Class<?>[] params = method.getParameterTypes(); // 参数类型
		Object[] values = new Object[params.length]; // 参数值

		for (int i = 0; i < params.length; i++) {

			Annotation[] annotations = parameterAnnotations[i];
			Parameter param = getAnnotation(annotations, Parameter.class);
			if (param == null) {
				// Every parameter needs @Parameter, or the call fails before onOpen runs and the
				// message names the parameter's index.
				throw new NullPointerException("@Parameter不能为空[" + i + "].");
			}

			String name = param.value();// 参数名称
			Class<?> clazz = params[i];
			if (clazz.equals(String.class)) {
				// A missing String extra yields null and a missing int extra yields 0, so
				// onOpen(@Parameter("id") int id, @Parameter("name") String name) gets
				// {getIntExtra("id", 0), getStringExtra("name")}.
				values[i] = activity.getIntent().getStringExtra(name);
			} else if (clazz.equals(Integer.class) || clazz.equals(int.class)) {
				values[i] = activity.getIntent().getIntExtra(name, 0);
			} else {
				throw new IllegalArgumentException("未知数据类型[" + clazz.getName()
						+ "].");
			}
		}

		method.setAccessible(true);// 启用和禁用安全检查
		try {
			method.invoke(activity, values);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * 查询注解
	 * 
	 */
	protected static <T> T getAnnotation(Annotation[] annotations,
			Class<T> clazz) {
		// Returns the first annotation whose exact type equals clazz, or null when the array is
		// null or holds no match.
		if (annotations != null) {
			for (Annotation annotation : annotations) {
				LogUtil.e("OnOpenUtil","param annotation:"+annotation);
				if (annotation.annotationType().equals(clazz)) {
					return clazz.cast(annotation);
				}
			}
		}
		return null;
	}

}
