/*
 * Lets the user edit their self-introduction. The text box is prefilled from the stored profile,
 * and the title bar's save text submits it. The stored value is updated only after the server
 * answers with the success string, and the submitted text is kept in a field between the click and
 * that response.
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

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 标题栏
     */
    private TitleBar titleBar;
    /**
     * 个人介绍内容
     */
    private EditText about;
    /**
     * 介绍
     */
    private String aboutStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_about);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        about = (EditText) findViewById(R.id.about);
        titleBar.setRightText("保存", this);
        about.setText(getApp().getMeUserPre().getAbout());
    }

    @Override
    public void onClick(View view) {
        // The text is captured here rather than reread on success, so what gets stored locally is
        // exactly what was sent.
        aboutStr = about.getText().toString();
        // Empty input only shows a prompt and sends nothing, so the loading dialog stays hidden.
        if (!StringUtils.hasContent(aboutStr)) {
            showShortTost("请输入您的个人介绍");
        } else {
            loadingDialog.show();
            new PersonTypeRequest(this, this, 7, aboutStr);
        }
    }

    @Override
    public void onParseSuccess(Object data, int requestId, Object callBackData) {
        super.onParseSuccess(data, requestId, callBackData);
        String reault = (String) data;
        if ("成功".equals(reault)) {
            loadingDialog.dismiss();
            getApp().getMeUserPre().setAbout(aboutStr);
            finishRight();
        }
    }
}
