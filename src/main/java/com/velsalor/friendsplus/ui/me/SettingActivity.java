/*
 * Shows the settings screen, with the app version, the size of the app's cache folder and entry
 * rows for profile editing, password change, complaints, the usage agreement, the about page and
 * FAQ. Every row routes through the one onClick dispatcher. Clearing the cache is a three-step
 * handoff. The main thread shows the loading dialog, a worker thread deletes and recreates the
 * folder, and a main-thread Handler then dismisses the dialog and updates the label. The
 * mDestroyed flag, together with onDestroy, stops that handler from touching views after the
 * activity is gone.
 */
package com.velsalor.friendsplus.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.frame.futil.FileUtil;
import com.frame.futil.VersionUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.AppUtils;
import com.velsalor.friendsplus.app.ServiceApi;
import com.velsalor.friendsplus.dialog.ComplaintsDailog;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.me.MeLiat;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener{
    //版本名
    private MeLiat version;
    //清除缓存
    private MeLiat cleanCatch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        init();
    }

    /**
     * Views must be looked up after setContentView in onCreate, otherwise findViewById returns
     * null. The cache size is measured once here and is not refreshed until a clear finishes.
     */
    private void init(){
        version=(MeLiat)findViewById(R.id.version);
        cleanCatch=(MeLiat)findViewById(R.id.clean_catch);

        //设置版本信息
        version.setContent(VersionUtil.getVersionName(this));
        //获取缓存
        long m_size = Utils.getFileSize(getApp().getFolder());
        // The number is whatever Utils.getFileSize returns for the app folder, with " M" appended,
        // so a result of 3 shows as "3 M".
        cleanCatch.setContent(m_size + " M", R.color.cFEE05E,R.color.c5C5C5C,15);

        //查看个人资料
        findViewById(R.id.setting_me).setOnClickListener(this);
        //投诉与建议
        findViewById(R.id.complaints).setOnClickListener(this);
        //修改登录密码
        findViewById(R.id.edit_password).setOnClickListener(this);
        //朋友家使用协议
        findViewById(R.id.setting_protocol).setOnClickListener(this);
        //了解朋友家
        findViewById(R.id.setteing_understand).setOnClickListener(this);
        //常见问题
        findViewById(R.id.setting_problem).setOnClickListener(this);
        //清除缓存
        cleanCatch.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Each row registered in init maps to one case here. An id with no case does nothing.
        switch (view.getId()){
            //修改密码
            case R.id.edit_password:
                initActivity(EditPasswordActivity.class);
                break;
            //查看个人资料
            case R.id.setting_me:
                /**编辑个人资料*/
                startActivityLeft(new Intent(this,MeEditActivity.class));
                break;
            //清除缓存
            case R.id.clean_catch:
                cleanCatch();
                break;
            //朋友家使用协议
            case R.id.setting_protocol:
                // The three web pages share WebActivity.startWebActivity and differ only in the
                // title and the ServiceApi id they pass.
                WebActivity.startWebActivity(this,"朋友家使用协议", ServiceApi.INDEX_ID_1);
                break;
            //了解朋友家
            case R.id.setteing_understand:
                WebActivity.startWebActivity(this,"了解朋友家",ServiceApi.INDEX_ID_9);
                break;
            //投诉建议
            case R.id.complaints:
                /**投诉建议*/
                new ComplaintsDailog(this).show();
                break;
            //常见问题
            case R.id.setting_problem:
                WebActivity.startWebActivity(this,"常见问题",ServiceApi.INDEX_ID_5);
                break;
            //退出登录
            case R.id.login_out:
                AppUtils.loginOut(this);
                break;
        }
    }

    /**
     * 清除缓存
     */
    private void cleanCatch(){
        // The dialog is shown on the main thread before the worker starts. It is dismissed only by
        // the Handler's message 0.
        loadingDialog.show();
        new Thread(){
            @Override
            public void run() {
                // File deletion runs off the main thread so the UI stays responsive. initFolder
                // runs after the delete so the folder exists again for later writes.
                FileUtil.deleteFile(getApp().getFolder());
                getApp().initFolder();
                // Message 0 is the only what value handleMessage acts on.
                mHandler.sendEmptyMessage(0);
            }
        }.start();
    }

    /**
     * The Handler is created during field initialisation on the main thread, so its messages run
     * there and may safely update views.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The worker can finish after the screen is destroyed, so this check skips the dialog
            // and view updates in that case.
            if (mDestroyed) {
                return;
            }
            switch (msg.what){
                case 0:
                    loadingDialog.dismiss();
                    // The label is set straight to "0 M" instead of measuring the freshly
                    // recreated folder again.
                    cleanCatch.setContent("0 M",R.color.cFEE05E,R.color.c5C5C5C,0);
                    showShortTost("清除成功");
                    break;
            }
        }
    };

    //页面是否已销毁
    private boolean mDestroyed;

    @Override
    protected void onDestroy() {
        // The flag is set first because the worker may post its message after
        // removeCallbacksAndMessages has run. Clearing the queue only drops messages that are
        // already pending.
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
