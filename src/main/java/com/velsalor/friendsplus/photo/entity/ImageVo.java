package com.velsalor.friendsplus.photo.entity;

/**
 * 相册中的一张图片：文件路径和是否被选中
 */
public class ImageVo {

    /**
     * 图片路径
     */
    public String path;
    /**
     * 是否被选中
     */
    public boolean isSelectg = false;

    public String getPath() {
        return path;
    }

    public boolean isSelectg() {
        return isSelectg;
    }

    public void setIsSelectg(boolean isSelectg) {
        this.isSelectg = isSelectg;
    }
}
