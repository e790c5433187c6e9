/*
 * Pages recommendation entries given as string-keyed maps, each handed whole to an
 * ItemSearchHousing view's setContent.
 */
package com.velsalor.friendsplus.adapter.search;

import android.content.Context;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BasePageAdapter;
import com.velsalor.friendsplus.item.search.ItemSearchHousing;

import java.util.Map;

public class SearchRecommendAdapter extends BasePageAdapter<Map<String, Object>, ItemSearchHousing> {

	public SearchRecommendAdapter(Context context){
		super(context);
	}

	@Override
	public ItemSearchHousing initView() {
		return new ItemSearchHousing(mContext);
	}

	@Override
	public void initView(ItemSearchHousing view, int position, ViewGroup parent, Map<String, Object> data) {
		view.setContent(data);
	}


}
