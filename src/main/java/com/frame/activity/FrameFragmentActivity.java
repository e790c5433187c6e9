/*
 * Base FragmentActivity for subclasses to extend. In onCreate it sets the layout from
 * @ContentView, runs view injection, and records itself through ActivityContext.setContext. It
 * also fetches IntentUtils there and creates a loading dialog. It logs lifecycle callbacks and
 * releases injection in onDestroy. The remaining methods forward animated start and finish calls
 * to IntentUtils with this activity, plus toast and soft-keyboard helpers.
 */
package com.frame.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.frame.activity.inject.ContentView;
import com.frame.activity.inject.utils.ActivityContext;
import com.frame.activity.inject.utils.Injecter;
import com.frame.futil.IntentUtils;
import com.frame.futil.LogUtil;

import dialog.LoadingDialog;

/**
 * 
 * 主activity
 */
public class FrameFragmentActivity extends FragmentActivity {

	// =========================变量等定义====================
	/**
	 * Intent 帮助类的引用
	 */
	protected IntentUtils intentUtils;
	/**
	 * 加载对话框引用
	 */
	protected LoadingDialog loadingDialog;
	/**
	 * Apk log 显示标示
	 */
	public String TAG = getClass().getSimpleName();

	// ========================生命周期=====================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 获取布局注解，然后通过反射设置
		ContentView contentView = getClass().getAnnotation(ContentView.class);
		// The layout has to be set before injection below, since injected views are looked up in
		// it. A subclass without @ContentView that calls setContentView after super.onCreate does
		// so only after injection has already run.
		if (contentView != null) {
			setContentView(contentView.value());
		}

		// 控件的注入
		Injecter.onCreated(this);
		// 得到这个Activity的上下文
		ActivityContext.setContext(this);
		// 得到Intent帮助类的引用
		intentUtils = IntentUtils.getIntentUtils();

		LogUtil.e(TAG, TAG + "==>>onCreate activity");

		// Only creates the dialog if none was assigned yet, so one set by a subclass before
		// super.onCreate is kept.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.e(TAG, TAG + "==>>onResume activity");
	}

	@Override
	protected void onStart() {
		super.onStart();
		LogUtil.e(TAG, TAG + "==>>onStart activity");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		LogUtil.e(TAG, TAG + "==>>onRestart activity");
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.e(TAG, TAG + "==>>onPause activity");

	}

	@Override
	protected void onStop() {
		super.onStop();
		LogUtil.e(TAG, TAG + "==>>onStop activity");
	}

	@Override
	protected void onDestroy() {
		// 释放控件的注入
		Injecter.onDestroy(this);

		super.onDestroy();
		LogUtil.e(TAG, TAG + "==>>onDestroy activity");
	}

	// 启动activity,由右向左
	public void startActivityLeft(Intent intent) {
		// intentUtils is assigned in onCreate, so this and the other navigation helpers work from
		// then on, with this activity as the one being started from or finished.
		intentUtils.startActivityLeft(this, intent);
	}

	// 启动activity ,由左向右,获取返回值
	public void startActivityForResultLeft(Intent intent, int requestCode) {
		intentUtils.startActivityForResultLeft(this, intent, requestCode);
	}

	// 启动activity,由左向右
	public void startActivityRight(Intent intent) {
		intentUtils.startActivityRight(this, intent);
	}

	// 启动activity ,由右向左,获取返回值
	public void startActivityForResultRight(Intent intent, int requestCode) {
		intentUtils.startActivityForResultRight(this, intent, requestCode);
	}

	// 启动activity,由底部向顶部
	protected void startActivityTop(Intent intent) {
		intentUtils.startActivityTop(this, intent);
	}

	// 启动activity ,由底部向顶部,获取返回值
	public void startActivityForResultTop(Intent intent, int requestCode) {
		intentUtils.startActivityForResultTop(this, intent, requestCode);
	}

	// 启动activity,由顶部向底部
	protected void startActivityBottom(Intent intent) {
		intentUtils.startActivityBottom(this, intent);
	}

	// 启动activity,由底部向上半部分
	public void startActivityShortBottom(Intent intent) {
		intentUtils.startActivityShortBottom(this, intent);
	}

	// 启动activity ,由顶部向底部,获取返回值
	public void startActivityForResultBottom(Intent intent, int requestCode) {
		intentUtils.startActivityForResultBottom(this, intent, requestCode);
	}

	// 从左向右结束当前界面
	public void finishLeft() {
		intentUtils.finishLeft(this);
	}

	// 右向左结束当前界面
	public void finishRight() {
		intentUtils.finishRight(this);
	}

	// 顶向底结束当前界面
	public void finishTop() {
		intentUtils.finishTop(this);
	}

	// 底向顶结束当前界面
	public void finishBottom() {
		intentUtils.finishBottom(this);
	}

	// 底向顶半部分弹出当前界面(背影不变与 finishBottom)
	public void finishShortBottom() {
		intentUtils.finishShortBottom(this);
	}

	// 显示短toast
	public void showShortTost(String str) {
		// Unlike the fragment version there is no null check, because the activity itself is the
		// Context.
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	// 显示长toast
	public void showLongToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_LONG).show();
	}

	/**
	 * 隐藏软键盘
	 * 
	 * @param view
	 * @return void
	 */
	protected void hideKeyboard(View view) {

		try {
			// A null view does nothing. Any exception while reaching the input method service or
			// hiding the keyboard is printed rather than thrown, and the flag value 0 requests no
			// extra hide options.
			if (view != null) {
				// The view is used to reach the system service and supplies the window token.
				InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
						INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// ========================其他不怎么用的方法==============

	/**
	 * 
	 * @param clazz
	 *            Activity 的字节码对象
	 * @return void 跳转至下一个界面(左->右)
	 */
	public void initActivity(Class clazz) {
		// Builds an explicit intent for the given Activity class and opens it through
		// startActivityLeft.
		Intent intent = new Intent(this, clazz);
		startActivityLeft(intent);
	}

}
