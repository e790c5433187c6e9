/*
 * Builds a ListingImagePage for each favorite entry and gives it only the entry's photo, one image
 * page per item.
 */
package com.velsalor.friendsplus.adapter.listings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.item.listings.ListingImagePage;

import me.velsalor.protocol.vo.common.FavoriteListData;

public class TestAdapter extends BaseViewAdapter<FavoriteListData, ListingImagePage> {
    public TestAdapter(Context context) {
        super(context);
    }

    @Override
    public ListingImagePage initView() {
        return new ListingImagePage(mContext);
    }

    @Override
    public void initView(ListingImagePage view, int position, View convertView, ViewGroup viewGroup, FavoriteListData favoriteListData) {
        // Only getPhoto is used; the position and the rest of favoriteListData are ignored.
        view.setContent(favoriteListData.getPhoto());
    }
}
