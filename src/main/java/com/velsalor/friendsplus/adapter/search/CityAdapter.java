/*
 * Shows cities in a picker list with a catalog header over each group. addTopAll adds hot cities
 * under the pinyin marker 热门, and addAll sorts the remaining cities by pinyin initial before
 * adding them. initView then shows a header only on the first row of each group, so it relies on
 * the order those two methods build, with hot cities first. Tapping a city stores its name as the
 * hosting activity's result and closes that activity.
 */
package com.velsalor.friendsplus.adapter.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseHolderAdapter;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.json.Citys.City;
import com.velsalor.friendsplus.ui.base.BaseActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CityAdapter extends BaseHolderAdapter<City,CityAdapter.Holder> implements View.OnClickListener {

	public CityAdapter(Context c){
		super(c);
	}

	/**
	 * When false, initView never touches the catalog view, so rows only get their city name set.
	 */
	private boolean showCatalog = true;

	public CityAdapter(Context c, boolean showCatalog){
		super(c);
		this.showCatalog = showCatalog;
	}

	@Override
	public View getRawView(Context context, ViewGroup parentView) {
		return LayoutInflater.from(context).inflate(R.layout.item_city, parentView, false);
	}

	@Override
	public Holder initHolder(View convertView) {
		Holder holder = new Holder();
		holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
		holder.city = (TextView) convertView.findViewById(R.id.city);
		// The adapter itself is the single listener for every row; onClick finds the row's city
		// through the view tag that initView sets.
		holder.city.setOnClickListener(this);
		return holder;
	}

	public void addTopAll(List<City> citys){
		for (City city : citys){
			// Overwriting the pinyin is what marks these cities as hot for initView, and their own
			// pinyin is lost.
			city.setPinyin("热门");
		}
		addData(citys);
	}

	public void addAll(List<City> citys){
		Collections.sort(citys,new Comparator<City>() {
			@Override
			public int compare(City lhs, City rhs) {
				char lf = getFirstLetter(lhs.getPinyin());
				char rf = getFirstLetter(rhs.getPinyin());

				// '[' comes right after 'Z' in character order, so '#' initials sort after
				// upper-case letters; 'B' against '#' gives 66 - 91 = -25, so the B city comes
				// first.
				if (lf == '#'){
					lf = '[';
				}

				if (rf == '#'){
					rf = '[';
				}

				int cha = lf - rf;
				// Cities with the same initial fall back to ordering by their full pinyin.
				if (cha == 0){
					cha =  lhs.getPinyin().compareTo(rhs.getPinyin());
				}

				return cha;
			}
		});
		addData(citys);
	}

	@Override
	public void initView(Holder holder, int position, View convertView, ViewGroup parent, City data) {
		if (showCatalog){
			if ("热门".equals(data.getPinyin())) {
				// Only row 0 gets the 热门 header, so hot cities must be added before all others.
				if (position == 0){
					holder.catalog.setVisibility(View.VISIBLE);
					holder.catalog.setText("热门");
				}else{
					holder.catalog.setVisibility(View.GONE);
				}
			}else{
				int section = getSectionForPosition(position);
				// If "Baoding" and "Beijing" sit at rows 3 and 4, both have section 'B' and
				// getPositionForSection returns 3, so only row 3 shows "B".
				if (position == getPositionForSection(section)) {
					holder.catalog.setVisibility(View.VISIBLE);
					holder.catalog.setText(String.valueOf(data.getPinyin().toUpperCase().charAt(0)));
				} else {
					holder.catalog.setVisibility(View.GONE);
				}
			}
		}
		holder.city.setTag(data);
		holder.city.setText(data.getCity());
	}

	@Override
	public void onClick(View v) {
		City city = (City) v.getTag();

		// The context must be a BaseActivity, or this cast throws ClassCastException.
		BaseActivity baseActivity = (BaseActivity) context;
		// The result travels on the activity's own launch intent, under the key "city".
		Intent intent = baseActivity.getIntent();
		intent.putExtra("city", city.getCity());
		baseActivity.setResult(Activity.RESULT_OK,intent);

		FriendApplication.getIntentUtils().finishRight(context);
	}

	private char getFirstLetter(String pinyin){
		// Throws StringIndexOutOfBoundsException when the pinyin is empty.
		return pinyin.charAt(0);
	}

	/**
	 * 返回该位置城市拼音的首字母
	 */
	public int getSectionForPosition(int position) {
		// Returns the initial's char code, and the comparison is raw, so 'b' and 'B' form
		// different sections.
		return dataList.get(position).getPinyin().charAt(0);
	}

	/**
	 * 获取首字母的索引
	 */
	public int getPositionForSection(int section) {
		// This is a linear scan from the top, returning the first match or -1 if no row has that
		// initial.
		for (int i = 0; i < getCount(); i++) {
			char firstChar = dataList.get(i).getPinyin().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	class Holder{
		TextView catalog;
		TextView city;
	}

}
