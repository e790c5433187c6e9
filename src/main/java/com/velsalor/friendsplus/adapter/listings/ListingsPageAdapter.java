/*
 * Pages room list data by creating an ItemHousingPage for each page and handing the whole data
 * object to its setContent.
 */
package com.velsalor.friendsplus.adapter.listings;

import android.content.Context;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewPageAdapter;
import com.velsalor.friendsplus.item.home.ItemHousingPage;

import me.velsalor.protocol.vo.common.RoomListResponData;

public class ListingsPageAdapter extends BaseViewPageAdapter<RoomListResponData,ItemHousingPage> {
    public ListingsPageAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemHousingPage initView() {
        return new ItemHousingPage(mConten);
    }

    @Override
    public void initView(ItemHousingPage view, int position, ViewGroup viewGroup, RoomListResponData roomDetailData) {
        // All formatting is left to ItemHousingPage; the position is not used.
        view.setContent(roomDetailData);
    }
}
