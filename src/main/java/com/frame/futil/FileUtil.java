/*
 * Deletes or measures a file or a whole directory tree by recursing depth-first through listFiles.
 */
package com.frame.futil;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

	private FileUtil() {

	}

	/**
	 * 删除文件或文件夹(连同其中的全部文件)
	 */
	public static void deleteFile(File file) {
		if (file == null || !file.exists()) {
			return;
		}
		if (file.isDirectory()) {
			// Children go first because File.delete removes only an empty directory; listFiles
			// gives null for an unreadable directory, which is then skipped.
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					deleteFile(child);
				}
			}
		}
		file.delete();
	}

	/**
	 * 文件或文件夹的大小(字节), 文件夹为其中全部文件之和
	 */
	public static long getFileSize(File file) {
		return getFileSizes(file);
	}

	/**
	 * 文件或文件夹的大小(字节), 不存在时为0
	 */
	public static long getFileSizes(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (!file.isDirectory()) {
			return file.length();
		}
		// Example: a folder holding a 3-byte file and a subfolder with a 5-byte file gives 8, and
		// directories themselves add nothing.
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += getFileSizes(child);
			}
		}
		return size;
	}
}
