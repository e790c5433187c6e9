/*
 * Binds MyOrderInfoResp orders to ItemOrder rows: initView() makes a fresh ItemOrder for a new row
 * and the binding initView passes each order to that row's setContent. It takes the same data type
 * as MeOrderAdapter but draws it with a different row view.
 */
package com.velsalor.friendsplus.adapter.me;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.item.me.ItemOrder;

import me.velsalor.protocol.vo.room.orders.MyOrderInfoResp;

public class OrderAdapter extends BaseViewAdapter<MyOrderInfoResp, ItemOrder> {
    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemOrder initView() {
        ItemOrder itemOrder = new ItemOrder(mContext);
        return itemOrder;
    }

    @Override
    public void initView(ItemOrder view, int position, View convertView, ViewGroup viewGroup, MyOrderInfoResp s) {
        view.setContent(s);
    }
}
