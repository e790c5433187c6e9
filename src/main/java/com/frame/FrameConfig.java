/*
 * Shared constants: the corner radius and size for round avatars, the avatar cache folder name, a
 * millisecond timestamp pattern, and the prefixes and suffixes for naming image, video, voice and
 * video-session files.
 */
package com.frame;

/**
 * 
 * 项目的配置文件
 *
 */
public interface FrameConfig {

	/***
	 * 图片存放路径配置
	 */
	public static final String IMAGE_PATH = "";

	/*** 给圆头像的圆角值 */
	public static final int FILLET = 100;
	/*** 给圆头像的宽高值 */
	public static final int AVATAR_SIZE = 150;
	/*** 图片文件夹 */
	public static final String CACHE_AVATAR_DIR = "avatar";
	/** 时间格式化格式，精确到毫秒 */
	public static final String DATE_FORMAT_MILLISECOND = "yyyyMMdd_HHmmssSSS";

	/** 所有相关文件的尾缀 */
	public static final String IMAGE_PREFIX = "IMG_";// 图片文件前缀

	public static final String VIDEO_PREFIX = "VID_";// 视频文件前缀

	public static final String VOICE_SUFFIX = ".arm";// 语音文件后缀
	public static final String IMAGE_SUFFIX = ".jpg";// 图片文件后缀
	public static final String VIDEO_SUFFIX = ".mp4";// 视频文件后缀
	public static final String VIDEO_SESSION_FOLDER_SUFFIX = "_session";// 视频会话文件夹后缀

}
