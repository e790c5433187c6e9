/*
 * Shows room comments in ItemListingsReviews rows, configuring each new row view with the current
 * room uid and, when requested, setAvatar; binding a row only passes its comment to setContent.
 */
package com.velsalor.friendsplus.adapter.reviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.item.reviews.ItemListingsReviews;

import me.velsalor.protocol.vo.common.RoomCommentListData;

public class ReviewsAdapter extends BaseViewAdapter<RoomCommentListData, ItemListingsReviews> {
    private int roomUid;
    private boolean isLine =true;
    private boolean isAvatar = false;

    public ReviewsAdapter(Context context, int roomUid) {
        super(context);
        this.roomUid = roomUid;
    }

    /**
     * Passing true makes every row view created afterwards call setAvatar.
     */
    public ReviewsAdapter(Context context, int roomUid, boolean isAvatar) {
        super(context);
        this.roomUid = roomUid;
        this.isAvatar = isAvatar;
    }


    @Override
    public ItemListingsReviews initView() {
        ItemListingsReviews item;
        item = new ItemListingsReviews(mContext);
        // The uid is copied into a view only here, when it is created, so a later setRoomUid
        // affects new views but not ones already built and recycled.
        item.setRoomUid(roomUid);
        if (isAvatar) {
            item.setAvatar();
        }
        return item;
    }

    @Override
    public void initView(ItemListingsReviews view, int position, View convertView, ViewGroup viewGroup, RoomCommentListData s) {
        view.setContent(s);
    }

    public void setRoomUid(int roomUid) {
        this.roomUid = roomUid;
    }

    public void setReviewsLine(boolean isLine) {
        this.isLine = isLine;
    }
}
