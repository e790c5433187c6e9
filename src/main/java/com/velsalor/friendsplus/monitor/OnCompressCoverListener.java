package com.velsalor.friendsplus.monitor;

import com.velsalor.friendsplus.entity.housing.Cover;

/**
 * 图片压缩完成：cover 的 getCover() 已是压缩后的文件
 */
public interface OnCompressCoverListener {

    void OnCompressCover(Cover cover);
}
