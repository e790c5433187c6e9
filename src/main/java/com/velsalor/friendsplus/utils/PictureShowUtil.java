package com.velsalor.friendsplus.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * 图片显示（Glide）。"Jude" methods judge whether they are given a network url (http/https) or a
 * local file path. Loads are bound to the application, so a reply that comes after its screen has
 * closed still loads safely.
 */
public class PictureShowUtil {

	/**
	 * 网络图片
	 */
	public static void loadPicture(String url, ImageView imageView) {
		glide(imageView).load(url).into(imageView);
	}

	/**
	 * 网络图片，加载中和加载失败时显示 res
	 */
	public static void loadPicture(String url, ImageView imageView, int res) {
		glide(imageView).load(url).placeholder(res).error(res).into(imageView);
	}

	/**
	 * 网络图片，加载完成前先显示本地文件 path（例如刚上传的那张图）
	 */
	public static void loadPicture(String url, ImageView imageView, String path) {
		RequestManager manager = glide(imageView);
		manager.load(url).thumbnail(manager.load(file(path))).into(imageView);
	}

	/**
	 * 头像：网络图片，加载中和加载失败时显示默认头像 res
	 */
	public static void loadAvatarPicture(String url, ImageView imageView, int res) {
		glide(imageView).load(url).placeholder(res).error(res).into(imageView);
	}

	/**
	 * 本地文件
	 */
	public static void displayFileImage(String path, ImageView imageView) {
		glide(imageView).load(file(path)).into(imageView);
	}

	/**
	 * 本地文件，加载中和加载失败时显示 res
	 */
	public static void displayFileImage(String path, ImageView imageView, int res) {
		glide(imageView).load(file(path)).placeholder(res).error(res).into(imageView);
	}

	/**
	 * 本地资源
	 */
	public static void localResource(int res, ImageView imageView) {
		glide(imageView).load(res).into(imageView);
	}

	/**
	 * 网络图片或本地文件
	 */
	public static void loadJudePicture(String path, ImageView imageView) {
		if (isHttp(path)) {
			loadPicture(path, imageView);
		} else {
			displayFileImage(path, imageView);
		}
	}

	/**
	 * 网络图片或本地文件，加载中和加载失败时显示 res
	 */
	public static void loadJudePicture(String path, ImageView imageView, int res) {
		if (isHttp(path)) {
			loadPicture(path, imageView, res);
		} else {
			displayFileImage(path, imageView, res);
		}
	}

	/**
	 * 头像：没有时显示默认头像 res，否则是网络图片或本地文件
	 */
	public static void loadJudeAvatar(String path, ImageView imageView, int res) {
		if (path == null || path.trim().length() == 0) {
			localResource(res, imageView);
		} else {
			loadJudePicture(path, imageView, res);
		}
	}

	private static RequestManager glide(ImageView imageView) {
		return Glide.with(imageView.getContext().getApplicationContext());
	}

	private static File file(String path) {
		return path == null ? null : new File(path);
	}

	private static boolean isHttp(String path) {
		return path != null && (path.startsWith("http://") || path.startsWith("https://"));
	}
}
