package com.velsalor.friendsplus.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RadioGroup;

import com.frame.activity.inject.utils.OnOpenUtil;
import com.frame.view.TabButton;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.UpgradeDialog;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.ClientVersionCheckRequest;
import com.velsalor.friendsplus.service.ConfigService;
import com.velsalor.friendsplus.service.ImLoginService;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.ui.frament.HomePageFrament;
import com.velsalor.friendsplus.ui.frament.HousingFrament;
import com.velsalor.friendsplus.ui.frament.MeFrament;
import com.velsalor.friendsplus.ui.frament.MessagesFrament;
import com.velsalor.friendsplus.ui.frament.SearchFrament;
import com.velsalor.friendsplus.ui.housing.ReleaseMenuActivity;
import com.velsalor.friendsplus.ui.start.LoginActivity;

import me.velsalor.protocol.vo.basic.ClientVersionCheckResp;
import me.velsalor.protocol.vo.common.VersionInfoData;

/**
 * 主页面：首页、发现、寻找、消息、我的，中间按钮发布
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * 本地广播的action，broadcastCode 发送
     */
    public static final String TAG = MainActivity.class.getName();

    private static final int TAB_HOUSING = 1;
    private static final int TAB_MESSAGES = 3;

    private TabButton[] tabButtons;
    private Fragment[] fragments = new Fragment[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabButtons = new TabButton[]{
                (TabButton) findViewById(R.id.tab_home),
                (TabButton) findViewById(R.id.tab_housing),
                (TabButton) findViewById(R.id.tab_search),
                (TabButton) findViewById(R.id.tab_messages),
                (TabButton) findViewById(R.id.tab_me)};
        // 恢复时沿用已有的fragment
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        ((RadioGroup) findViewById(R.id.main_tabs)).setOnCheckedChangeListener(this);
        findViewById(R.id.tab_release).setOnClickListener(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(TAG));
        tabButtons[0].setChecked(true);

        // 已登录时连接聊天、取消息数
        if (getApp().isLogin()) {
            startService(new Intent(this, ImLoginService.class));
            startService(new Intent(this, ConfigService.class));
        }
        // 检查新版本
        new ClientVersionCheckRequest(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        messageRefresh();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < tabButtons.length; i++) {
            if (tabButtons[i].getId() == checkedId) {
                showTab(i);
            }
        }
    }

    /**
     * 显示第index个页面：第一次打开时加入（加入后调用onOpen），再次打开时调用onOpen
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabButtons[i].setTextColor(i == index ? 0xFF3A94EC : 0xFF555555);
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.main_content, fragments[index], "tab" + index);
            transaction.commitAllowingStateLoss();
        } else {
            transaction.show(fragments[index]);
            transaction.commitAllowingStateLoss();
            OnOpenUtil.init(fragments[index]);
        }
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new HousingFrament();
            case 2:
                return new SearchFrament();
            case 3:
                return new MessagesFrament();
            case 4:
                return new MeFrament();
            default:
                return new HomePageFrament();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 发布
            case R.id.tab_release:
                if (LoginActivity.whetherLoginActivity(this)) {
                    startActivityShortBottom(new Intent(this, ReleaseMenuActivity.class));
                }
                break;
        }
    }

    /**
     * 刷新消息数（通知和好友消息）
     */
    public void messageRefresh() {
        tabButtons[TAB_MESSAGES].setCount(getApp().getAccountNum() + getApp().getFriendsNum());
        MessagesFrament messagesFrament = (MessagesFrament) fragments[TAB_MESSAGES];
        if (messagesFrament != null && messagesFrament.getView() != null) {
            messagesFrament.refreshPush();
        }
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        switch (id) {
            case ClientVersionCheckRequest.HASH_CODE:
                BaseVo<ClientVersionCheckResp> versionVo = (BaseVo<ClientVersionCheckResp>) o;
                // 1 可以关闭的升级，2 强制升级，其他不用升级
                if (versionVo != null && versionVo.getData() != null && versionVo.getData().getVersionInfo() != null) {
                    VersionInfoData versionInfoData = versionVo.getData().getVersionInfo();
                    if (versionInfoData.getUpdateStyle() == 1 || versionInfoData.getUpdateStyle() == 2) {
                        new UpgradeDialog(this).show(versionInfoData);
                    }
                }
                break;
        }
    }

    /**
     * 通知主页面：589825 去发现好房子，36866 通知已读，36867 聊天结束
     */
    public static void broadcastCode(Context c, int code) {
        Intent intent = new Intent(TAG).putExtra("key_code", code);
        LocalBroadcastManager.getInstance(c).sendBroadcast(intent);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getIntExtra("key_code", -1)) {
                case 589825:
                    tabButtons[TAB_HOUSING].setChecked(true);
                    break;
                case 36866:
                case 36867:
                    messageRefresh();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
