/*
 * Signs a user in either with phone and password or through WeChat, then loads the user's profile
 * and moves on to the main screen. A password login starts in onClick, which validates the fields
 * and sends LoginRequest. Its result in onParseSuccess saves the account and login data, starts
 * the IM and config services, and sends MeRequest. The MeRequest result saves the profile, marks
 * the app as logged in and closes the start screens. The WeChat path begins in onResume, which
 * sends any stored WeChat code; that result clears the code and opens phone binding instead.
 */
package com.velsalor.friendsplus.ui.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.frame.activity.inject.utils.ActivityContext;
import com.frame.futil.IntentUtils;
import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.entity.json.LoginVo;
import com.velsalor.friendsplus.pay.wechat.WeChatUtils;
import com.velsalor.friendsplus.request.user.LoginRequest;
import com.velsalor.friendsplus.request.user.MeRequest;
import com.velsalor.friendsplus.request.wechat.WeChatLoginReq;
import com.velsalor.friendsplus.service.ConfigService;
import com.velsalor.friendsplus.service.ImLoginService;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.PictureUtil;
import com.velsalor.friendsplus.utils.SettingsUtils;

import me.velsalor.protocol.vo.user.user.MyPersonalInfoResp;
import com.velsalor.friendsplus.request.wechat.WxLoginRequest;

public class LoginActivity extends BaseActivity implements View.OnClickListener,TextWatcher {

    private TextView prompt;
    private ImageView editClose;
    private EditText editPhone,editPasssword;
    /**
     * Looked up once in init and may be null when no welcome screen is alive, so it is
     * null-checked before being finished after login.
     */
    private WelcomeActivity welcomeActivity;
    private View loginView;
    private WeChatLoginReq weChatLoginReq;
    /**
     * Holds the number from the last password-login attempt, because the login result arrives
     * later in onParseSuccess, where it is saved as the account.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsUtils.titleTransparent(this);//设置状态栏为透明
        setContentView(R.layout.activity_login);
        Glide.get(this).clearMemory();//清除内存

        init();
    }
    public void init(){
        loginView=findViewById(R.id.login_view);
        editPhone=(EditText)findViewById(R.id.edit_phone);
        editPasssword=(EditText)findViewById(R.id.edit_passsword);
        editClose=(ImageView)findViewById(R.id.edit_close);
        prompt=(TextView)findViewById(R.id.login_prompt);
        findViewById(R.id.forget_password).setOnClickListener(this);//忘记密码
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.login_registered).setOnClickListener(this);//立即注册
        findViewById(R.id.login_wechat).setOnClickListener(this);
        editClose.setOnClickListener(this);
        editPhone.setOnClickListener(this);
        editPasssword.setOnClickListener(this);
        editPhone.addTextChangedListener(this);


        // Every time this screen is created, the stored login data and cached profile are wiped,
        // so any login started here begins from an empty session.
        getApp().getLoginPre().clean();
        getApp().getMeUserPre().clean();
        loginView.setBackground(PictureUtil.readDrawable(this,R.drawable.login_image_bg));
        weChatLoginReq=new WeChatLoginReq(this,this);
        welcomeActivity= ActivityContext.get(WelcomeActivity.class);

    }

    @Override
    protected void onResume() {
        super.onResume();
        prompt.setText("");

        // The flag is set back to true before the dialog shows, so the offline notice appears only
        // once. On that resume no stored WeChat code is sent.
        if (!getApp().getConfig().getKickPeople()){//判断之前是否被挤下线
            getApp().getConfig().setKickPeople(true);
            ErrorDialog.showErrorDialog(this,"温馨提示","您已经掉线，请重新登录。","","知道了",null);
        }else{
            // This runs on every resume. The stored WeChat code is reset to "" in the
            // WeChatLoginReq.HASH_CODE branch once a binding result arrives.
            if(StringUtils.hasContent(getApp().getWechatLoginCode())){
                weChatLoginReq.weChatLoginSns(getApp().getWechatLoginCode());
            }else{
                // With no WeChat code waiting, this closes the loading dialog that the WeChat
                // button opened before handing off to WeChat.
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.edit_phone:
            case R.id.edit_passsword:
                prompt.setText("");
                break;
            case R.id.forget_password://忘记密码
                intentUtils.startActivityLeft(this,new Intent(this,ForgetPasswordActivity.class));
                break;
            case R.id.back:
                finishRight();
                break;
            case R.id.edit_close:
                editPhone.setText("");
                break;
            case R.id.butt_login://登录
                // The number is checked before the password. The first failure writes its message
                // to prompt and returns without sending any request.
                phone=editPhone.getText().toString();
                String password=editPasssword.getText().toString();
                if(!StringUtils.isMobileNO(phone)){
                    prompt.setText("请输入正确的手机号码!");
                    return;
                }if(!StringUtils.hasContent(password)){
                    prompt.setText("请输入您的密码!");
                    return;
                }
                loadingDialog.show();
                // The parsed reply comes back in onParseSuccess under LoginRequest.HASH_CODE.
                new LoginRequest(this,this,phone,password);

                break;
            case R.id.login_wechat:
                loadingDialog.show();
                WeChatUtils.weChatLogin(this);
                break;
            case R.id.login_registered://立即注册
                initActivity(RegisteredActivity.class);
                break;
        }
    }
    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        super.onFailSession(errorInfo,failCode,id,callBackData);
    }

    @Override
    public void onParseSuccess(Object result, int id, Object callBackData) {
        super.onParseSuccess(result,id,callBackData);
        switch (id){

            // Password and WeChat logins share this step. Login data must be saved before
            // MeRequest goes out, because MeRequest takes the userId from this same response.
            case WxLoginRequest.HASH_CODE:
            case LoginRequest.HASH_CODE:
                if(loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                LoginVo loginVo=(LoginVo)result;
                getApp().getLoginPre().setAccount(phone);
                getApp().getLoginPre().saveLoginVo(loginVo.getData());
                startService(new Intent(this,ImLoginService.class));
                startService(new Intent(this,ConfigService.class));
                new MeRequest(this,this,loginVo.getData().getUserId());
                break;
            // This is the final login step. It saves the profile, sets isLogin, finishes the
            // welcome screen if it is alive, opens MainActivity only when none is running, and
            // then leaves this screen.
            case MeRequest.HASH_CODE:
                BaseVo<MyPersonalInfoResp> personalInfo=(BaseVo)result;
                loadingDialog.dismiss();
                getApp().getMeUserPre().saveMeUser(personalInfo.getData());
                getApp().getConfig().setIsLogin(true);

                if (welcomeActivity!=null)
                    welcomeActivity.finishRight();

                MainActivity mainActivity=ActivityContext.get(MainActivity.class);
                if (mainActivity==null)
                    initActivity(MainActivity.class);

                finishRight();
                break;
            // The stored code is cleared before leaving, so the next onResume does not send it
            // again. The raw JSON string is passed unchanged to the phone-binding screen.
            case WeChatLoginReq.HASH_CODE:
                loadingDialog.dismiss();
                getApp().setWechatLoginCode("");
                String wcJson=(String)result;
                BindingPhoneActivity.startBindingPhoneActivity(this,wcJson);
                finishRight();
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button is visible only while the phone field holds text, and it hides again
        // when the field is emptied, including by the clear button itself.
        if(StringUtils.hasContent(s.toString())){
            editClose.setVisibility(View.VISIBLE);
        }else{
            editClose.setVisibility(View.GONE);
        }
    }

    /**
     * Guards actions that need a logged-in user. It returns true when logged in; otherwise it
     * shows a toast, opens this screen and returns false, so callers should stop on false.
     */
    public static boolean whetherLoginActivity(Context context) {
        boolean isLogin=false;
        if (!FriendApplication.getInstance().isLogin()) {
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            IntentUtils.getIntentUtils().startActivityLeft(context,new Intent(context,LoginActivity.class));
        } else {
            isLogin=true;
        }
        return isLogin;
    }

}
