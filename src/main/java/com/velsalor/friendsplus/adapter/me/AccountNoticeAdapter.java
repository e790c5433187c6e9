/*
 * Creates an ItemAccountNotice view for each account notice and hands it the whole notice, leaving
 * all layout and formatting to that view; the adapter keeps no state.
 */
package com.velsalor.friendsplus.adapter.me;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.item.me.ItemAccountNotice;

import me.velsalor.protocol.vo.user.account.NoticeResp;

public class AccountNoticeAdapter extends BaseViewAdapter<NoticeResp, ItemAccountNotice> {

    public AccountNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemAccountNotice initView() {
        return new ItemAccountNotice(mContext);
    }

    @Override
    public void initView(ItemAccountNotice view, int position, View convertView, ViewGroup viewGroup, NoticeResp noticeResp) {
        // The position is not used; each row depends only on its NoticeResp.
        view.setContent(noticeResp);
    }
}
