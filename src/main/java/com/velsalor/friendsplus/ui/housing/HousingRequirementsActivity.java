/*
 * Edits a room's payment remark on one of two objects held by the app, chosen by the edit_code
 * intent extra: 1 targets the audit response being edited, and any other value (0 by default)
 * targets the release-room request. The text is loaded from that object on start and written back
 * to the same object when the title bar's right text is tapped, and then the screen closes.
 */
package com.velsalor.friendsplus.ui.housing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.TitleBar;

public class HousingRequirementsActivity extends BaseActivity implements View.OnClickListener {

    public static final int HOUSING_REQUITREMENTS = 0x09;

    private EditText housingRequirements;

    private TitleBar titleBar;

    private int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_requirements);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setRightText(this);
        housingRequirements  = (EditText) findViewById(R.id.housing_requirements);
        code = getIntent().getIntExtra("edit_code", 0);
        if (code == 1) {
            housingRequirements.setText(getApp().getGetAuditResp().getPayRemark());
        } else {
            housingRequirements.setText(getApp().getReleaseRoomReq().getPayRemark());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_right:
                // Uses the same code check as init, so the text goes back to the object it was
                // loaded from.
                if (code == 1) {
                    getApp().getGetAuditResp().setPayRemark(housingRequirements.getText().toString());
                } else {
                    getApp().getReleaseRoomReq().setPayRemark(housingRequirements.getText().toString());
                }
                finishRight();
                break;
        }
    }
}
