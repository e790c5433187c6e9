/*
 * Shows the final step of publishing a room: title, description, price summary, extra requirements
 * and photos, all read from the app-wide release request. Each field links to its own editing
 * screen, and the screen can submit the request. initData runs on every onResume, so values edited
 * on the child screens reappear when the user returns; releaseRoomReq is also assigned there, and
 * releaseHousing relies on it. Publishing checks photos, title, description and price in that
 * order, shows a loading dialog and sends ReleaseRoomRequest, whose outcome arrives in
 * onParseSuccess or onFailSession. On success the stored release data is cleared and the housing
 * flow is closed.
 */
package com.velsalor.friendsplus.ui.housing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.ImagePageAdapter;
import com.velsalor.friendsplus.app.FilshActivity;
import com.velsalor.friendsplus.dialog.housing.UnpublishedDialog;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.housing.ReleaseRoomRequest;
import com.velsalor.friendsplus.ui.base.BaseCloseActivity;
import com.velsalor.friendsplus.ui.listings.ListingsDetailsActivity;
import com.velsalor.friendsplus.view.TitleBar;

import java.util.List;

import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.room.ReleaseRoomReq;
import me.velsalor.protocol.vo.room.ReleaseRoomResp;

/**
 * Dec： 标题-描述-价格-附加要求-照片
 */
public class HousingFourActivity extends BaseCloseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, ImagePageAdapter.OnPageImageListtent, UnpublishedDialog.OnSaveClickListent {

    /**
     * These are request codes matched in onActivityResult; a RESULT_OK reply carrying "title",
     * "house" or "price" overwrites the matching text view.
     */
    public final int HOUSING_TITLE_CODE = 0x1002;
    public final int HOUSING_HOUSE_CODE = 0x1003;//描述
    public final int HOUSING_PRICE_CODE = 0x1004;//价格

    private TitleBar titleBar;
    private TextView textTitle, textHouse, textPrice, textClaim, imageSize;
    private ViewPager viewPager;
    private List<String> phtots;
    private ImagePageAdapter pageAdapter;
    private ReleaseRoomReq releaseRoomReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_four);
        init();
    }

    /**
     * Dec：实例化以及赋值
     */
    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        findViewById(R.id.four_title).setOnClickListener(this);
        findViewById(R.id.four_describe).setOnClickListener(this);
        findViewById(R.id.four_price).setOnClickListener(this);
        findViewById(R.id.four_additional).setOnClickListener(this);
        findViewById(R.id.four_phone).setOnClickListener(this);
        findViewById(R.id.photo_click).setOnClickListener(this);

        textTitle = (TextView) findViewById(R.id.text_title);
        textHouse = (TextView) findViewById(R.id.text_house);
        textPrice = (TextView) findViewById(R.id.text_price);
        textClaim = (TextView) findViewById(R.id.text_claim);
        imageSize = (TextView) findViewById(R.id.image_size);
        viewPager = (ViewPager) findViewById(R.id.view_page);

        // This hint stays until photos exist, at which point initData replaces it with a page
        // counter.
        imageSize.setText("请上传5张以上图片");

        pageAdapter = new ImagePageAdapter(this, this);
        viewPager.setAdapter(pageAdapter);
        viewPager.setOnPageChangeListener(this);


        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setLeftImage(this);
        titleBar.setRightText("预览", this);

    }

    /**
     * Dec：初始化
     */
    private void initData() {
        releaseRoomReq = getApp().getReleaseRoomReq();
        if (StringUtils.hasContent(releaseRoomReq.getTitle()))
            textTitle.setText(releaseRoomReq.getTitle());
        if (StringUtils.hasContent(releaseRoomReq.getRoomDesc()))
            textHouse.setText(releaseRoomReq.getRoomDesc());
        // The amount is stored as JSON; each positive field appends one part and fields of zero or
        // less are left out. Example: dayMoney 200, weekendMoney 300, sevenMoney 0 and thityMoney
        // 10 give "200元/晚，300元/周末晚，10%折扣/月".
        if (StringUtils.hasContent(releaseRoomReq.getAmount())) {
            String price = "";
            AmountData amountData = new Gson().fromJson(releaseRoomReq.getAmount(), AmountData.class);
            if (amountData.getDayMoney() > 0)
                price = amountData.getDayMoney() + "元/晚";
            if (amountData.getWeekendMoney() > 0)
                price = price + "，" + amountData.getWeekendMoney() + "元/周末晚";
            if (amountData.getSevenMoney() > 0)
                price = price + "，" + amountData.getSevenMoney() + "%折扣/周";
            if (amountData.getThityMoney() > 0)
                price = price + "，" + amountData.getThityMoney() + "%折扣/月";
            textPrice.setText(price);
        }
        // Requirements are shown only when present; otherwise textClaim keeps the visibility set
        // in the layout.
        if (StringUtils.hasContent(releaseRoomReq.getPayRemark())) {
            textClaim.setVisibility(View.VISIBLE);
            textClaim.setText(releaseRoomReq.getPayRemark());
        }
        // The check reads the request's photo field, but the list shown comes from the photo path
        // kept on ReleaseRoomPre; phtots is also the list that releaseHousing counts against the
        // minimum of five.
        if (StringUtils.hasContent(releaseRoomReq.getPhoto())) {
            findViewById(R.id.four_phone).setVisibility(View.GONE);

            phtots = new Gson().fromJson(getApp().getReleaseRoomPre().getPhotoPath(), List.class);

            pageAdapter.addAll(phtots);
            viewPager.setVisibility(View.VISIBLE);
            // The pager is reset to its first page so the counter starts at "1/N"; onPageSelected
            // keeps the counter in step after that.
            viewPager.setCurrentItem(0);
            imageSize.setText("1/" + phtots.size());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next://发布
                releaseHousing();
                break;

            case R.id.four_phone://照片
                startActivityLeft(new Intent(this, HousingPhotoViewActivity.class));
                break;
            case R.id.four_title://标题
                startActivityLeft(new Intent(this, HousingTitleActivity.class));
                break;
            case R.id.four_describe://详情
                startActivityLeft(new Intent(this, HousingDescribeActivity.class));
                break;
            case R.id.four_price://价格
                startActivityLeft(new Intent(this, HousingPriceActivity.class));
                break;
            case R.id.four_additional://附加要求
                startActivityLeft(new Intent(this, HousingRequirementsActivity.class));
                break;
            case R.id.step: //返回
                finishRight();
                break;
            case R.id.text_right://预览
                ListingsDetailsActivity.startListingsDetailsActivity(this, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case HOUSING_TITLE_CODE://标题
                    String title = data.getStringExtra("title");
                    textTitle.setText(title);
                    break;
                case HOUSING_HOUSE_CODE://房源描述
                    String house = data.getStringExtra("house");
                    textHouse.setText(house);
                    break;
                case HOUSING_PRICE_CODE://价格
                    String price = data.getStringExtra("price");
                    textPrice.setText(price);
                    break;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions start at 0, so selecting position 2 out of 6 images shows "3/6".
        imageSize.setText((position + 1) + "/" + pageAdapter.getCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void OnPageImage(String page) {
        // Tapping any page opens the same photo screen that four_phone opens; the page string is
        // not used.
        startActivityLeft(new Intent(this, HousingPhotoViewActivity.class));
    }

    @Override
    public void onSave() {
        titleBar.dismissDialog();
    }


//	=============================================Http请求====================================

    /**
     * Dec：发布房源
     */
    public void releaseHousing() {
        // The checks run in this order and only the first failure is reported; a null list,
        // meaning no photos have been loaded, counts as fewer than five.
        if (null == phtots || phtots.size() < 5) {
            showShortTost("请上传至少5张图片");
        } else if (!StringUtils.hasContent(releaseRoomReq.getTitle())) {
            showShortTost("请填写标题");
        } else if (!StringUtils.hasContent(releaseRoomReq.getRoomDesc())) {
            showShortTost("请填写房源描述");
        } else if (!StringUtils.hasContent(releaseRoomReq.getAmount())) {
            showShortTost("请设置价格");
        } else {
            // The dialog stays up until onParseSuccess or onFailSession dismisses it.
            loadingDialog.show();
            // The request is handed this activity, and the parse and failure callbacks overridden
            // below receive its outcome.
            new ReleaseRoomRequest(this, this, releaseRoomReq);
        }
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        loadingDialog.dismiss();
        BaseVo<ReleaseRoomResp> roomRespBaseVo = (BaseVo<ReleaseRoomResp>) o;
        // Only a positive room id counts as success; otherwise the dialog closes with no message
        // and the screen stays open for another attempt.
        if (null != roomRespBaseVo && roomRespBaseVo.getData().getRoomId() > 0) {
            showShortTost("发布房源成功");
            // Clears the cached photo data and resets the release request so the next listing
            // starts empty, then closes the housing flow's activities through FilshActivity.
            getApp().getReleaseRoomPre().clean();
            getApp().setReleaseRoomReq();
            FilshActivity.filshHousing(this);//退出发布页面
        }
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        super.onFailSession(errorInfo, failCode, id, callBackData);
        // A failure only dismisses the loading dialog; any error reporting happens in the base
        // class call above.
        loadingDialog.dismiss();
    }


}
