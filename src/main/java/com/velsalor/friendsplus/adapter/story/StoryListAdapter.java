/*
 * Binds each StoryListData entry to an ItemStoryList view built with the adapter's context, which
 * fills itself through setContent.
 */
package com.velsalor.friendsplus.adapter.story;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velsalor.friendsplus.adapter.base.BaseViewAdapter;
import com.velsalor.friendsplus.item.story.ItemStoryList;

import me.velsalor.protocol.vo.common.StoryListData;

public class StoryListAdapter extends BaseViewAdapter<StoryListData, ItemStoryList> {

	public StoryListAdapter(Context context) {
		super(context);
	}

	@Override
	public ItemStoryList initView() {
		return new ItemStoryList(mContext);
	}

	@Override
	public void initView(ItemStoryList item, int position, View convertView,ViewGroup parent, StoryListData data) {
		item.setContent(data);
	}

}
