/*
 * Shows the people who link the current user to another user at a chosen friendship degree. init
 * maps the "type" intent string to a degree and fires one FriendsListRequest with this activity as
 * its callback. The success callback appends the returned list to the adapter and adds a header
 * stating how many indirect friends were found. No refresh or load-more listener is set, so the
 * request runs once per creation.
 */
package com.velsalor.friendsplus.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.me.FriendsRelationAdapter;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.user.FriendsListRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.TitleBar;

import me.velsalor.protocol.vo.user.friends.CommonFriendMsgListResp;

/**
 * 好友关系
 */
public class FriendsRelationActivity extends BaseActivity {

    private TitleBar titleBar;
    private PullListView pullListView;

    private FriendsRelationAdapter friendsRelationAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_listview);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        pullListView = (PullListView) findViewById(R.id.pull_list);

        titleBar.setCenterText("好友关系");
        friendsRelationAdapter = new FriendsRelationAdapter(this);
        pullListView.setAdapter(friendsRelationAdapter);
        int userId = getIntent().getIntExtra("userId", 0);

        // The degree comes from the text of the "type" extra. Text containing "一度好友" gives 1,
        // "二度好友" gives 2, "三度好友" gives 3, and anything else leaves type at 0. The checks run in
        // that order, so the first match wins.
        String str = getIntent().getStringExtra("type");
        pullListView.onHeadLoading("正在加载");

        header = new TextView(this);
        header.setPadding(20,40,0,40);
        header.setTextColor(getResources().getColor(R.color.c777777));
        header.setBackgroundColor(getResources().getColor(R.color.cF1F1F1));
        int type = 0;
        if (str.contains("一度好友")) {
            type = 1;
        } else if (str.contains("二度好友")) {
            type = 2;
        }else if (str.contains("三度好友")) {
            type = 3;
        }
        new FriendsListRequest(this, this, userId, type);
    }

    /**
     * Built in init but attached to the list only after data arrives, so the count it shows
     * matches the adapter.
     */
    private TextView header;

    @Override
    public void onFailSession(String data, int requestCode, int errorcode, Object param) {
        super.onFailSession(data, requestCode, errorcode, param);
        // Ends the pull spinner started by onHeadLoading so it doesn't stay visible after a failed
        // request.
        pullListView.refreshCompleted();
    }

    @Override
    public void onParseSuccess(Object data, int requestCode, Object param) {
        super.onParseSuccess(data, requestCode, param);
        pullListView.refreshCompleted();
        BaseListVo<CommonFriendMsgListResp> baseVo = (BaseListVo<CommonFriendMsgListResp>) data;
        if (baseVo != null) {
            friendsRelationAdapter.addData(baseVo.getData());
            // The count is read from the adapter after adding. For example, 5 returned rows on an
            // empty adapter reads "你们有以下5个间接好友".
            header.setText("你们有以下" + friendsRelationAdapter.getCount() + "个间接好友");

            pullListView.addHeaderView(header);
        }
    }
}
