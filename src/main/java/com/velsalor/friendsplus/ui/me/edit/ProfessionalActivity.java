/*
 * Edits the user's occupation: the field starts with the value stored in the user preferences, and
 * saving sends the entered text to the server; on the success reply it is written back to
 * preferences and the screen closes.
 */
package com.velsalor.friendsplus.ui.me.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.request.user.PersonTypeRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.TitleBar;

/**
 * @Description:更改职业
 */
public class ProfessionalActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;//标题栏

    private EditText professional;//职业
    // 职业
    private String profess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_professional);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        professional = (EditText) findViewById(R.id.professional);
        titleBar.setRightText("保存", this);
        // The value is read from and later written back to the company field of the stored
        // preferences.
        professional.setText(getApp().getMeUserPre().getCompany());
    }

    /**
     * Only the title bar save text registers this listener, so no view id check is needed.
     */
    @Override
    public void onClick(View v) {
        // 保存
        profess = professional.getText().toString();
        if (!StringUtils.hasContent(profess)) {
            showShortTost("请输入您的职业");
            return;
        }
        // 职业请求
        loadingDialog.show();
        new PersonTypeRequest(this, this, 5, profess);
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        String s = (String) o;
        // The stored value changes only after the server replies with the success text.
        if ("成功".equals(s)) {
            loadingDialog.dismiss();
            getApp().getMeUserPre().setCompany(profess);
            finishRight();
        }
    }
}
