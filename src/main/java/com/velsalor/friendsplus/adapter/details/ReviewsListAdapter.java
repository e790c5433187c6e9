/*
 * Shows room reviews as ItemComments rows, each filled from one RoomResultData.
 */
package com.velsalor.friendsplus.adapter.details;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.item.details.ItemComments;

import me.velsalor.protocol.vo.common.RoomResultData;

public class ReviewsListAdapter extends BaseViewAdapter<RoomResultData, ItemComments> {

    public ReviewsListAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemComments initView() {
        // Always passes true as the flag, which CommentsAdapter does only when it is asked to.
        return new ItemComments(mContext, true);
    }

    @Override
    public void initView(ItemComments holder, int position, View convertView, ViewGroup parent, RoomResultData item) {
        holder.setContent(item);
    }
}
