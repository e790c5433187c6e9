/*
 * Shows eleven service items as a checkable list and saves the numbers of the checked ones, in one
 * of two modes chosen by the "edit_code" intent extra. With code 1, the numbers are read from and
 * written back to the audit response held by the app. Otherwise they come from, and go back to, a
 * JSON string in the release-room request, and the next button moves on to HousingVisibleActivity.
 * initData must run after init, since it reads the services list that init loads.
 */
package com.velsalor.friendsplus.ui.housing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.housing.MatingAdapter;
import com.velsalor.friendsplus.dialog.housing.UnpublishedDialog;
import com.velsalor.friendsplus.entity.housing.Mating;
import com.velsalor.friendsplus.ui.base.BaseCloseActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.TitleBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 房源基础设施
 */
public class HousingBasicActivity extends BaseCloseActivity implements View.OnClickListener, UnpublishedDialog.OnSaveClickListent {

    private TitleBar titleBar;
    private TextView textBasic;
    private ListView listView;
    private MatingAdapter matingAdapter;
    private List<Mating> list;
    private List<Integer> services;
    private ScrollView scrollView;
    private int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_mating);
        init();
        initData();
    }

    public void init() {
        listView = (ListView) findViewById(R.id.bathroom_list);
        textBasic = (TextView) findViewById(R.id.text_basic);
        textBasic.setText(getResources().getString(R.string.housing_basic_introduce));
        findViewById(R.id.text_bathroom).setVisibility(View.GONE);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        titleBar = (TitleBar) findViewById(R.id.title_bar);

        // A missing extra gives 0, which selects the release-request mode.
        code = getIntent().getIntExtra("edit_code",0);
        titleBar.setCenterText(getResources().getString(R.string.basic_title));
        matingAdapter = new MatingAdapter(this);
        listView.setAdapter(matingAdapter);

        if (code == 1){
            findViewById(R.id.operating).setVisibility(View.GONE);
            titleBar.setRightText(this);
            services = getApp().getGetAuditResp().getServiceInfo();
        }else {
            // The stored value is a JSON array of integers, for example "[2,5]"; Gson gives null
            // for a null or empty string, and initData then leaves every item unchecked.
            Type type = new TypeToken<List<Integer>>(){}.getType();
            services = new Gson().fromJson(getApp().getReleaseRoomReq().getServiceInfo(),type);
            titleBar.setLeftImage(this);
        }
    }

    private void initData() {
        list = new ArrayList<>();
        // Items are numbered 1 to 11; each number selects the icon and label from Utils and is
        // also the value saved when the item is checked.
        for (int i = 1; i <= 11; i++) {
            Mating mating = new Mating(Utils.getServiceImage(i), Utils.getService(i), i);
            // The labeled block lets the inner loop stop at the first match; an item is checked
            // when its number appears anywhere in services.
            o:{
                if (services != null){
                    if (services.size() > 0){
                        for (Integer s : services) {
                            if (Integer.valueOf(s) == mating.getPosition()) {
                                mating.setCheck(true);
                                break o;
                            }
                        }
                    }
                }
            }

            list.add(mating);
        }
        matingAdapter.addAll(list);
        scrollView.smoothScrollTo(0,0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                // Saves the checked numbers as JSON before opening the next step; for example,
                // with items 2 and 5 checked the string is "[2,5]".
                String json = new Gson().toJson(housingBasic());
                getApp().getReleaseRoomReq().setServiceInfo(json);
                startActivityLeft(new Intent(this,HousingVisibleActivity.class));
                break;
            case R.id.step:
                finishRight();
                break;
            case R.id.text_right:
                // Edit mode stores the list object itself instead of JSON.
                getApp().getGetAuditResp().setServiceInfo(housingBasic());
                finishRight();
                break;
        }
    }

    /**
     * Replaces the services field with a new list holding the positions of the checked items, in
     * adapter order.
     */
    private List<Integer> housingBasic(){
        services = new ArrayList<>();
        for (Mating mating : matingAdapter.getDateList()) {
            if (mating.isCheck())
                services.add(mating.getPosition());
        }
        return services;
    }

    @Override
    public void onSave() {
        titleBar.dismissDialog();
    }
}
