/*
 * Lists the user's accommodation-fund coupons in a paged pull-to-refresh list. The list is shown
 * either just for viewing or, when opened through startCouponActivity with type 1, for picking a
 * coupon for an order of a given price. The launch extras decide in initData which adapter and
 * which request mode are built. Pull and load-more gestures drive the request's refreshPage and
 * nextPage. Each reply arrives in onParseSuccess, which fills the adapter and puts an empty-state
 * header in the list when no rows remain; a failed request only ends the refresh spinner.
 */
package com.velsalor.friendsplus.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.me.CouponAdapter;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.coupon.CouponListRequest;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.ui.prompt.CouponRuleActivity;
import com.velsalor.friendsplus.view.TitleBar;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.velsalor.protocol.vo.common.CouponInfoData;
import me.velsalor.protocol.vo.user.coupon.CouponListResp;

/**
 * 我的住宿基金
 */

public class CouponActivity extends BaseRefresActivity implements View.OnClickListener{

    private TitleBar titleBar;
    private PullListView pullListView;
    /**
     * Stays 0 unless the screen was opened for an order. Only a positive value turns on the
     * sorting of each received page.
     */
    private float price;
    private CouponAdapter couponAdapter;
    private CouponListRequest couponListRequest;
    private TextView nullContent;
    private View header;
    /**
     * Starts the screen for a result, with code as the request code. settlementType picks the mode
     * read in initData (0 to view only, 1 to choose for an order), and price and orderId are read
     * only in mode 1.
     */
    public static void startCouponActivity(Context context , int settlementType , float price,int orderId,int code){
        Intent intent=new Intent(context,CouponActivity.class);
        intent.putExtra("type",settlementType);
        intent.putExtra("price",price);
        intent.putExtra("orderId",orderId);
        FriendApplication.getIntentUtils().startActivityForResultLeft(context,intent,code);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_listview);
        init();
    }
    private void init(){
        titleBar=(TitleBar)findViewById(R.id.title_bar);
        pullListView=(PullListView)findViewById(R.id.pull_list);
        titleBar.setCenterText("我的住宿基金");
        titleBar.setRightText("使用规则",this);
        pullListView.setOnRefreshListener(this);
        pullListView.setOnLoadMoreListener(this);
        findViewById(R.id.pull_view).setBackgroundColor(getResources().getColor(R.color.cF4F4F4));
        // An empty, padded text row added as the list footer.
        TextView footerText=(TextView) LayoutInflater.from(this).inflate(R.layout.header_text,null);
        footerText.setPadding(0,5,0,5);
        pullListView.addFooterView(footerText);

        // Empty-state view, not yet part of the list. onParseSuccess adds it when the adapter ends
        // up with no rows, and onRefresh takes it out again.
        header=LayoutInflater.from(this).inflate(R.layout.layout_list_null,null);
        nullContent=(TextView)header.findViewById(R.id.null_content);
        nullContent.setText("您还没有住宿基金");
        pullListView.onHeadLoading("正在加载");
        initData();
    }
    private void initData(){
        // Only 0 and 1 are handled, and the same value is passed on to CouponListRequest as its
        // mode.
        switch (getIntent().getIntExtra("type",0)){
            case 0://查看基金列表
                couponAdapter=new CouponAdapter(this);
                couponListRequest=new CouponListRequest(this,this,0);
                break;
            case 1://为订单选择基金

                price = getIntent().getFloatExtra("price", 0);
                int orderId=getIntent().getIntExtra("orderId",0);
                couponAdapter=new CouponAdapter(this,price,orderId);
                couponListRequest=new CouponListRequest(this,this,1);
                break;
        }
        pullListView.setAdapter(couponAdapter);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The empty-state header is removed before refreshing, so a refresh that returns coupons
        // does not show it above them.
        pullListView.removeHeaderView(header);
        couponListRequest.refreshPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        couponListRequest.nextPage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.text_right://使用规则
                initActivity(CouponRuleActivity.class);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        BaseVo<CouponListResp> resp = (BaseVo<CouponListResp>) o;
        if (resp.getData() != null && resp.getData().getCouponList() != null && resp.getData().getCouponList().size() > 0) {
            // A refresh replaces the rows, while a load-more page is appended.
            if (pullListView.isRefreshing()) {
                couponAdapter.clean();
            }
            // Sorting is per page only. Each page is ordered ascending by usable price before it
            // is appended, so later pages are not merged into the order of earlier ones. For
            // example, values 50, 20, 30 are added as 20, 30, 50.
            if (price > 0) {
                sortCoupon(resp.getData().getCouponList());
            }
            couponAdapter.addAll(resp.getData().getCouponList());
            pullListView.loadMoreCompleted(true);
        }else{
            // An empty or missing page tells the list that no further pages follow. On a
            // pull-to-refresh it also clears the rows, as the coupons shown are all gone.
            if (pullListView.isRefreshing()) {
                couponAdapter.clean();
            }
            pullListView.loadMoreCompleted(false);
        }
        pullListView.refreshCompleted();
        // Checked after both branches, so both an empty first load and a refresh that empties the
        // list end with the empty header shown.
        if(couponAdapter.getDateList().size()==0){
            pullListView.addHeaderView(header);
        }
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        super.onFailSession(errorInfo, failCode, id, callBackData);
        pullListView.refreshCompleted();
    }

    public void sortCoupon(List<CouponInfoData> couponInfoDatas) {
        Collections.sort(couponInfoDatas, new Comparator<CouponInfoData>() {

            @Override
            public int compare(CouponInfoData lhs, CouponInfoData rhs) {
                // Orders the two coupons by the natural order of their usable prices, smallest
                // first.
                return (lhs.getUsablePrice()).compareTo(rhs.getUsablePrice());
            }
        });
    }
}
