/*
 * Resets a password by phone. The user requests a code and confirms the number in an ErrorDialog,
 * whose onError callback sends PhoneCodeRequest; the code, new password and repeat then go out as
 * ForgetPassworeRequest. A successful code reply starts a Timer that decrements number each second
 * on its own thread and posts to mHandler, which updates the code button on the main thread.
 * Errors go to prompt or a toast, and prompt is cleared on resume and when any input is clicked.
 */
package com.velsalor.friendsplus.ui.start;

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

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.request.user.ForgetPassworeRequest;
import com.velsalor.friendsplus.request.user.PhoneCodeRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.PictureUtil;
import com.velsalor.friendsplus.utils.SettingsUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import com.velsalor.friendsplus.request.user.RegisterPrevRequest;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener,ErrorDialog.OnErrorListent
        ,TextWatcher{
    private EditText editPhone;
    private EditText editCode;
    private EditText editPassword;
    private EditText editRepeat;
    private Button sendCode;
    private Timer timer;
    private int number;
    private TextView prompt;
    private Map<String,String> map;
    private ErrorDialog errorDialog;
    private String phone;
    private ImageView editClose;
    private View forgetView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsUtils.titleTransparent(this);
        setContentView(R.layout.activity_forget_password);
        init();
    }
    private void  init(){
        forgetView = findViewById(R.id.forget_view);
        editCode = (EditText)findViewById(R.id.edit_code);
        editPhone = (EditText)findViewById(R.id.edit_phone);
        editPassword = (EditText)findViewById(R.id.edit_password);
        editRepeat = (EditText)findViewById(R.id.edit_repeat);
        sendCode = (Button)findViewById(R.id.btn_code);
        prompt = (TextView)findViewById(R.id.prompt);
        editClose = (ImageView)findViewById(R.id.edit_close);
        // The watcher only acts in afterTextChanged, showing the clear icon while the phone field
        // has text and hiding it when empty.
        editPhone.addTextChangedListener(this);
        editCode.setOnClickListener(this);editPhone.setOnClickListener(this);
        editPassword.setOnClickListener(this);editRepeat.setOnClickListener(this);
        findViewById(R.id.complete).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        // Labels for the confirm dialog; the content line is filled per request in onClick.
        map = new HashMap<>();
        map.put("title","确认手机号码");
        map.put("save","确定");
        map.put("clean","取消");
        forgetView.setBackground(PictureUtil.readDrawable(this, R.drawable.login_image_bg));
    }

    @Override
    protected void onResume() {
        super.onResume();
        prompt.setText("");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.edit_phone:
            case R.id.edit_code:
            case R.id.edit_password:
            case R.id.edit_repeat:
                prompt.setText("");
                break;
            case R.id.btn_code:
                phone = editPhone.getText().toString();
             if(!StringUtils.isMobileNO(phone)){
                 prompt.setText("手机号码不正确");
             } else {
                 map.put("content",("我们将发送验证码到这个号码：+86 "+phone));
                 errorDialog = new ErrorDialog(this,map,this);
                 errorDialog.show();
             }
                break;
            case R.id.back:
                finishRight();
                break;
            case R.id.edit_close:
                editPhone.setText("");
                break;
            case R.id.complete:
                forgetPassword();
                break;
        }
    }
    /**
     * Checks stop at the first failure: valid phone, non-empty code, password of 6 to 15
     * characters inclusive, then a repeat that is non-empty, at least 6 long and equal to the
     * password. A 5-character password, for example, fails before the repeat is read.
     */
    private void forgetPassword(){
        phone = editPhone.getText().toString();
        if(!StringUtils.isMobileNO(phone)){
            prompt.setText("手机号码不正确");
        }else {
            String code = editCode.getText().toString();
            if(!StringUtils.hasContent(code)){
                prompt.setText("请输入您的验证码");
            } else {
                String password = editPassword.getText().toString();
                if(!(password.length() >= 6) || !(password.length() <= 15)){
                    prompt.setText("请输入6-15位长度的数字或字母密码！");
                } else {
                    String repeat = editRepeat.getText().toString();
                    if(!StringUtils.hasContent(repeat) || repeat.length() < 6 || !repeat.equals(password)){
                        prompt.setText("2次输入密码不一致");
                    }else {
                        loadingDialog.show();
                    // The loading dialog shown here is dismissed in onParseSuccess or
                    // onFailSession.
                    new ForgetPassworeRequest(this,this,phone,code,password,repeat);
                    }
                }
            }
        }
    }
    @Override
    public void onError() {
        loadingDialog.show();
        // Runs from the confirm dialog after onClick validated the phone; the last argument is 3
        // here and 0 on the binding screen.
        new PhoneCodeRequest(this,this,phone,3);
    }

    @Override
    public void onParseSuccess(Object value, int id, Object callBackData) {
        // Dismissed for every reply, including the code request.
        loadingDialog.dismiss();
        switch (id){
            case PhoneCodeRequest.HASH_CODE:
                // Starts at 61 with an immediate first tick, so the button shows 60 down to 1 and
                // resets after 60 seconds; mHandler ignores the message's what value.
                timer = new Timer();
                number = 61;
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        number--;
                        mHandler.sendEmptyMessage(1);
                    }
                },0,1000);
                break;
            default:
                // Any other reply is taken as the reset result; the success toast shows before the
                // check, and the screen closes only when the result is true.
                Boolean result = (Boolean)value;
                showShortTost("找回密码成功");
                if(result == true){
                    finishRight();
                }
                break;
        }
        super.onParseSuccess(value, id, callBackData);
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        loadingDialog.dismiss();
        // failCode 6001 gets a fixed message chosen by which request failed; other codes keep the
        // server's errorInfo, which is then toasted and passed to the base handler.
        switch (id){
            case PhoneCodeRequest.HASH_CODE:
                if(failCode == 6001){//手机号码被注册
                    errorInfo="手机号码被注册";
                }
                break;
            case RegisterPrevRequest.HASH_CODE:
                if(failCode == 6001){
                    errorInfo="验证码校验失败";
                }
                break;
        }
        showShortTost(errorInfo);
        super.onFailSession(errorInfo, failCode, id, callBackData);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and drops queued ticks so none arrive after destruction; timer is
        // null until a code has been sent.
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if(StringUtils.hasContent(editable.toString())){
            editClose.setVisibility(View.VISIBLE);
        }else {
            editClose.setVisibility(View.GONE);
        }
    }

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Zero ends the countdown and restores the clickable resend button; otherwise the
            // label shows the seconds left, and the clickable check limits the disable and gray
            // background to the first tick.
            if (number == 0) {
                timer.cancel();
                sendCode.setText("重发验证码");
                sendCode.setClickable(true);
                sendCode.setBackgroundResource(R.drawable.btn_registeres_code);
            } else {
                sendCode.setText(number + "秒后可重发");
                if (sendCode.isClickable()){
                    sendCode.setClickable(false);
                    sendCode.setBackgroundResource(R.drawable.btn_registeres_code_gray);
                }
            }
        }

    };
}
