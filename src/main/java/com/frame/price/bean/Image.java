/*
 * Pairs an image's path with its name as two public, mutable fields.
 */
package com.frame.price.bean;

/**
 * @Description: 图片
 */
public class Image {

    public String path;
    public String name;

    public Image(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
