/*
 * Shows the top of a listing's detail page: a pager of photos, the daily price, the author's
 * avatar, name and status tag, the title and the address. Three setContent overloads take an audit
 * response, a room-list response or an own-audit response and read the same fields into the views,
 * sharing the author and address helpers. Each edit button opens a separate editing activity
 * through one reused Intent that carries edit_code 1.
 */
package com.velsalor.friendsplus.view.housing.details;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.ImagePageAdapter;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.ui.housing.HousingAddressActivity;
import com.velsalor.friendsplus.ui.housing.HousingPhotoViewActivity;
import com.velsalor.friendsplus.ui.housing.HousingPriceActivity;
import com.velsalor.friendsplus.ui.housing.HousingTagActivity;
import com.velsalor.friendsplus.ui.housing.HousingTitleActivity;
import com.velsalor.friendsplus.ui.housing.HousingVisibleActivity;
import com.velsalor.friendsplus.utils.PictureShowUtil;
import com.velsalor.friendsplus.utils.Utils;

import java.util.List;

import me.velsalor.protocol.vo.common.AddressInfoData;
import me.velsalor.protocol.vo.common.AuthorData;
import me.velsalor.protocol.vo.common.RoomListData;
import me.velsalor.protocol.vo.room.GetAuditResp;
import me.velsalor.protocol.vo.user.room.MeAuditResp;
import me.velsalor.protocol.vo.user.room.RoomListResp;

public class HousingEditPageView extends FrameLayout implements View.OnClickListener {
    private TextView detailsPrice;
    private ImageView avatar;
    private TextView name;
    private TextView tag;
    private TextView suitable;
    private TextView address;
    private ViewPager viewPager;
    private TextView price;
    /**
     * Public so callers can reach the photo pager's adapter; each setContent passes the photo list
     * to it with addAll.
     */
    public ImagePageAdapter adapter;
    Intent intent = new Intent();

    public HousingEditPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public HousingEditPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HousingEditPageView(Context context) {
        super(context);
        init();
    }


    private void init() {
        // Inflates into this FrameLayout so the lookups below search that layout, and wires every
        // edit button to onClick.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_edit_housing_image_page, this);
        viewPager = (ViewPager) findViewById(R.id.details_page);
        detailsPrice = (TextView) findViewById(R.id.details_price);
        avatar = (ImageView) findViewById(R.id.details_avatar);
        name = (TextView) findViewById(R.id.details_name);
        tag = (TextView) findViewById(R.id.details_tag);
        suitable = (TextView) findViewById(R.id.details_suitable);
        address = (TextView) findViewById(R.id.details_address);
        // detailsPrice and price resolve the same id, so both fields point at one view; only price
        // is written.
        price = (TextView) findViewById(R.id.details_price);
        findViewById(R.id.edit_title).setOnClickListener(this);
        findViewById(R.id.edit_address).setOnClickListener(this);
        findViewById(R.id.edit_visible).setOnClickListener(this);
        findViewById(R.id.edit_tag).setOnClickListener(this);
        findViewById(R.id.edit_housing_price).setOnClickListener(this);
        findViewById(R.id.edit_photo).setOnClickListener(this);
        adapter = new ImagePageAdapter(getContext());
        viewPager.setAdapter(adapter);
    }


    /**
     * Price is the day amount after a ￥ sign; the amount, author and address objects are
     * dereferenced without checks, so they must be present.
     */
    public void setContent(RoomListResp roomListResp) {
        RoomListData resp = roomListResp.getRoomData();
        //价格
        price.setText("￥" + resp.getAmount().getDayMoney());

        //用户信息
        initAuthor(roomListResp.getAuthorData());
        //标题
        suitable.setText(resp.getTitle());

        //地址
        initAddress(resp.getAddressInfo());
        //图片提交
        adapter.addAll(resp.getPhoto());

    }

    /**
     * 实例化图片和详细数据
     *
     * @param resp
     */
    public void setContent(GetAuditResp resp) {
        //价格
        price.setText("￥" + resp.getAmount().getDayMoney());

        //用户信息
        initAuthor(resp.getAuthorData());

        //标题
        suitable.setText(resp.getTitle());

        //地址
        initAddress(resp.getAddressInfo());

        //图片提交
        adapter.addAll(resp.getPhoto());
    }

    /**
     * As in the RoomListResp overload, listing fields sit under getRoomData while the author data
     * sits on the response itself.
     */
    public void setContent(MeAuditResp meAuditResp) {
        RoomListData resp = meAuditResp.getRoomData();
        //价格
        price.setText("￥" + resp.getAmount().getDayMoney());

        //用户信息
        initAuthor(meAuditResp.getAuthorData());

        //标题
        suitable.setText(resp.getTitle());

        //地址
        initAddress(resp.getAddressInfo());

        //图片提交
        adapter.addAll(resp.getPhoto());
    }

    private void initAuthor(AuthorData authorData) {
        // A sex-based default drawable is set as the background first, then the photo is loaded
        // into the same view, so the default shows behind it.
        avatar.setBackgroundResource(Utils.getAvatar(authorData.getSex()));
        //头像
        PictureShowUtil.loadPicture(authorData.getAvatar(), avatar);
        //姓名
        name.setText(authorData.getTrueName());
        //tag
        List<String> status = Utils.getStringList(authorData.getUserStatus());
        // The tag shows the first entry of the list parsed from userStatus, and falls back to the
        // raw userStatus string when that list is null or empty.
        if (status != null && status.size() > 0) {
            tag.setText(status.get(0));
        } else {
            tag.setText(authorData.getUserStatus());
        }
    }

    public void initAddress(AddressInfoData addressInfoData) {
        // City, area and road are joined by single spaces; string concatenation prints any null
        // part as the text null.
        String addressStr = addressInfoData.getCity() + " " + addressInfoData.getArea() + " " + addressInfoData.getRoad();
        address.setText(addressStr);
    }

    @Override
    public void onClick(View v) {
        // Each edit button maps to one editing activity; clicks from any other view fall through.
        switch (v.getId()) {
            case R.id.edit_title:
                initClass(HousingTitleActivity.class);
                break;
            case R.id.edit_tag:
                initClass(HousingTagActivity.class);
                break;
            case R.id.edit_address:
                initClass(HousingAddressActivity.class);
                break;
            case R.id.edit_visible:
                initClass(HousingVisibleActivity.class);
                break;
            case R.id.edit_housing_price:
                initClass(HousingPriceActivity.class);
                break;
            case R.id.edit_photo:
                initClass(HousingPhotoViewActivity.class);
                break;
        }
    }

    /**
     * Because the Intent is reused, each call replaces its target class before starting, and
     * edit_code 1 goes with every start.
     */
    private void initClass(Class clazz) {
        intent.setClass(getContext(), clazz);
        intent.putExtra("edit_code", 1);
        FriendApplication.getIntentUtils().startActivityLeft(getContext(), intent);
    }
}
