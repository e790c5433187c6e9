/*
 * Shows one room per page on the personal home page. The no-argument initView creates a new
 * ItemHousingPage from mContext, and the four-argument initView fills that view with its
 * RoomListResp item through setContent.
 */
package com.velsalor.friendsplus.adapter.housing;

import android.content.Context;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BasePageAdapter;
import com.velsalor.friendsplus.item.home.ItemHousingPage;

import me.velsalor.protocol.vo.user.room.RoomListResp;

/**
 * 个人主页的房源, 每套房源一页
 */
public class HousingPageAdapter extends BasePageAdapter<RoomListResp, ItemHousingPage> {

    public HousingPageAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemHousingPage initView() {
        return new ItemHousingPage(mContext);
    }

    /**
     * position and container are not used; only the item decides what the page shows.
     */
    @Override
    public void initView(ItemHousingPage view, int position, ViewGroup container, RoomListResp item) {
        view.setContent(item);
    }
}
