/*
 * Shows comments in rows inflated from item_my_reviews, with a Holder keeping the avatar image and
 * the name, time and content text views found once per row; initView then fills each row from one
 * AllCommentListData.
 */
package com.velsalor.friendsplus.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseHolderAdapter;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

import me.velsalor.protocol.vo.common.AllCommentListData;

public class MyReviewsAdapter extends BaseHolderAdapter<AllCommentListData, MyReviewsAdapter.Holder> {
    /**
     * Set by the two-argument constructor or setUserId; stays 0 when the one-argument constructor
     * is used and setUserId is never called.
     */
    private int userId;

    public MyReviewsAdapter(Context context) {
        super(context);
    }

    public MyReviewsAdapter(Context context, int userId) {
        super(context);
        this.userId = userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public View getRawView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_my_reviews, parent, false);
    }

    @Override
    public Holder initHolder(View view) {
        Holder holder = new Holder();
        holder.avatar = (ImageView) view.findViewById(R.id.reviews_avatar);
        holder.time = (TextView) view.findViewById(R.id.reviews_time);
        holder.content = (TextView) view.findViewById(R.id.reviews_content);
        holder.name = (TextView) view.findViewById(R.id.reviews_name);
        return holder;
    }

    @Override
    public void initView(Holder holder, int position, View convertView, ViewGroup viewGroup, AllCommentListData all) {
        // The avatar URL is loaded into the image view, with a third argument from Utils.getAvatar
        // chosen by the commenter's sex after conversion with Integer.valueOf.
        PictureShowUtil.loadJudeAvatar(all.getAvatar(), holder.avatar, Utils.getAvatar(Integer.valueOf(all.getSex())));
        holder.name.setText(all.getTrueName());
        // The add date is set as given, without any date formatting.
        holder.time.setText(all.getAddDate());
        holder.content.setText(all.getContent());
    }

    class Holder {
        ImageView avatar;
        TextView name;
        TextView time;
        TextView content;
    }
}
