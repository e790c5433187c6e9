/*
 * Pager adapter over string items. initView() makes a ZoomImageView that fills its parent. The
 * four-argument initView passes the item, the view and Utils.getImageBg() to
 * PictureShowUtil.loadJudePicture.
 */
package com.velsalor.friendsplus.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velsalor.friendsplus.adapter.base.BasePageAdapter;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.gesture.zoom.ZoomImageView;

/**
 * 手势图片展示的适配器, 每张图片(网络地址或本地文件)整张显示在一页, 可缩放(ZoomImageView)
 */
public class GestureAdapter extends BasePageAdapter<String, ImageView> {

    public GestureAdapter(Context context) {
        super(context);
    }

    @Override
    public ImageView initView() {
        ImageView imageView = new ZoomImageView(mContext);
        // MATCH_PARENT in both directions so each image takes the whole page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void initView(ImageView view, int position, ViewGroup container, String item) {
        PictureShowUtil.loadJudePicture(item, view, Utils.getImageBg());
    }
}
