/*
 * Lets the user type an impression of a friend, post it, and hand the server's reply text back to
 * the screen that opened this one. init reads the target user id from the launching intent.
 * onClick checks the text and starts the post request with this activity as its callback.
 * onParseSuccess closes the loading dialog and returns the result through the launching intent.
 */
package com.velsalor.friendsplus.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.request.user.ImpressionPostRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.TitleBar;

/**
 * 好友印象
 */
public class FriendsImpressionActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private EditText editImpress;

    /**
     * The user the impression is about. A 0 from the intent means no id was passed, so the
     * logged-in user's id is used instead.
     */
    private int userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_friends_impression);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        editImpress = (EditText) findViewById(R.id.edit_impress);

        // The right-hand "保存" title text is the only view wired to onClick, so any click counts as
        // a save.
        titleBar.setRightText("保存", this);
        userId = getIntent().getIntExtra("userId", 0);
        if (userId == 0) {
            userId = getApp().getLoginPre().getUserId();
        }
    }

    @Override
    public void onClick(View v) {
        String imperss = editImpress.getText().toString();
        if (!StringUtils.hasContent(imperss)) {
            showShortTost("请输入好友印象");
        } else {
            // The dialog shown here is dismissed only in onParseSuccess.
            loadingDialog.show();
            new ImpressionPostRequest(this, this, imperss, userId);
        }
    }

    @Override
    public void onParseSuccess(Object data, int requestCode, Object param) {
        super.onParseSuccess(data, requestCode, param);
        loadingDialog.dismiss();
        String s = (String) data;
        if (StringUtils.hasContent(s)) {
            showShortTost("添加好友印象成功");
            // Reusing the launching intent keeps its extras, such as userId, next to the new
            // "imperss" text in the result.
            Intent i = getIntent();
            i.putExtra("imperss", s);
            setResult(RESULT_OK, i);
            finishRight();
        }
    }
}
