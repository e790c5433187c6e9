/*
 * Lets the user edit their real name. The box is prefilled from the stored profile, saving refuses
 * empty input, and the stored name changes only when the server answers with the success string.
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

public class NameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 标题栏
     */
    private TitleBar titleBar;
    /**
     * 姓名
     */
    private EditText name;

    private String data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setRightText("保存", this);
        name = (EditText) findViewById(R.id.name);
        name.setText(getApp().getMeUserPre().getTrueName());
    }

    @Override
    public void onClick(View view) {
        // Kept in the field so the response handler can store the exact name that was sent.
        data = name.getText().toString();
        if (!StringUtils.hasContent(data)) {
            showShortTost("请输入姓名");
            return;
        } else {
            loadingDialog.show();
            new PersonTypeRequest(this, this, 1, data);
        }
    }

    @Override
    public void onParseSuccess(Object data, int requestId, Object callBackData) {
        super.onParseSuccess(data, requestId, callBackData);
        String reault = (String) data;
        if ("成功".equals(reault)) {
            loadingDialog.dismiss();
            showShortTost("修改姓名成功");
            // this.data is the submitted name; the bare data in this method is the response
            // parameter, which shadows the field.
            getApp().getMeUserPre().setTrueName(this.data);
            finishRight();
        }
    }
}
