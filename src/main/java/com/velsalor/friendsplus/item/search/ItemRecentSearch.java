/*
 * Shows one saved search, parsed from JSON into a SearchVo, as a compact summary row, and replays
 * that search when tapped. setContent places up to three main conditions (city, date range,
 * keyword) into the first free of three text slots, picks the first secondary condition as extra
 * text and counts the conditions for a summary line. The parsed SearchVo is kept as the row's tag,
 * and onClick turns it into a first-page SearchHomeDataReq for SearchActivity.
 */
package com.velsalor.friendsplus.item.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.DateUtil;
import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.json.SearchVo;
import com.velsalor.friendsplus.ui.search.SearchActivity;
import com.velsalor.friendsplus.utils.Utils;

import me.velsalor.protocol.vo.room.home.SearchHomeDataReq;

public class ItemRecentSearch extends LinearLayout implements View.OnClickListener {

	private TextView searchTime;
	private TextView searchCity;
	private TextView searchDate;
	private TextView searchKeyword;
	private TextView searchMore;
	private View recentSearchView;
	private TextView searchCenter;

	public ItemRecentSearch(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ItemRecentSearch(Context context) {
		super(context);
		init();
	}

	public ItemRecentSearch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext())
				.inflate(R.layout.item_recent_search, this);
		searchTime = (TextView) findViewById(R.id.search_time);
		searchCity = (TextView) findViewById(R.id.search_city);
		searchDate = (TextView) findViewById(R.id.search_date);
		searchKeyword = (TextView) findViewById(R.id.search_keyword);
		searchMore = (TextView) findViewById(R.id.search_more);
		recentSearchView = findViewById(R.id.recent_search_view);
		searchCenter = (TextView) findViewById(R.id.search_center);
		recentSearchView.setOnClickListener(this);

	}

	public void setContent(String searchJson) {
		// Counts secondary conditions; later it also absorbs the main-condition count to form the
		// total.
		int size = 0;
		// Counts the main conditions placed so far, which also picks the next free slot: 0 is the
		// city view, 1 the date view, 2 the keyword view.
		int three = 0;
		// Holds the first secondary condition found, checked in the order people, price, type,
		// room type.
		String content = "";
		searchCenter.setText("");
		SearchVo searchVo = new Gson().fromJson(searchJson, SearchVo.class);
		recentSearchView.setTag(searchVo);
		searchTime.setText(searchVo.getSearchTime());
		// City text size is 25 when a city exists and 18 otherwise.
		searchCity.setTextSize(18);
		if (StringUtils.hasContent(searchVo.getCity())) {
			three++;
			searchCity.setTextSize(25);
			searchCity.setText(searchVo.getCity());
		}
		if (searchVo.getStartDate() > 0 && searchVo.getEndDate() > 0) {
			// Dates are stored in seconds, hence the multiplication by 1000 to get milliseconds.
			String date = DateUtil.formatDate("M月d日",
					searchVo.getStartDate() * 1000L)
					+ "-"
					+ DateUtil.formatDate("M月d日", searchVo.getEndDate() * 1000L);
			if (three == 0) {
				searchCity.setText(date);
			} else {
				searchDate.setText(date);
			}
			three++;
		}
		if (StringUtils.hasContent(searchVo.getKeyWord())) {
			if (three == 0) {
				searchCity.setText(searchVo.getKeyWord());
			} else if (three == 1) {
				searchDate.setText(searchVo.getKeyWord());
			} else if (three == 2) {
				searchKeyword.setText(searchVo.getKeyWord());
			}
			three++;
		}
		// One person counts as the default and is not treated as a condition.
		if (searchVo.getPeople() > 1) {
			size++;
			content = searchVo.getPeople() + "人";
		}
		if (StringUtils.hasContent(searchVo.getPrice())) {
			String[] priceArrays = searchVo.getPrice().split(",");
			if (priceArrays.length > 1) {
				size++;
				String price = "";
				// '+' is stripped from the upper bound before parsing, and a value of -1 or 2000
				// displays as '2000+', so '300,2000+' gives '300-2000+元'. A non-numeric bound
				// throws NumberFormatException.
				int priceInt = Integer.valueOf(priceArrays[1].trim().replace(
						"+", ""));
				if (priceInt == -1 || priceInt == 2000) {
					price = "2000+";
				} else {
					price = priceArrays[1];
				}
				if (!StringUtils.hasContent(content)) {
					content = priceArrays[0] + "-" + price + "元";
				}
			}
		}
		if (searchVo.getType() > 0) {
			size++;
			if (!StringUtils.hasContent(content)) {
				content = Utils.getApartments(searchVo.getType());
			}
		}
		if (searchVo.getRoomType() > 0) {
			size++;
			if (!StringUtils.hasContent(content)) {
				content = Utils.getRoomNumType(searchVo.getRoomType());
			}
		}
		if (StringUtils.hasContent(searchVo.getLabel())
				&& !"[]".equals(searchVo.getLabel())) {
			size++;
		}
		
		// Main conditions join the total only when a secondary one exists. For example, city plus
		// keyword plus 3 people gives three=2 and size=1, then size=3 and the text '一共有3个搜索条件'.
		if (three > 0) {
			if (size > 0) {
				size = size + three ;
			} else {
				size = 0;
			}
		}
		
		if(three == 1){
			searchDate.setText(content);
		}
		
		// A single main condition with nothing else moves to the centered view; with no main
		// condition, the centered view shows the secondary text instead.
		if (three == 1 && size == 0) {
			searchCenter.setText(searchCity.getText().toString());
			searchCity.setText("");
		} else if (three == 0) {
			searchCity.setText("");
			searchCenter.setText(content);
		}
		
		searchMore.setText(size>1?"一共有" + size + "个搜索条件":"");
	}

	@Override
	public void onClick(View v) {
		SearchVo searchVo = (SearchVo) v.getTag();
		if (searchVo != null) {
			SearchHomeDataReq detail = new SearchHomeDataReq();
			detail.setCity(searchVo.getCity());
			detail.setHouseType(searchVo.getType());
			detail.setPrice(searchVo.getPrice());
			detail.setEndDate(searchVo.getEndDate());
			detail.setKeyWord(searchVo.getKeyWord());
			detail.setPeople(searchVo.getPeople());
			detail.setRoomType(searchVo.getRoomType());
			detail.setStartDate(searchVo.getStartDate());
			detail.setLabel(searchVo.getLabel());
			// A replay always starts at page 1 with 10 results and order 1, and is passed under
			// the 'search' key.
			detail.setOrderby(1);

			detail.setLimitSize(10);
			detail.setPageNum(1);

			Intent intent = new Intent(getContext(), SearchActivity.class);
			Bundle bundle = new Bundle();

			bundle.putSerializable("search", detail);
			intent.putExtras(bundle);
			FriendApplication.getIntentUtils().startActivityLeft(getContext(),
					intent);
		}
	}

}
