/*
 * A city tile on the home page. setContent loads the city image and keeps the city title as a
 * keyed tag on it. A tap on the image opens the search screen with a request for that city, passed
 * as a Serializable extra under the key "search".
 */
package com.velsalor.friendsplus.item.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.ui.search.SearchActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

import java.util.Map;

import me.velsalor.protocol.vo.room.home.SearchHomeDataReq;

/***
 * 首页  城市房源 item
 */
public class ItemHousingCity extends LinearLayout implements View.OnClickListener{

	/***
	 * 构造函数
	 * 
	 * @param context
	 */
	public ItemHousingCity(Context context) {
		super(context);
		init();
	}

	/***
	 * 构造函数
	 * 
	 * @param context
	 * @param attrs
	 */
	public ItemHousingCity(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/***
	 * 构造函数
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public ItemHousingCity(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * The view fields are declared below but assigned here. They have no initializers, so the
	 * values set here stay.
	 */
	public void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_search_city,
				this);
		background = (ImageView) findViewById(R.id.city_image);
		cityText = (TextView) findViewById(R.id.city_text);
		background.setOnClickListener(this);
	}

	private ImageView background;
	private TextView cityText;

	public void setContent(Map<String, Object> map) {
		// Both "imgUrl" and "title" must be present and non-null, since toString is called on each
		// value.
		String imgUrl= map.get("imgUrl").toString();
		String title= map.get("title").toString();
		PictureShowUtil.loadPicture(imgUrl,background,Utils.getImageBg());
		background.setTag(R.string.app_name, title);
	}

	@Override
	public void onClick(View v) {
		//点击跳转到搜索页面
		String city=(String) v.getTag(R.string.app_name);
		// city is the title tag from setContent. If setContent was never called, it is null and
		// the request carries a null city.
		SearchHomeDataReq searchHomeDataReq=new SearchHomeDataReq();
		searchHomeDataReq.setCity(city);
		Intent intent = new Intent(getContext(),SearchActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("search", searchHomeDataReq);
		intent.putExtras(bundle);
		FriendApplication.getIntentUtils().startActivityLeft(getContext(), intent);
	}

}
