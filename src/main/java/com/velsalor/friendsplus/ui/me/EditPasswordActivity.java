/*
 * Changes the logged-in user's password. The account shown comes from the saved login, and tapping
 * Save checks the three entered passwords locally before sending ResetPasswordRequest. The screen
 * closes only when the reply text equals the success string.
 */
package com.velsalor.friendsplus.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.request.user.ResetPasswordRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.TitleBar;

import me.velsalor.protocol.vo.user.general.ResetPasswordReq;

/**
 * 修改密码
 */

public class EditPasswordActivity extends BaseActivity implements View.OnClickListener{

    private TitleBar titleBar;
    private TextView phone;
    private EditText password, newPassword, repeatPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setRightText("保存", this);
        phone = (TextView) findViewById(R.id.phone);
        password = (EditText) findViewById(R.id.password);
        newPassword = (EditText) findViewById(R.id.new_password);
        repeatPassword = (EditText) findViewById(R.id.repeat_new_password);
        phone.setText(getApp().getLoginPre().getAccount());
    }

    /**
     * Every click goes to postPassword; only the title bar's Save text registers this listener
     * here.
     */
    @Override
    public void onClick(View v) {
        postPassword();
    }

    /**
     * 修改密码
     */
    private void postPassword() {
        // The phone sent is the account text shown on screen, not re-read from the login store.
        String phoneStr=phone.getText().toString();
        String passwordStr=password.getText().toString();
        // Checks run in order: the current password must have at least 6 characters, then the new
        // one at least 6, then the repeat must equal the new one. The first failure shows its
        // toast, and nothing is sent. For example, "abc" as the current password stops at the
        // first check.
        if(StringUtils.hasContent(passwordStr)&&passwordStr.length()>=6){
            String newPass=newPassword.getText().toString();
            if(StringUtils.hasContent(newPass)&&newPass.length()>=6){
              String repeatPass=repeatPassword.getText().toString();
                if(!newPass.equals(repeatPass)){
                    showShortTost("2次输入密码不一致");
                }else {
                    ResetPasswordReq resetPasswordReq=new ResetPasswordReq();
                    resetPasswordReq.setPhone(phoneStr);
                    resetPasswordReq.setNowPassword(passwordStr);
                    resetPasswordReq.setNewPassword(newPass);
                    // The repeat is sent as well, so the request carries all three passwords.
                    resetPasswordReq.setRePassword(repeatPass);
                    loadingDialog.show();
                    new ResetPasswordRequest(this,this,resetPasswordReq);
                }
            }else {
                showShortTost("请输入6-15长度新密码");
            }
        }else {
            showShortTost("请输入6-15长度原密码");
        }
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        String s=(String)o;
        // Any other reply text leaves the screen open with no message from here.
        if("成功".equals(s)){
            showShortTost("修改密码成功");
            finishRight();
        }
    }
}
