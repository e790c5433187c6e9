/*
 * Edits the reception time window and the check-out hour in the room data held by the app object.
 * initData parses the stored reception time JSON into the two time fields and checks the radio
 * button for the stored hour. One lazily created TimePopupWindow serves both fields, and onData
 * routes each picked time to the start or stop field by its flag. The title bar's right action
 * writes both times back as JSON, stores the hour, marks the room as edited and closes the screen.
 */
package com.velsalor.friendsplus.ui.housing;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.TimePopupWindow;
import com.velsalor.friendsplus.ui.base.BaseCloseActivity;
import com.velsalor.friendsplus.view.TitleBar;

import me.velsalor.protocol.vo.common.ReceptionTimeData;

public class HousingTimeActivity extends BaseCloseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, TimePopupWindow.OnDataListener {
    private TitleBar titleBar;
    private RadioGroup radioGroup;
    private TextView startTime, stopTime;
    private TimePopupWindow popupWindow;
    /**
     * Check-out hour, defaulting to 14. It is replaced only by a stored end time above zero, and
     * onCheckedChanged keeps it in step with the radio group.
     */
    private int checkOut = 14;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_time);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        radioGroup = (RadioGroup) findViewById(R.id.check_out);
        startTime = (TextView) findViewById(R.id.start_time);
        stopTime = (TextView) findViewById(R.id.stop_time);
        stopTime.setOnClickListener(this);
        startTime.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        titleBar.setRightText(this);
        initData();
    }

    private void initData() {
        // The reception time is kept as a JSON string. When parsing yields null, both fields keep
        // their layout text.
        ReceptionTimeData data = new Gson().fromJson(getApp().getCommitRoomData().getReceptionTime(), ReceptionTimeData.class);
        if (data != null) {
            startTime.setText(data.getStartTime());
            stopTime.setText(data.getEndTime());
        }
        if (getApp().getCommitRoomData().getEndTime() > 0) {
            checkOut = getApp().getCommitRoomData().getEndTime();
        }
        // Finds the radio button by resource name, so a stored hour of 16 resolves to "check_16"
        // and checks R.id.check_16. Only 12, 14 and 16 have matching cases in onCheckedChanged.
        int id = getResources().getIdentifier("check_" + checkOut, "id", getPackageName());
        radioGroup.check(id);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_time:
                // One popup serves both fields and is created on the first tap. setIsStart tells
                // it which field to fill, and the picked value comes back through onData.
                if (popupWindow == null) {
                    popupWindow = new TimePopupWindow(this);
                    popupWindow.setOnDataListener(this);
                }
                // A tap while the popup is already open does nothing.
                if (!popupWindow.isShowing()) {
                    popupWindow.setIsStart(true);
                    popupWindow.addHour();
                    popupWindow.showLocation(this);
                }
                break;
            case R.id.stop_time:
                if (popupWindow == null) {
                    popupWindow = new TimePopupWindow(this);
                    popupWindow.setOnDataListener(this);
                }
                if (!popupWindow.isShowing()) {
                    popupWindow.setIsStart(false);
                    popupWindow.addHour();
                    popupWindow.showLocation(this);
                }
                break;
            case R.id.text_right:
                // The times are saved as entered, with no check that the start comes before the
                // end.
                ReceptionTimeData data = new ReceptionTimeData();
                data.setStartTime(startTime.getText().toString());
                data.setEndTime(stopTime.getText().toString());
                getApp().getCommitRoomData().setReceptionTime(new Gson().toJson(data));
                getApp().getCommitRoomData().setEndTime(checkOut);
                getApp().setIsRoomEdit(true);
                finishRight();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves checkOut unchanged.
        switch (checkedId) {
            case R.id.check_14:
                checkOut = 14;
                break;
            case R.id.check_12:
                checkOut = 12;
                break;
            case R.id.check_16:
                checkOut = 16;
                break;
        }
    }

    @Override
    public void onData(String data, boolean isStart) {
        // isStart carries back the flag last given to setIsStart.
        if (isStart) {
            startTime.setText(data);
        } else {
            stopTime.setText(data);
        }
    }
}
