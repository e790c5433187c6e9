/*
 * Edits a listing's guest count, bedrooms, beds, bathrooms, kitchens and area through six
 * HousingDetatilsView rows, in one of two flows chosen by the "edit_code" extra. With code 1, it
 * reads and writes the DataInfoData object held on the audit response and saves through the title
 * bar's right text. Otherwise, it reads and writes a JSON string on the app-wide release request
 * and moves on to HousingAddressActivity. init must run before initData, because initData needs
 * both the views and code.
 */
package com.velsalor.friendsplus.ui.housing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.UnpublishedDialog;
import com.velsalor.friendsplus.ui.base.BaseCloseActivity;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.housing.HousingDetatilsView;

import me.velsalor.protocol.vo.common.DataInfoData;

/**
 * Dec：详情-（房客人数、卧室、浴室、厨房、面积）
 */
public class HousingDetatilsEditActivity extends BaseCloseActivity implements View.OnClickListener, UnpublishedDialog.OnSaveClickListent {

    public static final int HOUSING_DETAILS_EDIT = 0x06;

    private HousingDetatilsView housingPerson, housingBedroom, housingBeds, housingToilet, housingKitchen, housingArea;
    private TitleBar titleBar;

    private int code;//审核状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_detatils);
        init();
        initData();
    }

    public void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);

        housingPerson = (HousingDetatilsView) findViewById(R.id.housing_person);//房客人数
        housingBedroom = (HousingDetatilsView) findViewById(R.id.housing_bedroom);//卧室
        housingBeds = (HousingDetatilsView) findViewById(R.id.housing_beds);//床位
        housingToilet = (HousingDetatilsView) findViewById(R.id.housing_toilet);//卫生间
        housingKitchen = (HousingDetatilsView) findViewById(R.id.housing_kitchen);//厨房
        housingArea = (HousingDetatilsView) findViewById(R.id.housing_area);//面积

        findViewById(R.id.step).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);

        // When the extra is absent the default is 0, so a launch without it follows the
        // release-room branch.
        code = getIntent().getIntExtra("edit_code", 0);
    }

    private void initData() {
        // Code 1 is the audit-edit mode: the step/next bar is hidden, and saving goes through the
        // title bar's right text, which reaches the text_right case in onClick.
        if (code == 1) {
            findViewById(R.id.operating).setVisibility(View.GONE);
            titleBar.setRightText(this);
            initDataInfo(getApp().getGetAuditResp().getDataInfo());
        } else {
            titleBar.setLeftImage(this);
            String dataJson = getApp().getReleaseRoomReq().getDataInfo();
            // An empty or missing JSON string leaves every row at its default, so a first pass
            // through the release flow shows no prefilled values.
            if (StringUtils.hasContent(dataJson)) {
                DataInfoData dataInfoData = new Gson().fromJson(dataJson, DataInfoData.class);
                initDataInfo(dataInfoData);
            }
        }
    }

    /**
     * Dec：初始化布定数据
     */
    private void initDataInfo(DataInfoData dataInfoData) {
        // Each getter feeds one row, and this pairing must mirror releaseHousing so that a
        // load-then-save round trip keeps each number in its own field.
        housingPerson.setContent(dataInfoData.getMaxNum());//房客人数
        housingBedroom.setContent(dataInfoData.getRoomType());//卧室
        housingBeds.setContent(dataInfoData.getBedNum());//床位
        housingToilet.setContent(dataInfoData.getWcNum());//卫生间
        housingKitchen.setContent(dataInfoData.getKitchen());//厨房
        housingArea.setContent(dataInfoData.getRoomSize());//面积
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.step://返回
                finishRight();
                break;
            case R.id.next://下一步
                // The release flow stores the details as a JSON string, while the save case below
                // stores the object itself on the audit response.
                getApp().getReleaseRoomReq().setDataInfo(new Gson().toJson(releaseHousing()));
                startActivityLeft(new Intent(this, HousingAddressActivity.class));
                break;

            case R.id.text_right://保存
                getApp().getGetAuditResp().setDataInfo(releaseHousing());
                finishRight();
                break;
        }
    }

    /**
     * Dec：发布房源
     */
    private DataInfoData releaseHousing() {
        // Builds a fresh object from the rows' current numbers on each call, so only what the rows
        // show at that moment is kept.
        DataInfoData dataInfoData = new DataInfoData();
        dataInfoData.setMaxNum(housingPerson.getNumber());//房客人数
        dataInfoData.setRoomType(housingBedroom.getNumber());//卧室
        dataInfoData.setBedNum(housingBeds.getNumber());//床位
        dataInfoData.setWcNum(housingToilet.getNumber());//卫生间
        dataInfoData.setKitchen(housingKitchen.getNumber());//厨房
        dataInfoData.setRoomSize(housingArea.getNumber());//面积
        return dataInfoData;
    }

    /**
     * Dec：获取详情显示数据
     */
    private String getDetailData() {
        String s = String.format(getResources().getString(R.string.housing_edit_details),
                housingArea.getNumber(), housingBeds.getNumber(), housingBedroom.getNumber(), housingToilet.getNumber(), housingKitchen.getNumber());
        return s;
    }

    @Override
    public void onSave() {
        // Closes the dialog held by the title bar when the unpublished dialog reports a save.
        titleBar.dismissDialog();
    }
}
