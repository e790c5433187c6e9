/*
 * Runs the password step of registration. It checks only the password's length, from 6 to 15
 * characters, stores the password in the app-held registration request next to the phone and code
 * from the previous step, and opens the next step. The underlined protocol text opens the usage
 * agreement in a web page.
 */
package com.velsalor.friendsplus.ui.start;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.ServiceApi;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.ui.me.WebActivity;
import com.velsalor.friendsplus.utils.PictureUtil;
import com.velsalor.friendsplus.utils.SettingsUtils;

public class RegisteredPasswordActivity extends BaseActivity implements View.OnClickListener {

    private View passwordView;
    private TextView protocol;
    private EditText editPassword;
    private RadioButton radioProtocol;
    private TextView  prompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsUtils.titleTransparent(this);//设置状态栏为透明
        setContentView(R.layout.activity_registered_password);
        init();
    }

    private void init(){
        passwordView=findViewById(R.id.password_view);
        protocol=(TextView)findViewById(R.id.protocol);
        editPassword=(EditText)findViewById(R.id.edit_password);
        radioProtocol=(RadioButton)findViewById(R.id.radio_protocol);
        passwordView.setBackground(PictureUtil.readDrawable(this, R.drawable.login_image_bg));
        prompt=(TextView)findViewById(R.id.prompt);

        protocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        protocol.getPaint().setAntiAlias(true);
        protocol.setOnClickListener(this);
        editPassword.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        prompt.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finishRight();
                break;
            case R.id.edit_password:
                prompt.setText("");
                break;
            case R.id.complete:
                String password=editPassword.getText().toString();
                // Only the length is checked: 5 characters is rejected, 6 and 15 pass, and 16 is
                // rejected. Any characters are accepted.
                if(password.length()<6||password.length()>15){
                    prompt.setText("请输入6-15位长度的数字或字母密码");
                    return;
                }else{
                    getApp().getRegisterLastReq().setPassword(password);
                    initActivity(RegisteredPersonActivity.class);
                }
                break;
            case R.id.protocol://用户协议
                // Opens the agreement page in WebActivity, titled with the given text and
                // identified by ServiceApi.INDEX_ID_1.
                WebActivity.startWebActivity(this,"朋友家使用协议", ServiceApi.INDEX_ID_1);
                break;
        }
    }
}
