/*
 * Creates an ItemFavorite for each favorite entry and passes it the full entry, so the item view
 * decides what to show; the adapter keeps no state.
 */
package com.velsalor.friendsplus.adapter.me;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.item.me.ItemFavorite;

import me.velsalor.protocol.vo.common.FavoriteListData;

public class FavoriteAdapter extends BaseViewAdapter<FavoriteListData, ItemFavorite> {
    public FavoriteAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemFavorite initView() {
        return new ItemFavorite(mContext);
    }

    @Override
    public void initView(ItemFavorite view, int position, View convertView, ViewGroup viewGroup, FavoriteListData favoriteListData) {
        // The position is not used; each row depends only on its entry.
        view.setContent(favoriteListData);
    }
}
