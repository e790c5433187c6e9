/*
 * Search result card that shows a listing's image with its review and favorite data, and opens the
 * listing when tapped. setContent tags the card with its SearchData and feeds both child views.
 * Favorite changes reported by the collect view are forwarded to SearchActivity.refreshList.
 */
package com.velsalor.friendsplus.item.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.ui.search.SearchActivity;
import com.velsalor.friendsplus.view.listings.ListingsCollectView;
import com.velsalor.friendsplus.view.listings.ListingsImageView;
import com.velsalor.friendsplus.view.me.CollectImageView;

import me.velsalor.protocol.vo.common.SearchData;

public class ItemSearch extends LinearLayout implements CollectImageView.OnCollectListener,
		View.OnClickListener {

	private ListingsImageView listingsImageView;
	private ListingsCollectView collectView;
	private View searchView;

	public ItemSearch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ItemSearch(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ItemSearch(Context context) {
		super(context);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_search, this);
		listingsImageView = (ListingsImageView) findViewById(R.id.listing_image);
		collectView = (ListingsCollectView) findViewById(R.id.collect_view);
		searchView = findViewById(R.id.search_view);
		collectView.setOnCollectListener(this);
		searchView.setOnClickListener(this);
	}

	public void setContent(SearchData searchData) {
		searchView.setTag(searchData);
		listingsImageView.setContent(searchData);
		// The room id arrives as a string and is parsed with Integer.valueOf, which throws on a
		// non-numeric id.
		collectView.setContent(
				searchData.getRoomData().getCommentNum(),
				searchData.getRoomData().getStarNum(),
				searchData.getRoomData().getFavoriteStatus(),
				Integer.valueOf(searchData.getRoomData().getRoomId()));
	}

	@Override
	public void OnCollect(boolean collect, int roomId) {
		SearchActivity.refreshList(roomId, collect);
	}

	@Override
	public void onClick(View v) {
		// A card whose content was never set has no tag and ignores taps.
		SearchData searchData = (SearchData) v.getTag();
		if (searchData != null) {
			ListingsDetailsActivity.startListingsDetailsActivity(getContext(),
					Integer.valueOf(searchData.getRoomData().getRoomId()));
		}
	}

}
