package com.velsalor.friendsplus.monitor;

/**
 * 图片压缩完成：path 是压缩后的文件，position 是压缩时给的位置
 */
public interface OnCompressPositionListener {

    void OnCompressCover(String path, int position);
}
