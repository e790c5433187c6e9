/*
 * Lists the user's income records with pull-to-refresh. init registers this activity as the
 * refresh listener, puts the list into its refreshing state and builds one IncomeListRequest for
 * the chosen user. Each refresh removes the empty-state header and restarts that same request.
 * onParseSuccess clears the adapter during a refresh, appends any returned rows, shows the
 * empty-state header when a refresh returns nothing, and then ends the refresh.
 */
package com.velsalor.friendsplus.ui.me;

import android.os.Bundle;

import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.me.IncomeAdapter;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.user.IncomeListRequest;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.view.TitleBar;
import com.velsalor.friendsplus.view.hearder.HeaderNull;

import me.velsalor.protocol.vo.user.income.IncomeListResp;

/**
 * 收益明细
 */
public class IncomeActivity extends BaseRefresActivity {

    private TitleBar titleBar;
    private PullListView pullListView;
    /**
     * Empty-state header. It is attached only when a refresh returns no rows and is detached again
     * at the start of the next refresh.
     */
    private HeaderNull headerNull;

    private IncomeAdapter incomeAdapter;

    private IncomeListRequest incomeListRequest;
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_listview);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        pullListView = (PullListView) findViewById(R.id.pull_list);
        pullListView.setOnRefreshListener(this);
        pullListView.setRefreshing();
        titleBar.setCenterText("收益明细");
        pullListView.setPadding(0,20,0,0);
        incomeAdapter = new IncomeAdapter(this);
        pullListView.setAdapter(incomeAdapter);
        headerNull = new HeaderNull(this);
        headerNull.setContent("暂时还没有收益");

        // Falls back to the logged-in user's id when the intent carries no "userId".
        userId = getIntent().getIntExtra("userId", getApp().getLoginPre().getUserId());
        pullListView.onHeadLoading("正在加载");
        // The request object is kept so onRefresh can restart it rather than build a new one.
        incomeListRequest = new IncomeListRequest(this, this, userId, 1);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Removing the header first keeps an old empty-state message from sitting above new rows
        // or being added twice.
        pullListView.removeHeaderView(headerNull);
        incomeListRequest.startRequest();
    }

    @Override
    public void onFailSession(String data, int requestCode, int errorcode, Object param) {
        super.onFailSession(data, requestCode, errorcode, param);
        pullListView.refreshCompleted();
    }

    @Override
    public void onParseSuccess(Object data, int requestCode, Object param) {
        super.onParseSuccess(data, requestCode, param);
        BaseListVo<IncomeListResp> incomeListDataBaseListVo = (BaseListVo<IncomeListResp>) data;
        // A refresh response replaces the rows shown so far instead of appending to them.
        if (pullListView.isRefreshing()) {
            incomeAdapter.clear();
        }
        // A null response and an empty list are both treated as no data.
        if(incomeListDataBaseListVo!=null && incomeListDataBaseListVo.getData().size()>0){
            incomeAdapter.addData(incomeListDataBaseListVo.getData());
        } else {
            // Only a refresh shows the empty header. An empty result outside a refresh leaves the
            // current rows as they are.
            if (pullListView.isRefreshing()) {
                pullListView.addHeaderView(headerNull);
            }
        }
        // Called last so that isRefreshing() above still reports the refresh state while the
        // adapter is cleared and the header is chosen.
        pullListView.refreshCompleted();
    }
}
