/*
 * Holds one image folder's name, path, cover and image list, with a flag marking a virtual folder
 * that stands for all images; equality compares paths ignoring case.
 */
package com.frame.price.bean;

import java.util.List;

/**
 * @Description: 图片文件夹
 */
public class Folder {

    /**
     * 是否为虚拟的文件夹(用来包含所有文件夹的文件)
     */
    public boolean isAll = false;
    public String name;
    public String path;
    public Image cover;
    public List<Image> images;

    @Override
    public boolean equals(Object o) {
        // Paths decide equality, so "/A" and "/a" match; null, a missing path or a non-Folder
        // argument falls back to identity comparison.
        try {
            Folder other = (Folder) o;
            if (other == null || this.path == null || other.path == null) {
                return super.equals(o);
            }
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    public Folder() {

    }

    public Folder(boolean isAll) {
        this.isAll = isAll;
    }
}
