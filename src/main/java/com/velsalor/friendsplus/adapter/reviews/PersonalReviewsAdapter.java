/*
 * Shows room comments in ItemPersonalReviews rows; the room uid and avatar choice from the
 * constructor are applied to each row view when it is created, and each bind only passes the
 * comment to setContent.
 */
package com.velsalor.friendsplus.adapter.reviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.item.reviews.ItemPersonalReviews;

import me.velsalor.protocol.vo.common.RoomCommentListData;

public class PersonalReviewsAdapter extends BaseViewAdapter<RoomCommentListData, ItemPersonalReviews> {
    private int roomUid;
    private boolean isAvatar = false;

    public PersonalReviewsAdapter(Context context, int roomUid) {
        super(context);
        this.roomUid = roomUid;
    }

    public PersonalReviewsAdapter(Context context, int roomUid, boolean isAvatar) {
        super(context);
        this.roomUid = roomUid;
        this.isAvatar = isAvatar;
    }


    @Override
    public ItemPersonalReviews initView() {
        ItemPersonalReviews item = new ItemPersonalReviews(mContext);
        item.setRoomUid(roomUid);
        // setAvatar is called only when the three-argument constructor was given true; otherwise
        // the flag keeps its default false.
        if (isAvatar) {
            item.setAvatar();
        }
        return item;
    }

    @Override
    public void initView(ItemPersonalReviews view, int position, View convertView, ViewGroup viewGroup, RoomCommentListData s) {
        view.setContent(s);
    }
}
