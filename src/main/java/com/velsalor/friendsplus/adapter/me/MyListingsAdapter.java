/*
 * Lists MyRoomListData rooms in ItemMyListings views, each row drawn by its view's setContent, and
 * lets a single room be swapped in place.
 */
package com.velsalor.friendsplus.adapter.me;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.item.me.ItemMyListings;

import me.velsalor.protocol.vo.common.MyRoomListData;

public class MyListingsAdapter extends BaseViewAdapter<MyRoomListData, ItemMyListings> {
    public MyListingsAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemMyListings initView() {
        ItemMyListings itemMyListings = new ItemMyListings(mContext);
        return itemMyListings;
    }

    @Override
    public void initView(ItemMyListings view, int position, View convertView, ViewGroup viewGroup, MyRoomListData myRoomListData) {
        view.setContent(myRoomListData);
    }

    /**
     * Replaces the first entry whose room id equals the given one and redraws the list; if no id
     * matches, nothing is replaced but the list is still refreshed.
     */
    public void setMyRoomListData(MyRoomListData myRoomListData) {
        for (int i = 0, size = dateList.size(); i < size; i++) {
            if (dateList.get(i).getRoomId() == myRoomListData.getRoomId()) {
                dateList.set(i, myRoomListData);
                break;
            }
        }
        notifyDataSetChanged();
    }
}
