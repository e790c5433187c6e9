/*
 * Lets the user edit a housing address and writes it back, as JSON, into the app-wide commit-room
 * data. On open, the stored address JSON is parsed with Gson to fill the province, city and area
 * labels and the three text inputs, using default place names where a part is blank. Tapping any
 * of the three region rows opens one shared CityPopupWindow, seeded from the province, city and
 * area fields; its onData callback rewrites the labels. The title bar's right text checks the
 * inputs, saves the address, flags the room as edited and closes the screen.
 */
package com.velsalor.friendsplus.ui.housing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.UnpublishedDialog;
import com.velsalor.friendsplus.ui.base.BaseCloseActivity;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.window.CityPopupWindow;

import me.velsalor.protocol.vo.common.AddressInfoData;

public class HousingAddressActivity extends BaseCloseActivity implements View.OnClickListener, CityPopupWindow.OnDataListener, UnpublishedDialog.OnSaveClickListent {

    private TitleBar titleBar;
    private TextView textProvince,tectCity,textArea;
    private EditText housingStreet,addressDetails,housingPrompt;
    private CityPopupWindow cityPopupWindow;
    private String street,details,prompt;
    private String province,city,area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_address);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        textProvince = (TextView) findViewById(R.id.text_province);
        textProvince = (TextView) findViewById(R.id.text_province);
        tectCity = (TextView) findViewById(R.id.text_city);
        textArea = (TextView) findViewById(R.id.text_area);
        housingStreet = (EditText) findViewById(R.id.housing_street);
        addressDetails = (EditText) findViewById(R.id.address_details);
        housingPrompt = (EditText) findViewById(R.id.housing_prompt);

        findViewById(R.id.address_province).setOnClickListener(this);
        findViewById(R.id.address_city).setOnClickListener(this);
        findViewById(R.id.address_area).setOnClickListener(this);

        titleBar.setRightText(this);
        // Reads the stored address JSON from the app object; this has to run after the views above
        // are found, because initAddressInfo writes into them.
        initAddressInfo(getApp().getCommitRoomData().getAddressInfo());
    }

    /**
     * Gson returns null for a null or empty string, so an address that was never saved takes the
     * first branch, where only the fields get defaults and the labels keep their layout text.
     */
    private void initAddressInfo(String addrss){
        AddressInfoData addressInfoData = new Gson().fromJson(addrss,AddressInfoData.class);
        if (addressInfoData == null){
            province = "北京市";
            city = "北京市";
            area = "东城区";
        }else {
            // Each of province, city and area falls back to its default when the stored value has
            // no content; for example, a stored city of "" becomes the default city in both the
            // field and its label.
            province = !StringUtils.hasContent(addressInfoData.getProvince()) ? "北京市" : addressInfoData.getProvince();
            textProvince.setText(province);

            city = !StringUtils.hasContent(addressInfoData.getCity()) ? "北京市" : addressInfoData.getCity();
            tectCity.setText(city);

            area = !StringUtils.hasContent(addressInfoData.getArea()) ? "东城区" : addressInfoData.getArea();
            textArea.setText(area);

            housingStreet.setText(addressInfoData.getRoad());
            addressDetails.setText(addressInfoData.getAtArea());
            housingPrompt.setText(addressInfoData.getAddressMsg());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_right:
                AddressInfoData addressInfoData = housingAddress();
                // housingAddress returns null when a required input is empty; its toast has
                // already been shown by then, and the screen stays open.
                if (addressInfoData != null) {
                    getApp().getCommitRoomData().setAddressInfo(new Gson().toJson(housingAddress()));
                    getApp().setIsRoomEdit(true);
                    finishRight();
                }
                break;
            case R.id.address_province:
            case R.id.address_city:
            case R.id.address_area:
                // The popup is created once, on the first tap, and is reused after that with this
                // activity as its data listener.
                if (cityPopupWindow == null){
                    cityPopupWindow = new CityPopupWindow(this);
                    cityPopupWindow.setOnDataListener(this);
                }
                // The popup is seeded from the fields set in initAddressInfo; onData changes only
                // the labels, so these fields keep their first values.
                cityPopupWindow.setData(province, city, area);
                cityPopupWindow.showAtTop(this);
                break;
        }
    }

    /**
     * Copies the three inputs into street, details and prompt and checks them in that order; only
     * the first empty one is reported by toast, and it makes the method return false.
     */
    private boolean isAddress(){
        boolean isAddress = true;
        street = housingStreet.getText().toString();
        details = addressDetails.getText().toString();
        prompt = housingPrompt.getText().toString();
        if (!StringUtils.hasContent(street)){
            showShortTost("请填写街道");
            isAddress = false;
        }else if (!StringUtils.hasContent(details)){
            showShortTost("请填写区域");
            isAddress = false;
        }else if (!StringUtils.hasContent(prompt)){
            showShortTost("请填写提示");
            isAddress = false;
        }
        return isAddress;
    }

    /**
     * Runs isAddress first, because the street, details and prompt fields it fills are used below;
     * province, city and area are read from the labels, which hold the latest popup choice.
     * Returns null when the check fails.
     */
    private AddressInfoData housingAddress(){
        AddressInfoData addressInfoData = null;
        if (isAddress()){
            addressInfoData = new AddressInfoData();
            addressInfoData.setCountry("中国");
            addressInfoData.setProvince(textProvince.getText().toString());
            addressInfoData.setCity(tectCity.getText().toString());
            addressInfoData.setArea(textArea.getText().toString());
            addressInfoData.setRoad(street);
            addressInfoData.setAtArea(details);
            addressInfoData.setAddressMsg(prompt);
        }
        return addressInfoData;
    }

    /**
     * Popup callback with the chosen region; only the three labels change, and housingAddress
     * later reads them.
     */
    @Override
    public void onData(String province, String city, String area) {
        textProvince.setText(province);
        tectCity.setText(city);
        textArea.setText(area);
    }

    /**
     * Save callback from UnpublishedDialog; it only dismisses the dialog held by the title bar.
     */
    @Override
    public void onSave() {
        titleBar.dismissDialog();
    }
}
