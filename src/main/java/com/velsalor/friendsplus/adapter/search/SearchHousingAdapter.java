/*
 * Pages room list results, each shown in an ItemSearchHousing view filled from one
 * RoomListResponData entry.
 */
package com.velsalor.friendsplus.adapter.search;

import android.content.Context;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BasePageAdapter;
import com.velsalor.friendsplus.item.search.ItemSearchHousing;

import java.util.Collection;

import me.velsalor.protocol.vo.common.RoomListResponData;

public class SearchHousingAdapter extends BasePageAdapter<RoomListResponData, ItemSearchHousing> {

	public SearchHousingAdapter(Context context){
		super(context);
	}

	@Override
	public ItemSearchHousing initView() {
		return new ItemSearchHousing(mContext);
	}

	@Override
	public void initView(ItemSearchHousing view, int position, ViewGroup parent,RoomListResponData data) {
		view.setContent(data);
	}

	@Override
	public void addAll(Collection<RoomListResponData> datas) {
		// clean() runs before the base addAll, so each batch goes in after whatever clean leaves,
		// not appended to the previous batch.
		clean();
		super.addAll(datas);
	}

}
