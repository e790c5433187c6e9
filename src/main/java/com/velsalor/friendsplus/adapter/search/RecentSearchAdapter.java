/*
 * Pages recent search strings, each shown through an ItemRecentSearch view whose content is the
 * string itself.
 */
package com.velsalor.friendsplus.adapter.search;

import android.content.Context;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BasePageAdapter;
import com.velsalor.friendsplus.item.search.ItemRecentSearch;

import java.util.Collection;

public class RecentSearchAdapter extends BasePageAdapter<String, ItemRecentSearch> {

	public RecentSearchAdapter(Context context){
		super(context);
	}

	@Override
	public ItemRecentSearch initView() {
		return new ItemRecentSearch(mContext);
	}

	@Override
	public void initView(ItemRecentSearch view, int position, ViewGroup parent, String data) {
		view.setContent(data);
	}

	@Override
	public void addAll(Collection<String> datas) {
		// Calls the base class's clean() before adding, rather than only appending to what is
		// already listed.
		clean();
		super.addAll(datas);
	}

}
