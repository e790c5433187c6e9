/*
 * Shows comment entries as ItemComments rows; each row is built with this adapter's flag and then
 * filled from one CommentListData.
 */
package com.velsalor.friendsplus.adapter.details;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.item.details.ItemComments;

import me.velsalor.protocol.vo.common.CommentListData;

public class CommentsAdapter extends BaseViewAdapter<CommentListData, ItemComments> {

    public CommentsAdapter(Context context) {
        super(context);
    }

    /**
     * Stays false with the one-argument constructor and is passed unchanged to every ItemComments
     * this adapter creates.
     */
    private boolean isGone = false;


    public CommentsAdapter(Context context, boolean isGone) {
        super(context);
        this.isGone = isGone;
    }

    @Override
    public ItemComments initView() {
        return new ItemComments(mContext, isGone);
    }

    @Override
    public void initView(ItemComments holder, int position, View convertView, ViewGroup parent, CommentListData item) {
        holder.setContent(item);
    }
}
