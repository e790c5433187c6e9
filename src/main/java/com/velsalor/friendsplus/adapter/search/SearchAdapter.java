/*
 * Binds each SearchData entry to an ItemSearch view created with the adapter's context, leaving
 * all layout and field handling to the item's setContent.
 */
package com.velsalor.friendsplus.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.item.search.ItemSearch;

import me.velsalor.protocol.vo.common.SearchData;

public class SearchAdapter extends BaseViewAdapter<SearchData,ItemSearch> {

	public SearchAdapter(Context context) {
		super(context);
	}

	@Override
	public ItemSearch initView() {
		return new ItemSearch(mContext);
	}

	@Override
	public void initView(ItemSearch item, int position, View convertView,ViewGroup parent, SearchData data) {
		item.setContent(data);
	}

}
