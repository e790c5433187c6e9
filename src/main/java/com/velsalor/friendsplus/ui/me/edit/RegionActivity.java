/*
 * Edits the user's region as province, city and district: it shows the stored address, falling
 * back to fixed defaults, and saves the whole address object as JSON. All three parts are changed
 * through one city picker popup, which reports a choice through onData. onData updates both the
 * labels and the address object that save sends. The address is stored in preferences only after
 * the server answers with the success text.
 */
package com.velsalor.friendsplus.ui.me.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.AddressVo;
import com.velsalor.friendsplus.request.user.PersonTypeRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.window.CityPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description:地区修改
 */
public class RegionActivity extends BaseActivity implements View.OnClickListener, CityPopupWindow.OnDataListener {

    private TitleBar titleBar;//标题栏
    private TextView province;//省
    private TextView city;//城市
    private TextView area;//区域
    private String textProvince;//省
    private String textCity;//城市
    private String textArea;//区域
    private CityPopupWindow cityPopupWindow;
    private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();


    private AddressVo addressVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_region);
        init();
    }

    private void init() {
        province = (TextView) findViewById(R.id.province);
        city = (TextView) findViewById(R.id.city);
        area = (TextView) findViewById(R.id.area);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setRightText("保存", this);
        province.setOnClickListener(this);
        city.setOnClickListener(this);
        area.setOnClickListener(this);

        addressVo = getApp().getMeUserPre().getAddressVo();
        // Each part falls back on its own: a stored province with an empty district shows the
        // stored province next to the default district.
        textProvince = addressVo != null && StringUtils.hasContent(addressVo.getProvince()) ? addressVo.getProvince() : "北京市";
        textCity = addressVo != null && StringUtils.hasContent(addressVo.getCity()) ? addressVo.getCity() : "北京市";
        textArea = addressVo != null && StringUtils.hasContent(addressVo.getArea()) ? addressVo.getArea() : "东城区";
        province.setText(textProvince);
        city.setText(textCity);
        area.setText(textArea);

        cityPopupWindow = new CityPopupWindow(this);
        cityPopupWindow.setData(textProvince, textProvince, textProvince);
        cityPopupWindow.setOnDataListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city://选择城市
            case R.id.area://选择区域
            case R.id.province://选择省份
                // Any of the three labels opens the same picker, positioned on the values
                // currently shown.
                cityPopupWindow.setCurrentItem(province.getText().toString(), city.getText().toString(), area.getText().toString());
                cityPopupWindow.showAtTop(this);
                break;
            case R.id.text_right://保存
                loadingDialog.show();
                // Sends addressVo, not the labels; it changes only through onData, so without a
                // new selection the stored address is sent again unchanged.
                new PersonTypeRequest(this, this, 4, new Gson().toJson(addressVo));
                break;
        }

    }

    @Override
    public void onData(String province, String city, String area) {
        this.province.setText(province);
        this.city.setText(city);
        this.area.setText(area);
        addressVo.setProvince(province);
        addressVo.setCity(city);
        addressVo.setArea(area);
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        String s = (String) o;
        if ("成功".equals(s)) {
            loadingDialog.dismiss();
            // Persists the same object that was sent to the server.
            getApp().getMeUserPre().setAddressVo(addressVo);
            finishRight();
        }
    }
}
