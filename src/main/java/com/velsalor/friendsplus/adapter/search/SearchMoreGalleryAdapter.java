/*
 * Shows a row of integers as text and highlights one selected position. setSelectItem changes the
 * selection and redraws the list, and initView styles each row by comparing its position with the
 * selection.
 */
package com.velsalor.friendsplus.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseHolderAdapter;

public class SearchMoreGalleryAdapter extends BaseHolderAdapter<Integer,SearchMoreGalleryAdapter.Holder> {

	public SearchMoreGalleryAdapter(Context context){
		super(context);
	}

	@Override
	public View getRawView(Context context, ViewGroup parentView) {
		return LayoutInflater.from(context).inflate(R.layout.item_search_more, parentView,false);
	}

	@Override
	public Holder initHolder(View convertView) {
		Holder holder = new Holder();
		holder.textView = (TextView) convertView.findViewById(R.id.text);
		return holder;
	}

	/**
	 * Starts at 0, so the first item is highlighted until setSelectItem is called.
	 */
	private int selectItem;

	public void setSelectItem(int posttion){
		// Redraws only when the position actually changes, so repeating the same selection costs
		// nothing.
		if (selectItem != posttion) {
			selectItem = posttion;
			notifyDataSetChanged();
		}
	}

	@Override
	public void initView(Holder holder, int position, View convertView, ViewGroup parent, Integer data) {
		// Highlighted rows get the circle background and the home_stork_back colour; all others
		// get a transparent background and c555555 text.
		if (selectItem == position){
			holder.textView.setBackgroundResource(R.drawable.share_circle);
			holder.textView.setTextColor(context.getResources().getColor(R.color.home_stork_back));
		}else{
			holder.textView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			holder.textView.setTextColor(context.getResources().getColor(R.color.c555555));
		}

		holder.textView.setText(String.valueOf(data));
	}

	class Holder{
		TextView textView;
	}

}
