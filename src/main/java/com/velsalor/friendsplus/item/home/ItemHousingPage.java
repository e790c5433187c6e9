/*
 * Builds a listing card that shows a room's photo, title, nightly price and a one-line summary of
 * rental type, guest capacity, city and area. One of four binders fills it, each from a different
 * source: a loosely typed map, a RoomListResp, a RoomListResponData or a RoomListViewData. The
 * first three binders store the room id as the tag of the inner layout, and onClick reads that tag
 * back to open the listing details screen. Every constructor calls init, so the child views exist
 * before any binder runs.
 */
package com.velsalor.friendsplus.item.home;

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
import me.velsalor.protocol.vo.common.RoomListData;
import me.velsalor.protocol.vo.common.RoomListResponData;
import me.velsalor.protocol.vo.common.RoomListViewData;
import me.velsalor.protocol.vo.user.room.RoomListResp;

public class ItemHousingPage extends LinearLayout implements View.OnClickListener{

    private ImageView imageView;
    private TextView title;
    private TextView content;
    private TextView price;
    private View recommendView;
    private FrameLayout recommendImageView;

    public ItemHousingPage(Context context) {
        super(context);
        init();
    }

    public ItemHousingPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemHousingPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_page, this);

        imageView = (ImageView) findViewById(R.id.recommend_image);
        title = (TextView) findViewById(R.id.recommend_title);
        content = (TextView) findViewById(R.id.recommend_content);
        price = (TextView) findViewById(R.id.recommend_price);
        recommendView = findViewById(R.id.recommend_layout);
        recommendImageView = (FrameLayout) findViewById(R.id.recommend_image_view);
        // The listener is on the inner layout rather than on this view, so each binder must put
        // the room id on recommendView's tag for a click to open the right room.
        recommendView.setOnClickListener(this);
        // The image area is screen width / 1.4 minus 40dip, truncated only after subtracting. On a
        // 1080 px wide screen where 40dip is 120 px, 1080 / 1.4 = 771.43, and subtracting 120
        // leaves 651 px.
        int height = (int) (DensityUtil.getWidth(getContext()) / 1.4 - DensityUtil.dip2px(getContext(), "40dip"));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        recommendImageView.setLayoutParams(layoutParams);
    }

    /**
     * The map needs string values under imgUrl and title, a roomId of a type that onClick accepts,
     * and an info map holding acceptPersons, addressInfo, price and a Double roomType.
     */
    public void setContent(Map<String, Object> recommend){
        String img = (String) recommend.get("imgUrl");
        String recommendTitle = (String)recommend.get("title");
        PictureShowUtil.loadPicture(img, imageView, Utils.getImageBg());
        recommendView.setTag(recommend.get("roomId"));
        title.setText(recommendTitle);
        Map<String, Object> content = (Map<String, Object>)recommend.get("info");
        //acceptPersons  居住人数   addressInfo   城市名称
        DataInfoData dataInfo = new Gson().fromJson(content.get("acceptPersons").toString(), DataInfoData.class);
        AddressInfoData addressInfo = new Gson().fromJson(content.get("addressInfo").toString(), AddressInfoData.class);
        AmountData amountData = new Gson().fromJson(content.get("price").toString(), AmountData.class);

        // The day price is cast to int, so 199.9 shows as ￥199.
        price.setText("￥" + (int)amountData.getDayMoney());

        // A roomType of 1 selects the whole-unit label, and any other value selects the
        // single-room label.
        String housingType = ((Double)content.get("roomType") == 1)
                ? "整套出租"
                : "单间出租";
        String contentStr = housingType
                + "·宜居" + dataInfo.getMaxNum() + "人"
                + "·" + addressInfo.getCity()
                + "  " + addressInfo.getArea();
        this.content.setText(contentStr);
    }

    /**
     * Only the first photo is shown, so the photo list must not be empty. The price is formatted
     * by Utils.getPrice with no separate price info.
     */
    public void setContent(RoomListResp roomListResp){
        RoomListData roomListData =  roomListResp.getRoomData();
        recommendView.setTag(roomListData.getRoomId());
        PictureShowUtil.loadPicture(roomListData.getPhoto().get(0) , imageView, Utils.getImageBg());
        title.setText(roomListData.getTitle());
        price.setText("￥" + Utils.getPrice(null, roomListData.getAmount()));
        String housingType = (Integer.valueOf(roomListData.getRoomType()) == 1)
                ? "整套出租"
                : "单间出租";
        //居住人数   addressInfo   城市名称
        DataInfoData dataInfo = roomListData.getDataInfo();
        AddressInfoData addressInfo = roomListData.getAddressInfo();
        String contentStr = housingType
                + "·宜居" + dataInfo.getMaxNum() + "人"
                + "·" + addressInfo.getCity()
                + "  " + addressInfo.getArea();
        this.content.setText(contentStr);
    }

    public void setBackColore(){
        recommendView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onClick(View v) {
        // The tag's type depends on which binder set it. A Double such as 123.0 becomes 123, and
        // the string "45" becomes 45. Any other value, including null, leaves id at 0, and that 0
        // is still passed to the details screen.
        Object obj = v.getTag();
        int id = 0;
        if (obj instanceof String){
            id = Integer.valueOf((String)v.getTag());
        }else if (obj instanceof Double){
            double idDouble = (Double)v.getTag();
            id = (int)idDouble;
        }else if (obj instanceof Integer){
            id = (Integer) v.getTag();
        }
        ListingsDetailsActivity.startListingsDetailsActivity(getContext(), id);
    }

    /**
     * A null argument returns without touching the views, so the card keeps whatever it showed
     * before. Unlike the RoomListResp binder, this one passes the separate price info to getPrice
     * and takes the rental label from Utils.getHousingRoom.
     */
    public void setContent(RoomListResponData roomListResponData) {
        if (roomListResponData != null){
            recommendView.setTag(roomListResponData.getRoomId());
            PictureShowUtil.loadPicture(roomListResponData.getPhoto().get(0), imageView, Utils.getImageBg());
            title.setText(roomListResponData.getTitle());
            price.setText("￥" + Utils.getPrice(roomListResponData.getSeparatePriceInfo(),
                    roomListResponData.getAmount()));
            DataInfoData dataInfo = roomListResponData.getDataInfo();//居住人数
            AddressInfoData addressInfo = roomListResponData.getAddressInfo();//城市名称
            String contentStr = Utils.getHousingRoom(roomListResponData.getRoomType())
                    + "·宜居" + dataInfo.getMaxNum() + "人"
                    + "·" + addressInfo.getCity()
                    + "  " + addressInfo.getArea();
            this.content.setText(contentStr);
        }
    }

    /**
     * This binder sets no tag on recommendView, so a click uses the tag from an earlier bind, or 0
     * if there was none. The day price is shown without an int cast.
     */
    public void initRoomListViewData(RoomListViewData roomListViewData){
        if (roomListViewData != null){
            PictureShowUtil.loadPicture(roomListViewData.getPhoto().get(0), imageView, Utils.getImageBg());
            title.setText(roomListViewData.getTitle());
            price.setText("￥" +roomListViewData.getAmount().getDayMoney());
            DataInfoData dataInfo = roomListViewData.getDataInfo();//居住人数
            AddressInfoData addressInfo = roomListViewData.getAddressInfo();//城市名称
            String contentStr = Utils.getHousingRoom(roomListViewData.getRoomType())
                    + "·宜居" + dataInfo.getMaxNum() + "人"
                    + "·" + addressInfo.getCity()
                    + "  " + addressInfo.getArea();
            this.content.setText(contentStr);
        }
    }
}
