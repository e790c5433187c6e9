/*
 * Holds the image picker's settings as public fields, copied once from a Builder. The Builder
 * starts from defaults: multiple selection on, at most 9 images, camera entry shown, a fixed title
 * bar color, and the ImageLoader given to its constructor. Callers chain the setters and call
 * build(). Each build() makes a new config from the builder's current values, so later setter
 * calls don't change configs already built.
 */
package com.frame.price;

import android.graphics.Color;

/**
 * @Description: 图片选择的配置, 由Builder创建
 */
public class ImgSelConfig {

    /** 是否多选 */
    public boolean multiSelect;
    /** 最多选择的张数(多选时) */
    public int maxNum;
    /** 是否显示拍照 */
    public boolean needCamera;
    /** 标题栏背景颜色 */
    public int titleBgColor;
    /** 图片加载器 */
    public ImageLoader loader;

    public ImgSelConfig(Builder builder) {
        this.multiSelect = builder.multiSelect;
        this.maxNum = builder.maxNum;
        this.needCamera = builder.needCamera;
        this.titleBgColor = builder.titleBgColor;
        this.loader = builder.loader;
    }

    public static class Builder {

        private boolean multiSelect = true;
        private int maxNum = 9;
        private boolean needCamera = true;
        private int titleBgColor = Color.parseColor("#3F51B5");
        private ImageLoader loader;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        /**
         * Can be called more than once; each call gives an independent config.
         */
        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
