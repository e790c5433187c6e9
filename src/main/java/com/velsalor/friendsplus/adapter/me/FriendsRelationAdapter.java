/*
 * Lists common friends with an avatar, a name and a line giving sex and status, and opens that
 * person's profile screen when a row is tapped. initView stores the entry as the row's plain tag.
 * onClick reads it back and passes the parsed user id to PersonalActivity.startPersonalActivity. A
 * null entry leaves the row's views untouched.
 */
package com.velsalor.friendsplus.adapter.me;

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

import me.velsalor.protocol.vo.user.friends.CommonFriendMsgListResp;

public class FriendsRelationAdapter extends BaseHolderAdapter<CommonFriendMsgListResp ,FriendsRelationAdapter.Holder> implements View.OnClickListener{
    public FriendsRelationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getRawView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_friends_relation, parent, false);
    }

    @Override
    public Holder initHolder(View view) {
        Holder holder = new Holder();
        holder.avatar = (ImageView) view.findViewById(R.id.avatar);
        holder.name = (TextView) view.findViewById(R.id.name);
        holder.content = (TextView) view.findViewById(R.id.content);
        holder.relationView = (LinearLayout) view.findViewById(R.id.relation_view);
        holder.relationView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void initView(Holder holder, int position, View convertView, ViewGroup viewGroup, CommonFriendMsgListResp commonFriend) {
        if(commonFriend != null) {
            // Sex arrives as text and is parsed once here; the number picks both the fallback
            // avatar through Utils.getAvatar and the label through Utils.getSexStr. Non-numeric
            // text throws NumberFormatException.
            int sex = Integer.valueOf(commonFriend.getSex());
            PictureShowUtil.loadJudeAvatar(commonFriend.getAvatar(), holder.avatar, Utils.getAvatar(sex));
            holder.name.setText(commonFriend.getTrueName());
            holder.content.setText(Utils.getSexStr(sex) + "·" + commonFriend.getUserStatus());
            // Plain unkeyed tag, read back in onClick with getTag().
            holder.relationView.setTag(commonFriend);
        }
    }

    class Holder{
        ImageView avatar;
        TextView name;
        TextView content;
        LinearLayout relationView;
    }

    @Override
    public void onClick(View v) {
        CommonFriendMsgListResp commonFriend = (CommonFriendMsgListResp) v.getTag();
        if(commonFriend != null) {
            // The user id is parsed from its text form to an int before the profile screen is
            // started.
            PersonalActivity.startPersonalActivity(context
                    , Integer.valueOf(commonFriend.getUserId()));
        }

    }
}
