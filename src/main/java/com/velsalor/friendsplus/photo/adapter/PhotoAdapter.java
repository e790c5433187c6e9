/*
 * Binds ImageVo items to ItemPhoto rows and toggles an item's selection when its radio button is
 * clicked. The adapter passes itself to each row as the click listener. The row tags its radio
 * with the bound ImageVo, and onClick reads that tag, flips isSelectg and redraws the list.
 */
package com.velsalor.friendsplus.photo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.photo.entity.ImageVo;
import com.velsalor.friendsplus.photo.view.ItemPhoto;

public class PhotoAdapter extends BaseViewAdapter<ImageVo, ItemPhoto> implements View.OnClickListener {
    public PhotoAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ItemPhoto initView() {
        return new ItemPhoto(mContext, this);
    }

    @Override
    public void initView(ItemPhoto view, int position, View convertView, ViewGroup parent, ImageVo itemInfo) {
        view.setContent(itemInfo);
    }

    @Override
    public void onClick(View view) {
        ImageVo img = (ImageVo) view.getTag();
        img.setIsSelectg(!img.isSelectg);
        notifyDataSetChanged();
    }
}
