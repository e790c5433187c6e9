/*
 * Binds MyOrderInfoResp entries to ItemMeOrder views: the no-argument initView builds a new row
 * view from mContext, and the five-argument initView hands the row's order to that view's
 * setContent, which does all of the drawing.
 */
package com.velsalor.friendsplus.adapter.me;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.item.me.ItemMeOrder;

import me.velsalor.protocol.vo.room.orders.MyOrderInfoResp;

public class MeOrderAdapter extends BaseViewAdapter<MyOrderInfoResp, ItemMeOrder> {
    public MeOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemMeOrder initView() {
        ItemMeOrder itemMyListings = new ItemMeOrder(mContext);
        return itemMyListings;
    }

    @Override
    public void initView(ItemMeOrder view, int position, View convertView, ViewGroup viewGroup, MyOrderInfoResp myOrderInfoResp) {
        view.setContent(myOrderInfoResp);
    }
}
