/*
 * Edits the sex limit of the room being committed through a three-button radio group, and saves it
 * when the title bar's right text is tapped.
 */
package com.velsalor.friendsplus.ui.housing;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.base.BaseCloseActivity;
import com.velsalor.friendsplus.view.TitleBar;

public class HousingBookingActivity extends BaseCloseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private TitleBar titleBar;
    private RadioGroup sexGroup;
    private int sexLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_booking);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setRightText(this);
        sexGroup = (RadioGroup) findViewById(R.id.sex_group);
        sexGroup.setOnCheckedChangeListener(this);
        sexLimit = getApp().getCommitRoomData().getSexLimit();
        // A stored 0 is shown as 1; the value then selects the button by resource name, so 2 looks
        // up the id named sex_2.
        sexLimit = sexLimit == 0 ? 1 : sexLimit;
        int resId = getResources().getIdentifier("sex_" + sexLimit, "id", getPackageName());
        sexGroup.check(resId);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Keeps sexLimit in step with the checked button, from 1 to 3.
        switch (checkedId){
            case R.id.sex_1:
                sexLimit = 1;
                break;
            case R.id.sex_2:
                sexLimit = 2;
                break;
            case R.id.sex_3:
                sexLimit = 3;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title bar registers this listener, so any click here saves: the pay status is
        // set to 2 along with the sex limit, and the room is marked as edited.
        getApp().getCommitRoomData().setPayStatus(2);
        getApp().getCommitRoomData().setSexLimit(sexLimit);
        getApp().setIsRoomEdit(true);
        finishRight();
    }
}
