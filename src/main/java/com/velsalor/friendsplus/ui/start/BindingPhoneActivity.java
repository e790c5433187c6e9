/*
 * Binds a phone number to the account named by the userInfo extra, then logs the user in. The user
 * asks for a code and confirms the number in an ErrorDialog, whose onError callback sends
 * PhoneCodeRequest. On success a Timer counts down on its own thread and posts to mHandler, which
 * redraws the code button on the main thread; number is shared by both. Submitting sends
 * BindAccountRequest, whose reply stores login data, starts the services and chains a MeRequest;
 * only that last reply opens MainActivity.
 */
package com.velsalor.friendsplus.ui.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.frame.activity.inject.utils.ActivityContext;
import com.frame.futil.IntentUtils;
import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.entity.json.LoginVo;
import com.velsalor.friendsplus.request.user.MeRequest;
import com.velsalor.friendsplus.request.user.PhoneCodeRequest;
import com.velsalor.friendsplus.request.wechat.BindAccountRequest;
import com.velsalor.friendsplus.service.ConfigService;
import com.velsalor.friendsplus.service.ImLoginService;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.velsalor.protocol.vo.user.user.MyPersonalInfoResp;

public class BindingPhoneActivity extends BaseActivity implements View.OnClickListener,ErrorDialog.OnErrorListent{
    private EditText editPhone;
    private EditText editCode;
    private ImageView imageClose;
    private Button btnCode;
    private TextView textPrompt;
    private Timer timer;
    private String phone;
    private String code;
    private int number;
    private Map<String,String> map;
    private ErrorDialog errorDialog;
    private String userInfo;
    /**
     * The info string travels as the userInfo extra, which init reads back and sendNext forwards
     * unchanged to BindAccountRequest.
     */
    public static void startBindingPhoneActivity(Context c,String info){
        Intent intent = new Intent(c,BindingPhoneActivity.class);
        intent.putExtra("userInfo",info);
        IntentUtils.getIntentUtils().startActivityLeft(c,intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);
        init();
    }
    /**
     * Only image_close is given this activity as click listener here. The map holds the confirm
     * dialog's title and button labels; the phone-specific content entry is added on each code
     * request.
     */
    private void init(){
       editPhone = (EditText)findViewById(R.id.edit_phone);
        editCode = (EditText)findViewById(R.id.edit_code);
        imageClose = (ImageView)findViewById(R.id.image_close);
        btnCode = (Button)findViewById(R.id.btn_code);
        textPrompt = (TextView)findViewById(R.id.text_prompt);
        findViewById(R.id.image_close).setOnClickListener(this);
        userInfo = getIntent().getStringExtra("userInfo");
        map = new HashMap<>();
        map.put("title","确认手机号码");
        map.put("save","确定");
        map.put("clean","取消");
    }
    /**
     * Starts at 61 because the first tick runs at once (delay 0) and decrements before posting, so
     * the button first shows 60 and reaches 0 after 60 more one-second ticks. The task only
     * touches number and leaves view changes to mHandler.
     */
    private void codeTimer(){
        number = 61;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                number--;
                mHandler.sendEmptyMessage(0);
            }
        },0,1000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.image_close:
                editPhone.setText("");
                break;
            case R.id.btn_code:
                phone = editPhone.getText().toString();
                if(!StringUtils.isMobileNO(phone)){
                    textPrompt.setText("手机号码不正确");
                }else{
                    // Overwritten each time, so the dialog shows the number just typed, prefixed
                    // with +86.
                    map.put("content",("我们将发送验证码到这个号码：+86 "+phone));
                    errorDialog = new ErrorDialog(this,map,this);
                    errorDialog.show();
                }
                break;
            case R.id.btn_next:
                sendNext();
                break;
        }
    }
    /**
     * Stops at the first failure, phone format then a non-empty code, and writes it to textPrompt.
     * The loading dialog shown here is dismissed only by the MeRequest reply, not the bind reply.
     */
    private void sendNext(){
        phone = editPhone.getText().toString();
        if(!StringUtils.isMobileNO(phone)){
            textPrompt.setText("手机号码不正确");
        }else {
            code = editCode.getText().toString();
            if(!StringUtils.hasContent(code)){
                textPrompt.setText("请输入验证码");
            }else {
                loadingDialog.show();
                new BindAccountRequest(this,this,phone,code,userInfo);
            }
        }
    }
    /**
     * Built as a field on the main thread, so it runs the UI updates that the timer thread posts.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    if (number == 0) {
                        timer.cancel();
                        btnCode.setText("重发验证码");
                        btnCode.setClickable(true);
                        btnCode.setTextColor(getResources().getColor(R.color.c999999));
                        btnCode.setBackgroundResource(R.drawable.btn_binding_code);
                    } else {
                        btnCode.setText(number + "秒后可重发");
                        // The clickable check limits the color, clickable and background change to
                        // the first tick; later ticks only rewrite the seconds.
                        if (btnCode.isClickable()){
                            btnCode.setTextColor(getResources().getColor(R.color.white));
                            btnCode.setClickable(false);
                            btnCode.setBackgroundResource(R.drawable.btn_registered_code);
                        }
                    }
                    break;
            }

        }

    };

    @Override
    public void onParseSuccess(Object value, int id, Object callBackData) {
        switch (id){
            case PhoneCodeRequest.HASH_CODE:
                loadingDialog.dismiss();
                codeTimer();
                break;
            case BindAccountRequest.HASH_CODE:
                //登录
                LoginVo loginVo = (LoginVo)value;
                getApp().getLoginPre().setAccount(phone);
                getApp().getLoginPre().saveLoginVo(loginVo.getData());
                startService(new Intent(this, ImLoginService.class));
                startService(new Intent(this, ConfigService.class));
                new MeRequest(this, this, loginVo.getData().getUserId());
                break;
            case MeRequest.HASH_CODE:
                //主页
                BaseVo<MyPersonalInfoResp> myPersonalInfoRespBaseVo = (BaseVo<MyPersonalInfoResp>)value;
                loadingDialog.dismiss();
                getApp().getMeUserPre().saveMeUser(myPersonalInfoRespBaseVo.getData());
                getApp().getConfig().setIsLogin(true);
                WelcomeActivity weclcomeActivity = (WelcomeActivity)ActivityContext.get(WelcomeActivity.class);
                if(weclcomeActivity != null){
                    weclcomeActivity.finishRight();
                }
                initActivity(MainActivity.class);
                finishRight();
                break;
        }

        // The base handler runs for every id, including ones this switch ignores.
        super.onParseSuccess(value, id, callBackData);
    }


    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        super.onFailSession(errorInfo, failCode, id, callBackData);
        System.out.println("errorInfo:"+errorInfo);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and clearing queued messages keeps ticks off the button after
        // destruction; timer is null if no code was sent.
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onError() {
        //获取验证码
        loadingDialog.show();
        // Sends the code for the number validated in onClick; the last argument is 0 here and 3 on
        // the password reset screen.
        new PhoneCodeRequest(this,this,phone,0);
    }
}
