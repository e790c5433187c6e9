/*
 * Wraps either an Activity or a support Fragment, so callers can get a Context and look up views
 * without checking the type themselves. Any other wrapped object makes both methods throw
 * IllegalArgumentException.
 */
package com.frame.activity.inject;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 封装了Activity和Fragment的类型
 *
 *
 */
public class ViewContainer {

	private Object object;

	public ViewContainer(Object object) {
		this.object = object;
	}

	public Object getObject() {
		return this.object;
	}

	/***
	 * 
	 * 获取上下文
	 * 
	 * @return
	 * @return Context
	 */
	public Context getContext() {
		Context context = null;
		if (object instanceof Activity) { // 如果是Activity
			context = (Activity) object;
		} else if (object instanceof Fragment) { // 如果是Fragment
			// A Fragment's context is its host activity, which getActivity returns as null while
			// the fragment is detached.
			context = ((Fragment) object).getActivity();
		} else {
			throw new IllegalArgumentException("未知类型.");
		}

		return context;
	}

	/**
	 * findViewById(int id)
	 * 
	 * @param id
	 * @return
	 * @return View
	 */
	public final View findViewById(int id) {
		View view = null;

		if (object instanceof Activity) {
			view = ((Activity) object).findViewById(id);
		} else if (object instanceof Fragment) {
			// The Fragment path goes through getView, which is only non-null between the
			// fragment's onCreateView and onDestroyView.
			view = ((Fragment) object).getView().findViewById(id);
		} else {
			throw new IllegalArgumentException("未知类型[" + object.getClass().getName() + "].");
		}
		return view;
	}
}
