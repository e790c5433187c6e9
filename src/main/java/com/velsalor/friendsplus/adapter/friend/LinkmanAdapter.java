/*
 * Lists contacts from PhoneVo rows in the item_friend_linkman layout. initHolder looks up the name
 * text and the row container once per inflated view and makes this adapter the click listener.
 * initView then writes the contact name and tags the container with its PhoneVo. A tap reads that
 * tag back and starts an SMS to the contact's number.
 */
package com.velsalor.friendsplus.adapter.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseHolderAdapter;
import com.velsalor.friendsplus.entity.PhoneVo;
import com.velsalor.friendsplus.utils.Utils;

public class LinkmanAdapter extends BaseHolderAdapter<PhoneVo, LinkmanAdapter.Holder> implements View.OnClickListener {


    public LinkmanAdapter(Context context) {
        super(context);
    }

    @Override
    public View getRawView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_friend_linkman, parent, false);
    }

    @Override
    public Holder initHolder(View view) {
        Holder holder = new Holder();
        holder.textView = (TextView) view.findViewById(R.id.name);
        holder.linearLayout = (LinearLayout) view.findViewById(R.id.linkman);
        // One listener, the adapter itself, serves every row, so onClick tells rows apart only by
        // the tag set in initView.
        holder.linearLayout.setOnClickListener(this);
        return holder;
    }

    @Override
    public void initView(Holder holder, int postion, View convertView, ViewGroup parent, PhoneVo data) {
        holder.textView.setText(data.getName());
        // The tag is rewritten on every bind, so a recycled view always points at the contact it
        // currently shows.
        holder.linearLayout.setTag(data);
    }


    @Override
    public void onClick(View v) {
        PhoneVo phoneVo = (PhoneVo) v.getTag();
        // Sends a fixed short greeting to the tapped contact's phone through Utils.sendSMS, using
        // the context held by the base adapter.
        Utils.sendSMS(context, phoneVo.getPhone(), "你好");
    }

    class Holder {
        TextView textView;
        LinearLayout linearLayout;

    }
}
