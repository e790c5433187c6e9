package com.frame;

/**
 * 
 *         常量类
 */
public class FrameConstant {
	/*** 是否打开调试模式 */
	public static boolean DebugMode = true;
}
