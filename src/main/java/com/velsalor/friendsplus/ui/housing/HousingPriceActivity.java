/*
 * Edits a room's nightly and weekend prices and its 7-day and 30-day discounts. init takes its
 * values from one of two sources. If the app holds pending commit-room data, it reads the amount
 * JSON from there (code 0). Otherwise it takes the app's MyRoomListData and clears it from the app
 * (code 1). housingPrice validates the fields, then either writes the amount JSON back into the
 * pending data, or sends RoomPriceUpdRequest, whose success stores the updated amount back on the
 * app's room data before closing.
 */
package com.velsalor.friendsplus.ui.housing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.request.housing.RoomPriceUpdRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.TitleBar;

import me.velsalor.protocol.vo.common.AmountData;
import me.velsalor.protocol.vo.common.MyRoomListData;

public class HousingPriceActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;

    /** 价格信息. */
    private EditText discount7;
    private EditText discount30;
    private EditText ediTevery;
    private EditText editWeekend;
    /**
     * Built fresh on each save attempt and copied onto myRoomListData when the request succeeds.
     */
    private AmountData updateAmountData;
    private int code;
    private MyRoomListData myRoomListData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_price);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setRightText(this);
        ediTevery = (EditText) findViewById(R.id.price_every);
        editWeekend = (EditText) findViewById(R.id.price_weekend);
        discount7 = (EditText) findViewById(R.id.price_7_discount);
        discount30 = (EditText) findViewById(R.id.price_30_discount);

        AmountData amountData = null;

        if (getApp().getCommitRoomData() != null) {
            code = 0;
            amountData = new Gson().fromJson(getApp().getCommitRoomData().getAmount(), AmountData.class);
        } else {
            if (getApp().getMyRoomListData() != null) {
                myRoomListData = getApp().getMyRoomListData();
                code = 1;
                amountData = myRoomListData.getAmount();
                // Cleared here; onParseSuccess puts the updated copy back into the app.
                getApp().setMyRoomListData(null);
            }
        }

        if (amountData != null) {
            // Prices are shown as whole numbers by the int cast, so 88.0 shows as 88; zero or
            // negative values leave the field blank.
            ediTevery.setText(amountData.getDayMoney() > 0 ? String.valueOf((int) amountData.getDayMoney()) : "");
            editWeekend.setText(amountData.getWeekendMoney() > 0 ? String.valueOf((int) amountData.getWeekendMoney()) : "");
            discount7.setText(amountData.getSevenMoney() > 0 ? String.valueOf(amountData.getSevenMoney()) : "");
            discount30.setText(amountData.getThityMoney() > 0 ? String.valueOf(amountData.getThityMoney()) : "");
        }
    }

    @Override
    public void onClick(View v) {
        housingPrice();
    }

    private void housingPrice() {
        updateAmountData = new AmountData();
        String dayPrice = ediTevery.getText().toString();
        // Each failed check (empty, not numeric, below 50) shows its own toast, and nothing is
        // saved.
        if (!StringUtils.hasContent(dayPrice)) {
            showShortTost("\u8bf7\u8f93\u5165\u6bcf\u665a\u4ef7\u683c");
        } else if (!StringUtils.isNumberic(dayPrice)) {
            showShortTost("\u8bf7\u8f93\u5165\u6574\u6570\u4ef7\u683c");
        } else if (Integer.valueOf(dayPrice) < 50) {
            showShortTost("\u5efa\u8bae\u623f\u4ef7\u4e0d\u4f4e\u4e8e50");
        } else {
            updateAmountData.setDayMoney(Double.valueOf(dayPrice));
            String weekend = editWeekend.getText().toString();
            // The weekend price is optional, but when it is given it must also be a whole number
            // of at least 50.
            if (StringUtils.hasContent(weekend)) {
                if (!StringUtils.isNumberic(weekend)) {
                    showShortTost("\u8bf7\u8f93\u5165\u6574\u6570\u4ef7\u683c");
                    return;
                }
                if (Integer.valueOf(weekend) < 50) {
                    showShortTost("\u5efa\u8bae\u623f\u4ef7\u4e0d\u4f4e\u4e8e50");
                    return;
                }
                updateAmountData.setWeekendMoney(Double.valueOf(weekend));
            }

            String day_7 = discount7.getText().toString();
            if (StringUtils.hasContent(day_7)) {
                // Discounts are percentages from 50 to 100 inclusive: 85 passes, while 45 or 120
                // shows the toast. The || short-circuits, so Integer.valueOf only runs on numeric
                // text.
                if (!StringUtils.isNumberic(day_7) || Integer.valueOf(day_7) < 50 || Integer.valueOf(day_7) > 100) {
                    showShortTost("7\u5929\u6298\u6263\u5e94\u572850%-100%\u4e4b\u95f4");
                    return;
                }
                updateAmountData.setSevenMoney(Integer.valueOf(day_7));
            }

            String day_30 = discount30.getText().toString();
            if (StringUtils.hasContent(day_30)) {
                if (!StringUtils.isNumberic(day_30) || Integer.valueOf(day_30) < 50 || Integer.valueOf(day_30) > 100) {
                    showShortTost("30\u5929\u6298\u6263\u5e94\u572850%-100%\u4e4b\u95f4");
                    return;
                }
                updateAmountData.setThityMoney(Integer.valueOf(day_30));
            }

            // Code 0 only updates the pending commit data locally; code 1 sends the change to the
            // server for the existing room.
            if (code == 0) {
                getApp().getCommitRoomData().setAmount(new Gson().toJson(updateAmountData));
                getApp().setIsRoomEdit(true);
                finishRight();
            } else {
                // The loading dialog is dismissed in onParseSuccess or onFailSession.
                loadingDialog.show();
                new RoomPriceUpdRequest(this, this, myRoomListData.getRoomId(), updateAmountData);
            }
        }
    }

    @Override
    public void onParseSuccess(Object rest, int tag, Object callBackData) {
        super.onParseSuccess(rest, tag, callBackData);
        // The request result is a Boolean; only true updates the room data and closes the screen,
        // while false just dismisses the dialog.
        Boolean b = (Boolean) rest;
        loadingDialog.dismiss();
        if (b) {
            showShortTost("\u4fee\u6539\u4ef7\u683c\u6210\u529f");
            myRoomListData.setAmount(updateAmountData);
            getApp().setMyRoomListData(myRoomListData);
            finishRight();
        }
    }

    @Override
    public void onFailSession(String rest, int errorCode, int tag, Object callBackData) {
        super.onFailSession(rest, errorCode, tag, callBackData);
        showShortTost("\u4fee\u6539\u4ef7\u683c\u5931\u8d25");
        loadingDialog.dismiss();
    }

}
