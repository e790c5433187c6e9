/*
 * Lets the user pick a gender with two radio buttons and save it. The stored profile value selects
 * the initial button, and each change of selection rewrites the gender field. Saving sends that
 * field and writes it back to the stored profile once the server reports success.
 */
package com.velsalor.friendsplus.ui.me.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.request.user.PersonTypeRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.TitleBar;

public class GenderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * 标题栏
     */
    private TitleBar titleBar;
    /**
     * 选择组
     */
    private RadioGroup genderGrop;
    /**
     * 性别
     */
    private int gender;
    /**
     * 选择的ID
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        init();
    }

    private void init() {
        genderGrop = (RadioGroup) findViewById(R.id.gender_grop);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setRightText(this);
        genderGrop.setOnCheckedChangeListener(this);
        gender = getApp().getMeUserPre().getSex();
        // Only 1 selects the male button; any other stored value, such as 0, falls through to the
        // female button.
        if (gender == 1) {
            id = R.id.gender_male;
        } else {
            id = R.id.gender_female;
        }
        genderGrop.check(id);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Codes kept in gender: male is 1 and female is 2, matching the codes read from the stored
        // profile.
        switch (i) {
            case R.id.gender_male:
                gender = 1;
                break;
            case R.id.gender_female:
                gender = 2;
                break;
        }
    }

    @Override
    public void onClick(View view) {
        loadingDialog.show();
        // The code is sent as text, so female goes out as "2".
        new PersonTypeRequest(this, this, 6, String.valueOf(gender));
    }

    @Override
    public void onParseSuccess(Object data, int requestId, Object callBackData) {
        super.onParseSuccess(data, requestId, callBackData);
        String reault = (String) data;
        if ("成功".equals(reault)) {
            loadingDialog.dismiss();
            showShortTost("修改性别成功");
            // The field saved here is the code last set by the radio group, which is the same
            // value that was sent.
            getApp().getMeUserPre().setSex(gender);
            finishRight();
        }
    }
}
