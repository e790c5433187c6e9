package com.frame.price.common;

import com.frame.price.bean.Image;

public interface OnItemClickListener {
    /**
     * @param position 点击位置
     * @param image    点击图片
     */
    void onImageClick(int position, Image image);


    /**
     * @param position 点击选中位置
     * @param image    选中图片
     * @return 选中图片数量
     */
    int onCheckedClick(int position, Image image);
}
