package com.frame.activity.inject.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;

import com.frame.activity.inject.ViewContainer;

public class Injecter {

	/**
	 * 获取Activity
	 */
    @SuppressLint("NewApi")
	protected static Activity getActivity(Object obj) {
		// For a Fragment this may be null when the fragment is not attached to an activity.
		Activity activity = null;
		if (obj instanceof Activity) {
			activity = (Activity) obj;
		} else if (obj instanceof Fragment) {
			Fragment fragment = (Fragment) obj;
			activity = fragment.getActivity();
		} else {
			throw new IllegalArgumentException("未知类型.");
		}
		return activity;
	}

    /**
     * Inject Java对象
     */
	public static void onCreated(Object bean) {
		// The bean is registered before injection, so it stays registered even if injection or
		// onOpen throws. Those errors are passed on to the screen being created.
		ActivityContext.put(bean);

		try {
			ViewContainer container = new ViewContainer(bean);
			InjectUtil.init(container);

			OnOpenUtil.init(bean);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * Must pair with onCreated to remove what it registered.
	 */
	public static void onDestroy(Object bean) {
		ActivityContext.remove(bean);
	}
}
