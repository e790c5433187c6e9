/*
 * Supplies ItemFriendNotice views for a list of NoticeResp: the no-argument initView builds a
 * fresh item, and the five-argument initView fills a given item with one row's data by handing it
 * to setContnet.
 */
package com.velsalor.friendsplus.adapter.friend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.item.me.ItemFriendNotice;

import me.velsalor.protocol.vo.user.friends.NoticeResp;

public class FriendNoticeAdapter extends BaseViewAdapter<NoticeResp, ItemFriendNotice> {


    public FriendNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemFriendNotice initView() {
        return new ItemFriendNotice(mContext);
    }

    @Override
    public void initView(ItemFriendNotice view, int postion, View convertView, ViewGroup parent, NoticeResp data) {
        view.setContnet(data);
    }

}
