/*
 * Lets the user choose and save a home town as a province and city pair. The pair starts from the
 * stored profile, and a bottom popup window reports new choices through onData. Saving serializes
 * the pair to JSON with Gson and sends it, and the same JSON string is written to the stored
 * profile once the server reports success.
 */
package com.velsalor.friendsplus.ui.me.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.request.user.PersonTypeRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.window.NativeWindow;

import me.velsalor.protocol.vo.common.HomeTownData;

public class NativeActivity extends BaseActivity implements NativeWindow.OnDataListener, View.OnClickListener {

    /**
     * 标题栏
     */
    private TitleBar titleBar;
    /**
     * 省
     */
    private TextView textProvince;
    /**
     * 市
     */
    private TextView textCity;
    /**
     * 选择出生地弹窗
     */
    private NativeWindow nativeWindow;
    /**
     * 省
     */
    private String province;
    /**
     * 城市
     */
    private String city;
    /**
     * 出生地
     */
    private HomeTownData homeTownData;
    /**
     * 提交给服务器的json字符串
     */
    private String json;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native);
        init();
    }

    private void init() {
        textProvince = (TextView) findViewById(R.id.province);
        textCity = (TextView) findViewById(R.id.city);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        findViewById(R.id.native_view).setOnClickListener(this);
        nativeWindow = new NativeWindow(this);
        nativeWindow.setOnDataListener(this);
        homeTownData = getApp().getMeUserPre().getHomeTownData();
        // With no stored home town, both province and city default to 北京市, which the popup and
        // both labels then show.
        province = homeTownData == null ? "北京市" : homeTownData.getProvince();
        city = homeTownData == null ? "北京市" : homeTownData.getCity();
        nativeWindow.setData(province, city);
        textProvince.setText(province);
        textCity.setText(city);
        titleBar.setRightText("保存", this);
    }

    @Override
    public void onData(String province, String city) {
        // Called by the popup window with the chosen pair; the fields hold the current choice
        // until save.
        this.province = province;
        this.city = city;
        textProvince.setText(province);
        textCity.setText(city);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.native_view:
                // Reopening the popup first moves its selection to the current pair, so it
                // reflects earlier choices.
                nativeWindow.setCurrentItem(province, city);
                nativeWindow.showAtBottom(this);
                break;
            case R.id.text_right:
                loadingDialog.show();
                // A fresh HomeTownData built from the fields; this local name hides the field of
                // the same name.
                HomeTownData homeTownData = new HomeTownData();
                homeTownData.setProvince(province);
                homeTownData.setCity(city);
                // The JSON is kept in a field so onParseSuccess stores exactly what was sent.
                json = new Gson().toJson(homeTownData);
                new PersonTypeRequest(this, this, 8, json);
                break;
        }
    }


    @Override
    public void onParseSuccess(Object data, int requestId, Object callBackData) {
        super.onParseSuccess(data, requestId, callBackData);
        String reault = (String) data;
        if ("成功".equals(reault)) {
            loadingDialog.dismiss();
            showShortTost("修改故乡成功");
            getApp().getMeUserPre().setHomeTownData(json);
            finishRight();
        }
    }
}
