/*
 * Shows friend-management rows from ManageListResp data. Each view is inflated from
 * item_friends_manage, and its avatar, name, summary and row container are found once in
 * initHolder. The adapter is registered there as the container's click listener. initView fills
 * the views for one row and stores the row's data on the container under a keyed tag. A tap reads
 * that tag and opens the personal page for the friend's uid.
 */
package com.velsalor.friendsplus.adapter.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseHolderAdapter;
import com.velsalor.friendsplus.ui.me.PersonalActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

import me.velsalor.protocol.vo.user.friends.ManageListResp;

public class ManageFriendsAdapter extends BaseHolderAdapter<ManageListResp, ManageFriendsAdapter.Holder> implements View.OnClickListener {


    public ManageFriendsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getRawView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_friends_manage, parent, false);
    }

    @Override
    public Holder initHolder(View view) {
        Holder holder = new Holder();
        holder.avatar = (ImageView) view.findViewById(R.id.manage_avatar);
        holder.name = (TextView) view.findViewById(R.id.manage_name);
        holder.content = (TextView) view.findViewById(R.id.manage_content);
        holder.linearLayout = (LinearLayout) view.findViewById(R.id.item_manage);
        // The adapter is the single listener for all rows; which friend was tapped comes only from
        // the keyed tag.
        holder.linearLayout.setOnClickListener(this);
        return holder;
    }

    @Override
    public void initView(Holder holder, int postion, View convertView, ViewGroup parent, ManageListResp data) {
        // The avatar falls back to the male default image resource, passed to loadJudeAvatar.
        PictureShowUtil.loadJudeAvatar(data.getAvatar(), holder.avatar, R.mipmap.icon_avatar_male);
        holder.name.setText(data.getUserName());
        // The first common friend's name is cut by Utils.getNameSize with a limit of 5, then
        // joined with the count. For a count of 3 this reads "<name> 等3个共同好友".
        holder.content.setText(Utils.getNameSize(data.getCommonFriends().getFriendName(), 5) + " 等" + data.getCommonFriends().getCount() + "个共同好友");
        // The keyed setTag form needs a resource id as its key, and R.string.app_name serves only
        // as that key. onClick must read with the same id or it gets null.
        holder.linearLayout.setTag(R.string.app_name, data);


    }

    @Override
    public void onClick(View v) {
        ManageListResp manageListResp = (ManageListResp) v.getTag(R.string.app_name);
        // The uid is turned into an Integer with Integer.valueOf before it is passed to
        // PersonalActivity.startPersonalActivity.
        PersonalActivity.startPersonalActivity(context, Integer.valueOf(manageListResp.getFriendUid()));
    }

    class Holder {
        ImageView avatar;
        TextView name;
        TextView content;
        LinearLayout linearLayout;
    }
}
