/*
 * Shows the user's income: a header with the capital amount and a withdraw button, above a
 * refreshable list of income entries. The user id comes from the launch intent or, if absent, from
 * the logged-in user. Pulling to refresh reruns IncomeInfoRequest, and onParseSuccess updates both
 * the header amount and the list. The withdraw screen receives the amount from the last non-empty
 * reply.
 */
package com.velsalor.friendsplus.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.me.EarningsAdapter;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.user.IncomeInfoRequest;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;

import me.velsalor.protocol.vo.user.income.InfoResp;

/**
 * 我的收益
 */
public class EarningsActivity extends BaseRefresActivity implements View.OnClickListener{

    private EarningsAdapter earningsAdapter;
    private Button withdraw;
    private PullListView pullListView;
    private View header;
    private TextView money;
    private IncomeInfoRequest incomeInfoRequest;
    private int userId;
    /**
     * Capital text from the last non-empty reply. It is null until then and is passed as is to
     * WithdrawActivity.
     */
    private String moneyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings);
        init();
    }
    private void init(){
        pullListView=(PullListView)findViewById(R.id.pull_list);
        // The header is added as a list header, so it scrolls together with the income rows.
        header=LayoutInflater.from(this).inflate(R.layout.header_earnings, null);
        money=(TextView)header.findViewById(R.id.money);
        header.findViewById(R.id.withdraw).setOnClickListener(this);
        pullListView.setOnRefreshListener(this);
        earningsAdapter=new EarningsAdapter(this);
        pullListView.setAdapter(earningsAdapter);
        pullListView.addHeaderView(header);
        // Falls back to the logged-in user's id when no userId extra was given.
        userId=getIntent().getIntExtra("userId",getApp().getLoginPre().getUserId());
        // Put into refreshing state so the first reply is treated as a refresh and clears any old
        // rows.
        pullListView.setRefreshing();
        pullListView.onHeadLoading("正在加载");
        incomeInfoRequest=new IncomeInfoRequest(this,this,userId);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        incomeInfoRequest.startRequest();
    }

    /**
     * No paging here: the list is never given a load-more listener.
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }

    @Override
    public void onClick(View v) {
        // One intent is reused; only the target class and its extra differ per button.
        Intent intent=new Intent();
        switch (v.getId()){
            case R.id.success://成功预约的人
                intent.setClass(this,IncomeActivity.class);
                intent.putExtra("userId", userId);
                startActivityLeft(intent);
                break;
            case R.id.withdraw://提现
                intent.setClass(this,WithdrawActivity.class);
                intent.putExtra("money", moneyData);
                startActivityLeft(intent);
                break;
        }
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        super.onFailSession(errorInfo, failCode, id, callBackData);
        pullListView.refreshCompleted();
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        BaseVo<InfoResp> infoRespBaseVo = (BaseVo<InfoResp>) o;
        // An empty income list leaves both the amount and the rows unchanged, even on a refresh.
        // In that case only the spinner stops.
        if (infoRespBaseVo != null && infoRespBaseVo.getData() != null
                && infoRespBaseVo.getData().getIncomeList() != null
                && infoRespBaseVo.getData().getIncomeList().size() > 0) {
            if (pullListView.isRefreshing()) {
                earningsAdapter.clear();
            }
            moneyData=infoRespBaseVo.getData().getCapital();
            money.setText(moneyData);
            earningsAdapter.addData(infoRespBaseVo.getData().getIncomeList());
         }
        pullListView.refreshCompleted();
    }

}
