package com.frame.futil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 选图, 拍照, 裁剪. The results come back to the activity's onActivityResult with 8193 (album),
 * 8194 (camera) and 8195 (crop), the same codes as FrameFragment's REQUEST_PICK_PHOTO and
 * REQUEST_TAKE_PHOTO.
 */
public class PhotoUtil {

	/** 相册选图 */
	private static final int REQUEST_PICK_PHOTO = 0x2001;
	/** 拍照 */
	private static final int REQUEST_TAKE_PHOTO = 0x2002;
	/** 裁剪 */
	private static final int REQUEST_CUT_PHOTO = 0x2003;

	private PhotoUtil() {

	}

	/**
	 * 从相册选图, context必须是Activity
	 */
	public static void pickPhoto(Context context) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		((Activity) context).startActivityForResult(intent, REQUEST_PICK_PHOTO);
	}

	/**
	 * 拍照, 照片写入takeFile; context必须是Activity
	 */
	public static void takePhoto(File takeFile, Context context) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(context, takeFile));
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		((Activity) context).startActivityForResult(intent, REQUEST_TAKE_PHOTO);
	}

	/**
	 * 裁剪成size x size的正方形, 写入cutFile
	 */
	public static void cutPhoto(Uri uri, int size, File cutFile, Activity activity) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cutFile));
		activity.startActivityForResult(intent, REQUEST_CUT_PHOTO);
	}

	/**
	 * The content uri through which another app may reach file, one of this app's cache files
	 * (res/xml/file_paths); a plain file uri may not leave the app.
	 */
	public static Uri getUri(Context context, File file) {
		return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
	}
}
