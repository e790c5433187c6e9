/*
 * Runs the first registration step, which proves ownership of a phone number with an SMS code.
 * Tapping send validates the number and shows a confirmation dialog. Confirming calls onError,
 * which sends PhoneCodeRequest. On success, a Timer counts down once per second and posts each
 * tick to mHandler, which keeps the resend button disabled until the count reaches zero. Tapping
 * complete sends VerifyCodeRequest; a true result stores the phone and code in the app-wide
 * registration request and opens the password step. The WeChat login and profile-loading cases
 * repeat those of the login screen.
 */
package com.velsalor.friendsplus.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.frame.activity.inject.utils.ActivityContext;
import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.entity.json.LoginVo;
import com.velsalor.friendsplus.pay.wechat.WeChatUtils;
import com.velsalor.friendsplus.request.user.MeRequest;
import com.velsalor.friendsplus.request.user.PhoneCodeRequest;
import com.velsalor.friendsplus.request.user.VerifyCodeRequest;
import com.velsalor.friendsplus.request.wechat.WeChatLoginReq;
import com.velsalor.friendsplus.service.ConfigService;
import com.velsalor.friendsplus.service.ImLoginService;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.PictureUtil;
import com.velsalor.friendsplus.utils.SettingsUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.velsalor.protocol.vo.user.user.MyPersonalInfoResp;
import com.velsalor.friendsplus.request.wechat.WxLoginRequest;

public class RegisteredActivity extends BaseActivity implements View.OnClickListener, ErrorDialog.OnErrorListent,TextWatcher {

    private EditText editCode,editPhone;
    private Button sendCode;
    private View registeredView;
    private TextView prompt;
    private ImageView editClose;
    /**
     * Holds the seconds left in the resend countdown. The Timer thread decrements it and mHandler
     * reads it on the main thread.
     */
    private int number;
    private Timer timer;
    private String phone,code;
    private ErrorDialog errorDialog;
    /**
     * Holds the confirmation dialog's title and button texts. The content entry is rewritten with
     * the current number on every send tap.
     */
    private Map<String,String> map;
    private WeChatLoginReq weChatLoginReq;
    /**
     * Turns each background Timer tick into a button update on the main thread. Worked example:
     * number starts at 61, and the first tick at delay 0 makes it 60, shown as "60秒后可重发". Sixty
     * seconds later it reaches 0, so the timer is cancelled and the button is re-enabled.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(number==0){
                timer.cancel();
                sendCode.setText("重发验证码");
                sendCode.setClickable(true);
                sendCode.setBackgroundResource(R.drawable.btn_registeres_code);
            }else{
                sendCode.setText(""+number+"秒后可重发");
                if(sendCode.isClickable()){
                    sendCode.setClickable(false);
                    sendCode.setBackgroundResource(R.drawable.btn_registeres_code_gray);
                }
            }

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsUtils.titleTransparent(this);//设置状态栏为透明
        setContentView(R.layout.activity_registered);
        init();
    }
    private void init(){
        registeredView=findViewById(R.id.registered_view);
        editCode=(EditText)findViewById(R.id.edit_code);
        editPhone=(EditText)findViewById(R.id.edit_phone);
        editClose=(ImageView)findViewById(R.id.edit_close);
        sendCode=(Button)findViewById(R.id.send_code);
        prompt=(TextView)findViewById(R.id.prompt);
        editClose.setOnClickListener(this);
        editPhone.addTextChangedListener(this);
        editCode.setOnClickListener(this);
        editPhone.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);//返回
        findViewById(R.id.login_wechat).setOnClickListener(this);//微信登录

        registeredView.setBackground(PictureUtil.readDrawable(this, R.drawable.login_image_bg));
        weChatLoginReq=new WeChatLoginReq(this,this);
        map=new HashMap<>();
        map.put("title","确认手机号码");
        map.put("save","确定");
        map.put("clean","取消");
    }

    @Override
    protected void onResume() {
        super.onResume();
        prompt.setText("");
        if(StringUtils.hasContent(getApp().getWechatLoginCode())){
            weChatLoginReq.weChatLoginSns(getApp().getWechatLoginCode());
        }else{
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if(timer!=null){
            timer.cancel();
        }
        // The timer is cancelled first so no new ticks are queued. Already queued messages are
        // then removed so the handler does not touch this activity's views after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.edit_phone:
            case R.id.edit_code:
                prompt.setText("");
                break;
            case R.id.back:
                finishRight();
                break;
            case R.id.edit_close:
                editPhone.setText("");
                prompt.setText("");
                break;
            case R.id.send_code://发送验证码
                // No code is sent here; the request goes out only after the user confirms the
                // dialog, through onError.
                phone =editPhone.getText().toString();
                if(!StringUtils.isMobileNO(phone)){
                    prompt.setText("手机号码不正确");
                    return;
                }else{
                    map.put("content","我们将发送验证码到这个号码：+86 "+ phone);
                    errorDialog=new ErrorDialog(this,map,this);
                    errorDialog.show();
                }
                break;
            case R.id.complete:
                // The phone is checked before the code, and each failure shows its message in
                // prompt without sending anything.
                phone =editPhone.getText().toString();
                if(!StringUtils.isMobileNO(phone)){
                    prompt.setText("手机号码不正确");
                    return;
                }
                code=editCode.getText().toString();
                if(!StringUtils.hasContent(code)){
                    prompt.setText("请输入验证码");
                    return;
                }else{
                    loadingDialog.show();
                    new VerifyCodeRequest(this,this,code, phone);
                }
                break;
            case R.id.login_wechat:
                loadingDialog.show();
                WeChatUtils.weChatLogin(this);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object result, int id, Object callBackData) {
        super.onParseSuccess(result,id,callBackData);
        switch (id){
            case PhoneCodeRequest.HASH_CODE:
                loadingDialog.dismiss();
                // A new Timer with number reset to 61 starts each time a code is sent
                // successfully.
                timer=new Timer();
                number=61;
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        number--;
                        mHandler.sendEmptyMessage(1);
                    }
                },0,1000);
                break;
            case VerifyCodeRequest.HASH_CODE:
                // On a true result, the phone and code are stored in the app-held registration
                // request for the later steps. Integer.valueOf requires the code to be all digits.
                Boolean isSuccess=(Boolean)result;
                if(isSuccess) {
                    loadingDialog.dismiss();
                    getApp().getLoginPre().setAccount(phone);
                    getApp().getRegisterLastReq().setPhone(phone);
                    getApp().getRegisterLastReq().setPcode(Integer.valueOf(code));
                    initActivity(RegisteredPasswordActivity.class);
                }
                break;
            // Clears the stored WeChat code so onResume does not send it again, then passes the
            // raw JSON to the binding screen.
            case WeChatLoginReq.HASH_CODE:
                loadingDialog.dismiss();
                getApp().setWechatLoginCode("");
                String wcJson=(String)result;
                BindingPhoneActivity.startBindingPhoneActivity(this,wcJson);
                finishRight();
                break;
            // Saves the WeChat login data, starts the IM and config services, then requests the
            // profile with this response's userId.
            case WxLoginRequest.HASH_CODE:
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
            // Saves the profile and marks the app as logged in. It closes the welcome screen if it
            // is alive, opens MainActivity only when none is running, and then finishes.
            case MeRequest.HASH_CODE:
                BaseVo<MyPersonalInfoResp> personalInfo=(BaseVo)result;
                loadingDialog.dismiss();
                getApp().getMeUserPre().saveMeUser(personalInfo.getData());
                getApp().getConfig().setIsLogin(true);

                WelcomeActivity welcomeActivity= ActivityContext.get(WelcomeActivity.class);
                if (welcomeActivity!=null)
                    welcomeActivity.finishRight();

                MainActivity mainActivity=ActivityContext.get(MainActivity.class);
                if (mainActivity==null)
                    initActivity(MainActivity.class);

                finishRight();
                break;
        }
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        // Every failure closes the loading dialog. Code 6001 on the send request and code 6003 on
        // the verify request get fixed messages; any other failure shows the server's errorInfo.
        loadingDialog.dismiss();
        switch (id){
            case PhoneCodeRequest.HASH_CODE:
                if(failCode==6001)
                    errorInfo="手机号码被注册";
                break;

            case VerifyCodeRequest.HASH_CODE:
                if(failCode==6003){
                    errorInfo="验证码校验失败";
                }
                break;
        }
        prompt.setText(errorInfo);
    }

    @Override
    public void onError() {
        loadingDialog.show();
        new PhoneCodeRequest(this,this, phone ,1);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button is shown only while the phone field has text.
        if(StringUtils.hasContent(s.toString())){
            editClose.setVisibility(View.VISIBLE);
        }else{
            editClose.setVisibility(View.GONE);
        }
    }
}
