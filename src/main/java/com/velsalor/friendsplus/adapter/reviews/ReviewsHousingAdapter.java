/*
 * Shows host comments in ItemHosingReviews rows, telling each row whether it is the selected one
 * and storing its list index in the CommentHostListResp.
 */
package com.velsalor.friendsplus.adapter.reviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.item.reviews.ItemHosingReviews;

import me.velsalor.protocol.vo.room.comment.CommentHostListResp;

public class ReviewsHousingAdapter extends BaseViewAdapter<CommentHostListResp, ItemHosingReviews> {
    /**
     * Defaults to 0, so the first row is selected until setSelectPosition changes it; the change
     * shows only when rows are bound again.
     */
    private int selectPosition;

    public ReviewsHousingAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemHosingReviews initView() {
        ItemHosingReviews item;
        item = new ItemHosingReviews(mContext);
        return item;
    }

    @Override
    public void initView(ItemHosingReviews view, int position, View convertView, ViewGroup viewGroup, CommentHostListResp commentHostListResp) {
        // The index is written into the data object on every bind, so it follows the row's current
        // position.
        commentHostListResp.setPosition(position);
        view.setContent(commentHostListResp, selectPosition == position);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
