/*
 * Renders one of the user's room listings as a card with a photo, title, daily price and summary
 * line, and opens that room's details screen on tap. setContent stores the room id as the tag of
 * the clickable frame. onClick reads that tag back from the tapped view, so the two must agree on
 * the tag's type.
 */
package com.velsalor.friendsplus.item.housing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

import me.velsalor.protocol.vo.common.AddressInfoData;
import me.velsalor.protocol.vo.common.DataInfoData;
import me.velsalor.protocol.vo.common.RoomListData;
import me.velsalor.protocol.vo.user.room.RoomListResp;

public class ItemMeHousing extends LinearLayout implements View.OnClickListener {
    private FrameLayout frameLayout;
    private ImageView imageView;
    private TextView title;
    private TextView content;
    private TextView price;

    public ItemMeHousing(Context context) {
        super(context);
        init();
    }

    public ItemMeHousing(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemMeHousing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    public void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_page,this);
        frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        imageView = (ImageView) findViewById(R.id.recommend_image);
        title = (TextView) findViewById(R.id.title);
        content = (TextView) findViewById(R.id.content);
        price = (TextView) findViewById(R.id.recommend_price);
        frameLayout.setOnClickListener(this);

    }

    /**
     * Expects a room with at least one photo, since the first entry of getPhoto() is loaded. The
     * summary line joins the rent label, the maximum number of occupants, the city and the area.
     */
    public void setContent(RoomListResp roomList){
        RoomListData  data = roomList.getRoomData();
        frameLayout.setTag(data.getRoomId());
        PictureShowUtil.loadPicture(data.getPhoto().get(0),imageView,Utils.getImageBg());
        title.setText(data.getTitle());
        price.setText("￥"+data.getAmount().getDayMoney());
        String  typeString = "";
        // roomType is compared as a number: 1 picks the first rent label and any other value picks
        // the second.
        if (Integer.valueOf(data.getRoomType()) == 1){
            typeString = "整套出租";
        }else {
            typeString = "单间出租";
        }
        DataInfoData dataInfoData = data.getDataInfo();
        AddressInfoData addressInfoData = data.getAddressInfo();

        String contentString = typeString+"·"+"宜居"+dataInfoData.getMaxNum()+"人·"+addressInfoData.getCity()+"  "+addressInfoData.getArea();
        content.setText(contentString);

    }

    @Override
    public void onClick(View view) {
        // The tag may arrive as a String or as a Double. For example, "42" and 42.0 both give 42.
        // Any other type leaves the id at 0, and the details screen opens with 0.
        int roomID = 0;
        Object object = view.getTag();
        if (object instanceof String){
            roomID = Integer.valueOf((String)object);
        }else if (object instanceof Double){
            double id = (double) view.getTag();
            roomID = (int) id;
        }
        ListingsDetailsActivity.startListingsDetailsActivity(getContext(),roomID);
    }
}
