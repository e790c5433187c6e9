package com.velsalor.friendsplus.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.frame.activity.inject.utils.ActivityContext;
import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.user.MeRequest;
import com.velsalor.friendsplus.request.user.RegisterLastRequest;
import com.velsalor.friendsplus.service.ConfigService;
import com.velsalor.friendsplus.service.ImLoginService;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.PictureUtil;
import com.velsalor.friendsplus.utils.SettingsUtils;
import com.velsalor.friendsplus.window.AgeWindow;

import me.velsalor.protocol.vo.user.auth.LoginResp;
import me.velsalor.protocol.vo.user.auth.RegisterLastReq;
import me.velsalor.protocol.vo.user.user.MyPersonalInfoResp;

/**
 * Last registration step: the profile fields go into the shared register request (phone, code
 * and password are already there), RegisterLastRequest sends it, and the reply logs in the same
 * way as the login screen does.
 */
public class RegisteredPersonActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, AgeWindow.OnAgeClickListener {

    private EditText editName, editStatus, editEmail;
    private TextView personAge;
    private TextView prompt;
    private AgeWindow ageWindow;
    /**
     * 1 男，2 女；0 until a button is checked
     */
    private int sex;
    private String age;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsUtils.titleTransparent(this);//设置状态栏为透明
        setContentView(R.layout.activity_register_person);
        init();
    }

    private void init() {
        editName = (EditText) findViewById(R.id.edit_name);
        editStatus = (EditText) findViewById(R.id.edit_status);
        editEmail = (EditText) findViewById(R.id.edit_email);
        personAge = (TextView) findViewById(R.id.person_age);
        prompt = (TextView) findViewById(R.id.prompt);
        ((RadioGroup) findViewById(R.id.person_gender)).setOnCheckedChangeListener(this);
        personAge.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.complete).setOnClickListener(this);
        findViewById(R.id.person_view).setBackground(PictureUtil.readDrawable(this, R.drawable.login_image_bg));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        prompt.setText("");
        sex = checkedId == R.id.person_male ? 1 : 2;
    }

    @Override
    public void OnAgeClick(String s) {
        // Shown as picked ("90后") and sent without the suffix ("90"), as the profile editor does.
        personAge.setText(s);
        age = s.replace("后", "");
        prompt.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finishRight();
                break;
            case R.id.person_age://年龄
                if (ageWindow == null) {
                    ageWindow = new AgeWindow(this, this);
                }
                ageWindow.showAtBottom(this);
                break;
            case R.id.complete:
                String name = editName.getText().toString().trim();
                // Name, gender and age are required and checked in that order; identity and email
                // may stay empty.
                if (!StringUtils.hasContent(name)) {
                    prompt.setText("请输入您的姓名");
                    return;
                }
                if (sex == 0) {
                    prompt.setText("请选择您的性别");
                    return;
                }
                if (!StringUtils.hasContent(age)) {
                    prompt.setText("请选择您的年龄");
                    return;
                }
                RegisterLastReq req = getApp().getRegisterLastReq();
                req.setTrueName(name);
                req.setSex(sex);
                req.setAgeTag(age);
                req.setUserStatus(editStatus.getText().toString().trim());
                req.setEmail(editEmail.getText().toString().trim());
                loadingDialog.show();
                new RegisterLastRequest(this, this, req);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object result, int id, Object callBackData) {
        super.onParseSuccess(result, id, callBackData);
        switch (id) {
            // Registered: the same login chain as on the login screen, save the login data, start
            // both services, then fetch the profile.
            case RegisterLastRequest.HASH_CODE:
                BaseVo<LoginResp> loginVo = (BaseVo<LoginResp>) result;
                getApp().getLoginPre().setAccount(getApp().getRegisterLastReq().getPhone());
                getApp().getLoginPre().saveLoginVo(loginVo.getData());
                startService(new Intent(this, ImLoginService.class));
                startService(new Intent(this, ConfigService.class));
                new MeRequest(this, this, loginVo.getData().getUserId());
                break;
            case MeRequest.HASH_CODE:
                BaseVo<MyPersonalInfoResp> personalInfo = (BaseVo) result;
                loadingDialog.dismiss();
                getApp().getMeUserPre().saveMeUser(personalInfo.getData());
                getApp().getConfig().setIsLogin(true);

                // The earlier registration steps (and the login screen they may have come from)
                // stay open under this one, so they are closed with the welcome screen.
                WelcomeActivity welcomeActivity = ActivityContext.get(WelcomeActivity.class);
                if (welcomeActivity != null)
                    welcomeActivity.finishRight();
                LoginActivity loginActivity = ActivityContext.get(LoginActivity.class);
                if (loginActivity != null)
                    loginActivity.finish();
                RegisteredActivity registeredActivity = ActivityContext.get(RegisteredActivity.class);
                if (registeredActivity != null)
                    registeredActivity.finish();
                RegisteredPasswordActivity passwordActivity = ActivityContext.get(RegisteredPasswordActivity.class);
                if (passwordActivity != null)
                    passwordActivity.finish();

                // A new user goes through the onboarding, which leads on to MainActivity.
                initActivity(ContactsActivity.class);

                finishRight();
                break;
        }
    }

    /**
     * super is not called: the message is shown inline, as on the other registration steps.
     */
    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        loadingDialog.dismiss();
        prompt.setText(errorInfo);
    }
}
