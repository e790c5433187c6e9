/*
 * Shows housing tags as checkable radio buttons and tracks which ones are selected. A tap toggles
 * the tag's checked flag and its place in selects, then redraws. select pre-checks tags that came
 * with the search. getSelects reports the selected tags as their positions, in the order they were
 * added.
 */
package com.velsalor.friendsplus.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseHolderAdapter;
import com.velsalor.friendsplus.entity.housing.Tag;

import java.util.ArrayList;
import java.util.List;

public class SearchTagAdapter extends BaseHolderAdapter<Tag,SearchTagAdapter.Holder> implements View.OnClickListener {

	private boolean isTag = true;

	/**
	 * Tags selected by taps, in tap order, after those that came with the search. getSelects turns
	 * them into their positions.
	 */
	private List<Tag> selects = new ArrayList<Tag>();

	public SearchTagAdapter(Context context){
		super(context);
	}

	@Override
	public View getRawView(Context context, ViewGroup parentView) {
		return LayoutInflater.from(context).inflate(R.layout.layout_housing_tag, parentView, false);
	}

	@Override
	public Holder initHolder(View convertView) {
		Holder holder = new Holder();
		holder.radioButton = (RadioButton) convertView.findViewById(R.id.tag);
		// Every row shares this adapter as its click listener, and onClick reads the row's Tag
		// from the view tag.
		holder.radioButton.setOnClickListener(this);
		return holder;
	}

	public void setIsTag(boolean isTag){
		this.isTag = isTag;
	}

	@Override
	public void initView(Holder holder, int position, View convertView, ViewGroup parent, Tag data) {
		holder.radioButton.setText(data.getTag());
		holder.radioButton.setChecked(data.isChecked());
		holder.radioButton.setTag(data);
	}

	@Override
	public void onClick(View v) {
		Tag tag = (Tag) v.getTag();
		// Unchecking removes the tag from selects, and checking appends it, so the list follows
		// tap order.
		if (tag.isChecked()){
			selects.remove(tag);
			tag.setChecked(false);
		}else{
			tag.setChecked(true);
			selects.add(tag);
		}
		notifyDataSetChanged();
	}

	/**
	 * Checks a tag that came with the search, so it is among the selects as if it had been tapped.
	 */
	public void select(Tag tag){
		tag.setChecked(true);
		// There is no duplicate check, so selecting the same tag twice lists its position twice in
		// getSelects.
		selects.add(tag);
	}

	public void checkTag(Tag tag){
		if (tag.isChecked()){
			tag.setChecked(false);
		}else {
			// A tag is checked only while fewer than 5 are in selects; with 5 already there, it
			// stays unchecked.
			int size = selects.size();
			if (size < 5) {
				tag.setChecked(true);
			}
		}
		// selects is emptied in both branches, so getSelects returns nothing until new taps or
		// select calls.
		selects.clear();
	}

	private void radioTag(Tag tag){
		for (Tag tag1 : dataList){
			if (tag1.getTag().equals(tag.getTag())){
				tag1.setChecked(true);
			}else {
				tag1.setChecked(false);
			}
		}
		selects.clear();
	}

	public List<Integer> getSelects(){
		List<Integer> list = new ArrayList<Integer>();
		// Each entry becomes the position the tag itself reports, not its index in this list.
		for (Tag tag : selects){
			list.add(tag.getPosition());
		}
		return list;
	}

	static class Holder{
		RadioButton radioButton;
	}

}
