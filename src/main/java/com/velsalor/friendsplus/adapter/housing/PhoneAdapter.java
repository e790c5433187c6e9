/*
 * Shows Cover items in ItemPhoneGrid cells. On each bind it stamps the row index into the Cover,
 * passes one adapter-wide position to the cell, and attaches the listener given to the
 * constructor.
 */
package com.velsalor.friendsplus.adapter.housing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.entity.housing.Cover;
import com.velsalor.friendsplus.item.housing.ItemPhoneGrid;

public class PhoneAdapter extends BaseViewAdapter<Cover, ItemPhoneGrid> {

    private View.OnClickListener onClickListener;
    /**
     * This is one value for the whole adapter, passed to every cell. It is kept separate from each
     * row's own index.
     */
    private int posttion = 0;

    public PhoneAdapter(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    public void setPosttion(int posttion) {
        this.posttion = posttion;
    }

    public int getPosttion() {
        return posttion;
    }

    @Override
    public ItemPhoneGrid initView() {
        return new ItemPhoneGrid(mContext);
    }

    @Override
    public void initView(ItemPhoneGrid view, int postion, View convertView, ViewGroup parent, Cover data) {
        // The Cover records the row it was last bound at, so the shared listener can learn which
        // cell it belongs to.
        data.setPosttion(postion);
        view.setContetn(data, posttion);
        // The same external listener is set on every cell.
        view.setOnClickListener(onClickListener);
    }


}
