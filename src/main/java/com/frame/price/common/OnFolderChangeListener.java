/*
 * Notified with the position and the folder when the image list switches folders.
 */
package com.frame.price.common;

import com.frame.price.bean.Folder;

/**
 * @Description: 图片列表文件夹变化监听
 */
public interface OnFolderChangeListener {
    void onChange(int position, Folder directory);
}
