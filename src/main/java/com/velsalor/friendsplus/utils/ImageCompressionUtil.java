package com.velsalor.friendsplus.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.velsalor.friendsplus.entity.housing.Cover;
import com.velsalor.friendsplus.monitor.OnCompressCoverListener;
import com.velsalor.friendsplus.monitor.OnCompressPositionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片压缩：长边缩到 MAX_SIDE 以内，再存为 JPEG（质量 QUALITY）
 */
public class ImageCompressionUtil {

	private static final int MAX_SIDE = 1280;
	private static final int QUALITY = 80;

	/** Keeps the names of files compressed in the same millisecond apart. */
	private static final AtomicInteger number = new AtomicInteger();

	/**
	 * 读取图片，按长边缩小（2的倍数）到 MAX_SIDE 左右
	 *
	 * @param path
	 * @return null when the file is not a readable image
	 */
	public static Bitmap getBitmap(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int side = Math.max(options.outWidth, options.outHeight);
		int inSampleSize = 1;
		while (side / (inSampleSize * 2) >= MAX_SIDE) {
			inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 后台压缩 cover 的图片到 dir 目录；完成后在主线程把 cover 改为压缩后的文件并回调。
	 * When the image cannot be compressed, cover keeps its own file.
	 *
	 * @param cover
	 * @param dir
	 * @param listener
	 */
	public static void asyncCompressionImage(final Cover cover, final String dir, final OnCompressCoverListener listener) {
		final String path = cover.getCover();
		new Thread() {
			@Override
			public void run() {
				final String result = compression(path, dir);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						cover.setCover(result);
						listener.OnCompressCover(cover);
					}
				});
			}
		}.start();
	}

	/**
	 * 后台压缩 path 的图片到 dir 目录；完成后在主线程回调压缩后的文件和 position。
	 * When the image cannot be compressed, the original path is handed back.
	 *
	 * @param path
	 * @param dir
	 * @param position
	 * @param listener
	 */
	public static void asyncCompressionImage(final String path, final String dir, final int position, final OnCompressPositionListener listener) {
		new Thread() {
			@Override
			public void run() {
				final String result = compression(path, dir);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						listener.OnCompressCover(result, position);
					}
				});
			}
		}.start();
	}

	/**
	 * 压缩到 dir 下的新文件，返回它的路径；失败时返回原路径
	 */
	private static String compression(String path, String dir) {
		Bitmap bitmap = getBitmap(path);
		if (bitmap == null) {
			return path;
		}
		File file = new File(dir, "compression_" + System.currentTimeMillis() + "_" + number.incrementAndGet() + ".jpg");
		FileOutputStream out = null;
		try {
			file.getParentFile().mkdirs();
			out = new FileOutputStream(file);
			return bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out) ? file.getAbsolutePath() : path;
		} catch (IOException e) {
			e.printStackTrace();
			return path;
		} finally {
			bitmap.recycle();
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
