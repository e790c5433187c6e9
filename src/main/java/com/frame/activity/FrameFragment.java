/*
 * Base support Fragment for subclasses to extend. It inflates its layout from the subclass's
 * @ContentView annotation, runs view injection once the host activity is created, and releases
 * injection on destroy. It logs every lifecycle callback and forwards animated start and finish
 * calls to the shared IntentUtils helper. It also offers toast helpers and starts gallery-pick and
 * camera intents under its own request codes. The order of setup matters: onCreate creates the
 * loading dialog, onCreateView supplies the root view, then onActivityCreated injects views and
 * fetches intentUtils.
 */
package com.frame.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.frame.activity.inject.ContentView;
import com.frame.activity.inject.utils.Injecter;
import com.frame.futil.IntentUtils;
import com.frame.futil.LogUtil;

import dialog.LoadingDialog;

import java.io.File;

/**
 * 
 * 底层的fragment
 */
public class FrameFragment extends Fragment {

	/**
	 * 布局根视图引用
	 */
	public View contextView;
	/**
	 * 加载对话框引用
	 */
	protected LoadingDialog loadingDialog;
	/**
	 * Intent帮助类引用
	 */
	protected IntentUtils intentUtils;
	/**
	 * Apk log 显示标示
	 */
	protected final String TAG = getClass().getSimpleName();
	/**
	 * 请求选择图片
	 */
	public final int REQUEST_PICK_PHOTO = 0x2001;
	/**
	 * 请求拍照
	 */
	public final int REQUEST_TAKE_PHOTO = 0x2002;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.e(TAG, TAG + "==>>onCreate");

		// The guard keeps a dialog that was already assigned, so a subclass that sets its own
		// before calling super is not overwritten.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(getActivity());
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Injection runs here rather than in onCreate because onCreateView has already returned
		// the root view by now, so a Fragment's getView (which ViewContainer.findViewById relies
		// on) is no longer null.
		super.onActivityCreated(savedInstanceState);

		// 控件的注入
		Injecter.onCreated(this);
		// 获取Intent帮助类
		intentUtils = IntentUtils.getIntentUtils();

		LogUtil.e(TAG, TAG + "==>>onActivityCreated");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 获取fragment的布局文件
		ContentView contentView = this.getClass().getAnnotation(ContentView.class);

		// contextView is kept across calls, so when the fragment's view is created again, e.g. on
		// return from the back stack, the same view is reused instead of inflated again. A
		// subclass must carry @ContentView or set contextView itself, since the parent lookup
		// below dereferences it.
		if (contextView == null && contentView != null) {
			// attachToRoot is false: the container only supplies layout params, and the framework
			// adds the returned view itself.
			contextView = inflater.inflate(contentView.value(), container, false);
		}

		// A reused view can still sit in the container from its previous creation; detaching it
		// first prevents the "child already has a parent" IllegalStateException when the framework
		// adds it again.
		ViewGroup parent = (ViewGroup) contextView.getParent();

		if (parent != null) {
			parent.removeView(contextView);
		}

		return contextView;
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.e(TAG, TAG + "==>>onResume");
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtil.e(TAG, TAG + "==>>onStart");
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.e(TAG, TAG + "==>>onPause");
	}

	@Override
	public void onStop() {
		super.onStop();
		LogUtil.e(TAG, TAG + "==>>onStop");
	}

	@Override
	public void onDestroy() {
		// 释放控件的注入
		Injecter.onDestroy(this);
		super.onDestroy();
		LogUtil.e(TAG, TAG + "==>>onDestroy");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtil.e(TAG, TAG + "==>>onDestroyView");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		LogUtil.e(TAG, TAG + "==>>onAttach");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		LogUtil.e(TAG, TAG + "==>>onDetach");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		LogUtil.e(TAG, TAG + "==>>onSaveInstanceState");
	}

	// ===============================界面跳转======================================
	/**
	 * 启动activity ,由左向右
	 * 
	 * @param intent
	 * @return void
	 */
	public void startActivityLeft(Intent intent) {
		// intentUtils stays null until onActivityCreated, and getActivity is null while detached,
		// so this and the navigation helpers below need the fragment attached and its activity
		// created.
		intentUtils.startActivityLeft(getActivity(), intent);
	}

	/**
	 * 启动activity ,由左向右,获取返回值
	 * 
	 * @param intent
	 * @return void
	 */
	public void startActivityForResultLeft(Intent intent, int requestCode) {
		intentUtils.startActivityForResultLeft(getActivity(), intent, requestCode);
	}

	/**
	 * 启动activity,由右向左
	 * 
	 * @param intent
	 * @return void
	 */
	public void startActivityRight(Intent intent) {
		intentUtils.startActivityRight(getActivity(), intent);
	}

	/**
	 * 启动activity ,由右向左,获取返回值
	 * 
	 * @param intent
	 * @return void
	 */
	public void startActivityForResultRight(Intent intent, int requestCode) {
		intentUtils.startActivityForResultRight(getActivity(), intent, requestCode);
	}

	/**
	 * 启动activity,由底部向顶部
	 * 
	 * @param intent
	 * @return void
	 */
	protected void startActivityTop(Intent intent) {
		intentUtils.startActivityTop(getActivity(), intent);
	}

	/**
	 * 启动activity ,由底部向顶部,获取返回值
	 * 
	 * @param intent
	 * @return void
	 */
	public void startActivityForResultTop(Intent intent, int requestCode) {
		intentUtils.startActivityForResultTop(getActivity(), intent, requestCode);
	}

	/**
	 * 启动activity,由顶部向底部
	 * 
	 * @param intent
	 * @return void
	 */
	protected void startActivityBottom(Intent intent) {
		intentUtils.startActivityBottom(getActivity(), intent);
	}

	/**
	 * 启动activity,由底部向上半部分
	 * 
	 * @param intent
	 * @return void
	 */
	public void startActivityShortBottom(Intent intent) {
		intentUtils.startActivityShortBottom(getActivity(), intent);
	}

	/**
	 * 启动activity ,由顶部向底部,获取返回值
	 * 
	 * @param intent
	 * @return void
	 */
	public void startActivityForResultBottom(Intent intent, int requestCode) {
		intentUtils.startActivityForResultBottom(getActivity(), intent, requestCode);
	}

	/***
	 * 从左向右结束当前界面
	 * 
	 * @return void
	 */
	public void finishLeft() {
		intentUtils.finishLeft(getActivity());
	}

	/**
	 * 右向左结束当前界面
	 * 
	 * @return void
	 */
	public void finishRight() {
		intentUtils.finishRight(getActivity());
	}

	/**
	 * 顶向底结束当前界面
	 * 
	 * @return void
	 */
	public void finishTop() {
		intentUtils.finishTop(getActivity());
	}

	/**
	 * 底向顶结束当前界面
	 * 
	 * @return void
	 */
	public void finishBottom() {
		intentUtils.finishBottom(getActivity());
	}

	/**
	 * 底向顶半部分弹出当前界面(背影不变与 finishBottom)
	 * 
	 * @return void
	 */
	public void finishShortBottom() {
		intentUtils.finishShortBottom(getActivity());
	}

	/**
	 * 显示短toast
	 * 
	 * @param str
	 * @return void
	 */
	public void showShortTost(String str) {
		// getActivity returns null once the fragment is detached, e.g. when a late callback asks
		// for a toast, so the toast is silently skipped then.
		if (getActivity() != null) {
			Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 显示长toast
	 * 
	 * @param str
	 * @return void
	 */
	public void showLongToast(String str) {
		if (getActivity() != null) {
			Toast.makeText(getActivity(), str, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 
	 * @param clazz
	 *            Activity 的字节码对象
	 * @return void 跳转至下一个界面(左->右)
	 */
	public void intentActivity(Class clazz) {
		// Builds an explicit intent for the given Activity class and opens it with the left
		// transition, under the same preconditions as startActivityLeft.
		Intent intent = new Intent(getActivity(), clazz);
		startActivityLeft(intent);
	}

	// ===================================照相相关操作===================

	/**
	 * 选择图片
	 * 
	 * @return void
	 */
	public void pickPhoto() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// Calling the fragment's own startActivityForResult delivers the result to this fragment's
		// onActivityResult; 0x2001 is 8193, within the lower 16 bits that support-library
		// fragments allow for request codes.
		startActivityForResult(intent, REQUEST_PICK_PHOTO);

	}

	/***
	 * 拍照
	 * 
	 * @return void
	 */
	public void takePhoto(File takeFile) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT asks the camera app to write the picture into takeFile, so the caller keeps
		// that file to read the photo when REQUEST_TAKE_PHOTO (0x2002, 8194) comes back.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(takeFile));

		LogUtil.i(TAG, takeFile.getAbsolutePath());

		startActivityForResult(intent, REQUEST_TAKE_PHOTO);
	}

}
