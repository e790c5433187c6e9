/*
 * Friends hub showing counts of first-, second- and third-degree friends plus the user's
 * invitation code, with entries to phone contacts, sharing and friend management. Counts are drawn
 * first from the cached value in getApp().getMeUserPre(), then refreshed by FriendsNumRequest. A
 * successful reply with data overwrites the cache and redraws. Both success and failure end the
 * pull-to-refresh state. The three friend rows open ManageFriendsActivity with a "code" extra of
 * 0, 1 or 2.
 */
package com.velsalor.friendsplus.ui.friends;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.frame.view.pullview.PullScrollView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.entity.json.FriendsNumVo;
import com.velsalor.friendsplus.request.friends.FriendsNumRequest;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.window.SharePopupWidow;

public class FriendsActivity extends BaseRefresActivity implements View.OnClickListener {

    private PullScrollView pullScrollView;
    private TextView friends1;
    private TextView friends2;
    private TextView friends3;
    private TextView code;

    /**
     * One intent is reused across clicks. intentManag overwrites its "code" extra before each
     * start, so the last row tapped wins.
     */
    private Intent intent;

    private FriendsNumRequest friendsNumRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends);
        init();
    }

    private void init() {
        findViewById(R.id.phone).setOnClickListener(this);
        findViewById(R.id.wechat).setOnClickListener(this);
        findViewById(R.id.one_friends).setOnClickListener(this);
        findViewById(R.id.two_friends).setOnClickListener(this);
        findViewById(R.id.three_friends).setOnClickListener(this);
        friends1 = (TextView) findViewById(R.id.friends_1);
        friends2 = (TextView) findViewById(R.id.friends_2);
        friends3 = (TextView) findViewById(R.id.friends_3);
        code = (TextView) findViewById(R.id.code);
        pullScrollView = (PullScrollView) findViewById(R.id.pull_scroll);
        pullScrollView.setOnRefreshListener(this);
        // Draws cached counts at once, so the labels are filled before the network reply arrives.
        initFriends(getApp().getMeUserPre().getFriendsNum());
        // Built once with the logged-in user id and -1. onRefresh restarts it through
        // startRequest.
        friendsNumRequest = new FriendsNumRequest(this, this, getApp().getLoginPre().getUserId(), -1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        friendsNumRequest.startRequest();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone:
                // The contacts screen opens only when checkPermission returns true for
                // READ_CONTACTS.
                if (Utils.checkPermission(this, android.Manifest.permission.READ_CONTACTS, "请您开启获取联系人权限")) {
                    startActivityLeft(new Intent(this, LinkmanActivity.class));
                }
                break;
            case R.id.one_friends:
                intentManag(0);
                break;
            case R.id.two_friends:
                intentManag(1);
                break;
            case R.id.three_friends:
                intentManag(2);
                break;
            case R.id.wechat:
                // Opens the share popup at the bottom in its FRIEND mode.
                new SharePopupWidow(this).showAtBottom(this, SharePopupWidow.ShareEnum.FRIEND);
                break;
        }
    }

    private void intentManag(int code) {
        if (intent == null) {
            intent = new Intent(this, ManageFriendsActivity.class);
        }
        intent.putExtra("code", code);
        startActivityLeft(intent);
    }

    @Override
    public void onParseSuccess(Object vo, int id, Object pre) {
        super.onParseSuccess(vo, id, pre);
        BaseVo<FriendsNumVo> friendsNumVoBaseVo = (BaseVo<FriendsNumVo>) vo;
        // Null data leaves both the cache and the labels unchanged, but the refresh state is still
        // ended below.
        if (friendsNumVoBaseVo.getData() != null) {
            getApp().getMeUserPre().setFriendsNum(friendsNumVoBaseVo.getData());
            initFriends(friendsNumVoBaseVo.getData());
        }
        pullScrollView.refreshCompleted();
    }

    private void initFriends(FriendsNumVo friendsNumVo) {
        // A null argument leaves the labels as the layout set them.
        if (friendsNumVo != null) {
            friends1.setText("管理一度好友(" + friendsNumVo.getCount_I() + ")" );
            friends2.setText("发现二度好友(" + friendsNumVo.getCount_II() + ")");
            friends3.setText("发现三度好友(" + friendsNumVo.getCount_III() + ")");
            // The invitation code is shown with its prefix only when positive. A value of 0 or
            // below blanks the label.
            code.setText(getApp().getMeUserPre().getInvitationCode() > 0 ? "邀请码 " + getApp().getMeUserPre().getInvitationCode() : "");
        }
    }

    @Override
    public void onFailSession(String err, int errorCode, int id, Object pre) {
        super.onFailSession(err, errorCode, id, pre);
        // Without this, a failed request would leave the pull-to-refresh header spinning.
        pullScrollView.refreshCompleted();
    }
}
