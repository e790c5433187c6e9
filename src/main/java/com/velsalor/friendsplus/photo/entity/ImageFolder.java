/*
 * Holds one photo album: its name, folder path, cover image, image list and whether it is the
 * all-images album. getImageFlode builds an album from a single image by taking the image file's
 * parent directory. Images in the same directory therefore yield albums with the same path, and
 * equals compares albums by that path, ignoring case.
 */
package com.velsalor.friendsplus.photo.entity;

import java.io.File;
import java.util.List;

public class ImageFolder {


    /**
     * 文件夹名称
     */
    public String name;
    /**
     * 文件夹路径
     */
    public String path;
    /**
     * 每个相册中的第一张图片作为封面
     */
    public ImageVo cover;
    public List<ImageVo> imageVos;
    /***
     * 创建全部图片的(默认图标文件夹)
     */
    public boolean isAll = false;
    public ImageFolder(){}

    public ImageFolder(boolean isAll) {
        this.isAll = isAll;
    }

    @Override
    public boolean equals(Object o) {
        try {
            // A non-ImageFolder argument makes this cast throw, which is caught below. A null
            // argument casts without error and then returns false.
            ImageFolder other = (ImageFolder) o;
            if (other == null) {
                return false;
            }
            // With no path to compare, equality falls back to Object identity.
            if (this.path == null) {
                return super.equals(o);
            }
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public String toString() {
        return "ImageFolder{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", cover=" + cover +
                ", imageVos=" + imageVos +
                ", isAll=" + isAll +
                '}';
    }

    /**
     * 根据照片 获得一共相册
     */
    public static ImageFolder getImageFlode(ImageVo imgVo){
        File imageFile = new File(imgVo.getPath());
        // The image path must contain a directory. For a bare name such as "a.jpg", getParentFile
        // returns null.
        File folderFile = imageFile.getParentFile();
        ImageFolder folder = new ImageFolder();
        folder.name = folderFile.getName();
        folder.path = folderFile.getAbsolutePath();
        folder.cover = imgVo;
        return folder;

    }
}
