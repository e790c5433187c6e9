/*
 * Adapts HomeIndexResp items into ItemNewHome views on top of BaseViewAdapter.
 */
package com.velsalor.friendsplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.item.home.ItemNewHome;

import me.velsalor.protocol.vo.home.home.HomeIndexResp;

public class HomeAdapter extends BaseViewAdapter<HomeIndexResp, ItemNewHome> {

    public HomeAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemNewHome initView() {
        // Creates a fresh item view bound to the adapter's context.
        return new ItemNewHome(mContext);
    }

    @Override
    public void initView(ItemNewHome itemNewHome, int position, View convertView, ViewGroup parent, HomeIndexResp item) {
        // Passes the whole item to the view's setContent; the position, convertView and parent are
        // not used.
        itemNewHome.setContent(item);
    }
}
