/*
 * Lets the user tick bathroom items and appliances from two fixed lists, where each item is
 * identified by an integer id starting at 1. initView uses the "edit_code" extra to choose where
 * the pre-ticked ids come from and creates both adapters. initData then builds eight bathroom
 * entries and nine appliance entries and ticks those whose id is in the loaded lists. The ticked
 * ids are written back either as JSON strings on the release request (next, which goes on to
 * HousingBasicActivity) or as lists on the audit response (save).
 */
package com.velsalor.friendsplus.ui.housing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.housing.MatingAdapter;
import com.velsalor.friendsplus.dialog.housing.UnpublishedDialog;
import com.velsalor.friendsplus.entity.housing.Mating;
import com.velsalor.friendsplus.ui.base.BaseCloseActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Dec：浴室-电器
 */
public class HousingMatingActivity extends BaseCloseActivity implements View.OnClickListener, UnpublishedDialog.OnSaveClickListent {

    private ListView bathroomView, applianceistView;
    private ScrollView scrollView;
    private TitleBar titleBar;
    private List<Integer> matings;
    private List<Integer> applianceists;

    private MatingAdapter matingAdapter, adapter;
    List<Mating> bathroomList = new ArrayList<Mating>();//浴室
    private List<Mating> applianceistList = new ArrayList<Mating>();//电器

    private int code;//0、发布房源 1、审核

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_mating);
        initView();
        initData();
    }

    /**
     * Dec：实例化
     */
    private void initView() {
        bathroomView = (ListView) findViewById(R.id.bathroom_list);//其他;
        applianceistView = (ListView) findViewById(R.id.appliance_list);//房间设施
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        titleBar = (TitleBar) findViewById(R.id.title_bar);

        findViewById(R.id.text_appliance).setVisibility(View.VISIBLE);
        applianceistView.setVisibility(View.VISIBLE);

        code = getIntent().getIntExtra("edit_code", 0);

        matingAdapter = new MatingAdapter(this);
        adapter = new MatingAdapter(this);
        // Code 1 loads the ids saved on the audit response and saves through the title bar's right
        // text instead of the step/next bar.
        if (code == 1) {
            findViewById(R.id.operating).setVisibility(View.GONE);
            titleBar.setRightText(this);
            matings = getApp().getGetAuditResp().getBathroomInfo();
            applianceists = getApp().getGetAuditResp().getOtherInfo();
        } else if (code == 1001) {
            adapter = new MatingAdapter(this, false);
            matingAdapter = new MatingAdapter(this, false);
            findViewById(R.id.operating).setVisibility(View.GONE);
            findViewById(R.id.text_basic).setVisibility(View.GONE);
            matings = (List<Integer>) getIntent().getSerializableExtra("bathroom");
            applianceists = (List<Integer>) getIntent().getSerializableExtra("electric");
        } else {
            titleBar.setLeftImage(this);
            // Each list is parsed only when its JSON is non-empty; otherwise it stays null and
            // initData ticks nothing in that list.
            if (StringUtils.hasContent(getApp().getReleaseRoomReq().getBathroomInfo()))
                matings = new Gson().fromJson(getApp().getReleaseRoomReq().getBathroomInfo(), new TypeToken<List<Integer>>() {
                }.getType());
            if (StringUtils.hasContent(getApp().getReleaseRoomReq().getOtherInfo()))
                applianceists = new Gson().fromJson(getApp().getReleaseRoomReq().getOtherInfo(), new TypeToken<List<Integer>>() {
                }.getType());
        }
        // The adapters are attached after the branch so that the replacements made for code 1001
        // are the ones shown.
        bathroomView.setAdapter(matingAdapter);
        applianceistView.setAdapter(adapter);
    }

    /**
     * Dec：赋初始值
     */
    private void initData() {
        // Bathroom ids run from 1 to 8, and an item is ticked when its id appears in matings; for
        // example, matings [2, 5] ticks the second and fifth rows.
        for (int i = 1; i <= 8; i++) {//浴室
            Mating mating = new Mating(Utils.getBathroomImage(i), Utils.getBathroom(i), i);
            if (null != matings && matings.size() > 0) {
                for (Integer s : matings) {
                    if (s == mating.getPosition()) {
                        mating.setCheck(true);
                        break;
                    }
                }
            }
            bathroomList.add(mating);
        }
        matingAdapter.addAll(bathroomList);

        // Appliance ids run from 1 to 9 and are matched against applianceists in the same way.
        for (int i = 1; i <= 9; i++) {//电器
            Mating mating = new Mating(Utils.getApplianceImage(i), Utils.getAppliance(i), i);
            if (null != applianceists && applianceists.size() > 0) {
                for (Integer ini : applianceists) {
                    if (ini == mating.getPosition()) {
                        mating.setCheck(true);
                        break;
                    }
                }
            }
            applianceistList.add(mating);
        }
        adapter.addAll(applianceistList);

        // Scrolls back to the top once both lists are filled.
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next://下一步
                // Both lists are stored as JSON arrays of ids; when nothing is ticked, each
                // becomes "[]".
                getApp().getReleaseRoomReq().setBathroomInfo(new Gson().toJson(housingBathr()));//浴室
                String s = new Gson().toJson(housingOther());//电器
                getApp().getReleaseRoomReq().setOtherInfo(s);
                startActivityLeft(new Intent(this, HousingBasicActivity.class));
                break;

            case R.id.step://返回
                finishRight();
                break;
            case R.id.text_right://保存
                getApp().getGetAuditResp().setBathroomInfo(housingBathr());
                getApp().getGetAuditResp().setOtherInfo(housingOther());
                finishRight();
                break;
        }
    }

    /**
     * Dec：获取其他提供数据
     */
    private List<Integer> housingOther() {
        // Collects the ids of ticked appliance rows in adapter order; for example, ticked rows 1,
        // 4 and 9 give [1, 4, 9].
        List<Integer> datas = new ArrayList<Integer>();
        for (Mating mating : adapter.getDateList()) {
            if (mating.isCheck())
                datas.add(mating.getPosition());
        }
        return datas;
    }

    /**
     * Dec：获取浴室
     */
    private List<Integer> housingBathr() {
        // Works like housingOther but reads the bathroom adapter.
        List<Integer> datas = new ArrayList<Integer>();
        for (Mating mating : matingAdapter.getDateList()) {
            if (mating.isCheck())
                datas.add(mating.getPosition());
        }
        return datas;
    }

    @Override
    public void onSave() {
        titleBar.dismissDialog();
    }
}
