/*
 * Edits the user's school: the field starts with the stored school, and saving sends the entered
 * text; once the server replies with the success text, it is stored in preferences and the screen
 * closes.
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
 * @Description:学校修改
 */
public class SchoolActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;//标题栏
    private EditText school;
    //学校
    private String data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_school);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        school = (EditText) findViewById(R.id.school);
        // The overload without a label still registers this activity as the listener; onClick acts
        // only on the text_right id.
        titleBar.setRightText(this);
        school.setText(getApp().getMeUserPre().getSchool());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_right:
                data = school.getText().toString();
                // Blank input is refused before any request, so an empty school is never sent.
                if (!StringUtils.hasContent(data)) {
                    showShortTost("请输入您的学校");
                    return;
                }
                loadingDialog.show();
                new PersonTypeRequest(this, this, 9, data);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        String s = (String) o;
        if ("成功".equals(s)) {
            loadingDialog.dismiss();
            showShortTost("修改学校成功");
            // data holds exactly the text that was sent, so the stored school matches what the
            // server accepted.
            getApp().getMeUserPre().setSchool(data);
            finishRight();
        }
    }

}
