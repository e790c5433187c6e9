/*
 * Card for one housing listing, showing photo, price, title and a type-capacity-address line,
 * which opens the listing when tapped. setContent comes in two forms: one takes a typed
 * RoomListResponData, the other a Gson-parsed map whose numbers arrive as Double. Each form stores
 * the room id as the card's tag, and onClick converts whatever type that tag has into an int.
 */
package com.velsalor.friendsplus.item.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.DensityUtil;
import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

import java.util.Map;

import me.velsalor.protocol.vo.common.AddressInfoData;
import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.DataInfoData;
import me.velsalor.protocol.vo.common.RoomListResponData;

/*******************************************************************************
 * Description: 搜索页面
 ******************************************************************************/
public class ItemSearchHousing extends LinearLayout implements View.OnClickListener {
	/** 照片 **/
	private ImageView searchBack;
	/** 价格 **/
	private TextView searchPrice;
	/** 标题 **/
	private TextView searchTitle;
	/** 地点 **/
	private TextView searchAddress;
	/** 大布局 **/
	private View searchHousingView;
	/** 房型名称中要去掉的后缀 **/
	private String roommateSuffixPattern = "\\(与房客同住\\)";

	private FrameLayout seachView;

	public ItemSearchHousing(Context context) {
		super(context);
		init();
	}

	public ItemSearchHousing(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ItemSearchHousing(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();

	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_search_housing_page, this);
		searchBack = (ImageView) findViewById(R.id.search_back);
		searchPrice = (TextView) findViewById(R.id.search_price);
		searchTitle = (TextView) findViewById(R.id.search_title);
		searchAddress = (TextView) findViewById(R.id.search_address);
		searchHousingView = findViewById(R.id.search_housing_view);
		seachView = (FrameLayout) findViewById(R.id.seach_view);
		searchHousingView.setOnClickListener(this);
		// The image frame's height follows the width DensityUtil.getWidth reports: width / 1.4,
		// less 40dip, so a 1080-pixel width gives 771 pixels before the 40dip is subtracted.
		int height = (int) (DensityUtil.getWidth(getContext()) / 1.4);
		height = height - DensityUtil.dip2px(getContext(), "40dip");
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, height);
		seachView.setLayoutParams(params);
	}

	public void setContent(RoomListResponData roomListResponData) {
		// Only the first photo is shown. A non-null but empty list shows no photo.
		if (roomListResponData.getPhoto() != null
				&& !roomListResponData.getPhoto().isEmpty()) {
			PictureShowUtil.loadPicture(
					(String) roomListResponData.getPhoto().get(0),
					searchBack);
		}
		searchPrice.setText("￥"
				+ Utils.getPrice(roomListResponData.getSeparatePriceInfo(),
						roomListResponData.getAmount()));
		searchTitle.setText(roomListResponData.getTitle());
		AddressInfoData addressInfoData = roomListResponData.getAddressInfo();
		String strRoomType = Utils.getHousingRoom(roomListResponData.getRoomType());
		// A room-type name 'X(与房客同住)' becomes 'X', giving 'X-宜居4人-city area' for a room that holds
		// four.
		strRoomType = strRoomType.replaceAll(roommateSuffixPattern, "");
		String strAddres = strRoomType + "-宜居"
				+ roomListResponData.getDataInfo().getMaxNum() + "人-"
				+ addressInfoData.getCity() + " " + addressInfoData.getArea();
		searchAddress.setText(strAddres);
		// The string room id becomes an Integer tag; a non-numeric id throws here.
		searchHousingView.setTag(Integer.valueOf(roomListResponData.getRoomId()));
	}

	@SuppressWarnings("unchecked")
	public void setContent(Map<String, Object> roomListResponData) {
		// Keys mirror the source JSON; a missing 'info' or nested key throws NullPointerException
		// below.
		String imgUrl = (String) roomListResponData.get("imgUrl");
		String title = (String) roomListResponData.get("title");

		PictureShowUtil.loadPicture(imgUrl, searchBack, Utils.getImageBg());
		searchTitle.setText(title);
		searchHousingView.setTag(roomListResponData.get("roomId"));
		Map<String, Object> info = (Map<String, Object>) roomListResponData.get("info");
		// Each nested object is turned back into text with toString and parsed by Gson into its
		// typed class.
		DataInfoData dataInfo = new Gson().fromJson(info.get("acceptPersons")
				.toString(), DataInfoData.class);
		AddressInfoData addressInfoData = new Gson().fromJson(info.get(
				"addressInfo").toString(), AddressInfoData.class);
		AmountData amountData = new Gson().fromJson(info.get("price")
				.toString(), AmountData.class);
		// This form has no separate price info, so only the amount feeds the price.
		searchPrice.setText("￥" + Utils.getPrice(null, amountData));
		// Gson parses untyped JSON numbers as Double, so roomType is cast to Double and truncated
		// to int.
		int roomType = ((Double) info.get("roomType")).intValue();
		String strRoomType = Utils.getHousingRoom(roomType);
		strRoomType = strRoomType.replaceAll(roommateSuffixPattern, "");
		String strAddres = strRoomType + "-宜居"
				+ dataInfo.getMaxNum() + "人-"
				+ addressInfoData.getCity() + "  " + addressInfoData.getArea();
		searchAddress.setText(strAddres);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_housing_view:
			int roomId = 0;
			Object obj = v.getTag();
			// The tag's type depends on which setContent ran: Integer from the typed form, or the
			// raw map value (String or Double) from the map form. Any other tag, including none,
			// opens room 0.
			if (obj instanceof String) {
				roomId = Integer.valueOf((String)obj);
			} else if (obj instanceof Double) {
				roomId = ((Double) v.getTag()).intValue();
			} else if (obj instanceof Integer){
				roomId = (Integer) v.getTag();
			}
			ListingsDetailsActivity.startListingsDetailsActivity(getContext(),
					roomId);
			break;
		default:
			break;
		}
	}
}
