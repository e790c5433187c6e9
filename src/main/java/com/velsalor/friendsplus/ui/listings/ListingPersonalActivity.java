/*
 * Edits the guest capacity, the shared bedroom count and the room type, all stored as a JSON
 * DataInfoData string in the application's shared commit-room data. init parses that string with
 * Gson and fills the three counter views. onClick, fired from the title bar's right text, requires
 * each counter to be non-zero, then writes the values into the same parsed object and serializes
 * it back. Reusing the parsed object leaves the other DataInfoData fields, such as the bed and
 * bathroom counts edited in ListingsBedActivity, unchanged in the saved JSON.
 */
package com.velsalor.friendsplus.ui.listings;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.housing.HousingDetatilsView;
import com.velsalor.friendsplus.view.toast.ToastCustomize;

import me.velsalor.protocol.vo.common.DataInfoData;

/**
 * 房子信息 选择入住人数、卧室、户型
 */
public class ListingPersonalActivity extends BaseActivity implements View.OnClickListener {

    /** 标题栏 */
    private TitleBar titleBar;
    /** 入住人数 */
    private HousingDetatilsView personal;

    /** 卧室数量 */
    private HousingDetatilsView bedroom;

    /** 户型 */
    private HousingDetatilsView apartment;

    /** 房子信息数据 */
    private DataInfoData dataInfoData;

    /** toast */
    private ToastCustomize toastCustomize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listings_personal);
        init();
    }

    private void init() {
        personal = (HousingDetatilsView) findViewById(R.id.housing_person);
        bedroom = (HousingDetatilsView) findViewById(R.id.housing_bedroom);
        apartment = (HousingDetatilsView) findViewById(R.id.housing_apartment);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setRightText(this);

        dataInfoData = new Gson().fromJson(getApp().getCommitRoomData().getDataInfo(),
                DataInfoData.class);
        // Gson returns null when the stored string is null, and the views then keep their
        // defaults.
        if (dataInfoData != null) {
            personal.setContent(dataInfoData.getMaxNum());
            bedroom.setContent(dataInfoData.getSharedRoomNum());
            apartment.setContent(dataInfoData.getRoomType());
        }
        toastCustomize = new ToastCustomize(this);
    }

    @Override
    public void onClick(View v) {
        if (dataInfoData == null) {
            dataInfoData = new DataInfoData();
        }
        // A value of 0 counts as unset. The checks run in order, and only the first missing value
        // is reported.
        if (personal.getNumber() == 0) {
            toastCustomize.show("请设置宜住人数");
        } else if (bedroom.getNumber() == 0) {
            toastCustomize.show("请设置分享卧室数量");
        } else if (apartment.getNumber() == 0) {
            toastCustomize.show("请设置房子的户型");
        } else {
            dataInfoData.setMaxNum(personal.getNumber());
            dataInfoData.setSharedRoomNum(bedroom.getNumber());
            dataInfoData.setRoomType(apartment.getNumber());
            getApp().getCommitRoomData().setDataInfo(new Gson().toJson(dataInfoData));
            getApp().setIsRoomEdit(true);
            finishRight();
        }
    }
}
