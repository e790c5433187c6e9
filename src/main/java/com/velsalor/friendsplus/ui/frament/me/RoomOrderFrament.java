/*
 * Lists orders with OrdersMeRequest (type argument 1) in a pull-to-refresh list. A refresh
 * replaces the rows and a load-more appends them, and a HeaderNull empty-state view appears when a
 * refreshed first page is empty. The empty-state message depends on the "housing" argument: a
 * positive value shows text only, and otherwise a button is added whose click opens
 * EditListingsActivity. onOpen performs the one-time setup and must run first, since onRefresh and
 * onLoadMore use the request it creates.
 */
package com.velsalor.friendsplus.ui.frament.me;

import android.content.Intent;
import android.view.View;

import com.frame.activity.inject.ContentView;
import com.frame.activity.inject.InjectView;
import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.me.OrderAdapter;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.order.OrdersMeRequest;
import com.velsalor.friendsplus.ui.base.BaseRefreshFrament;
import com.velsalor.friendsplus.ui.listings.EditListingsActivity;
import com.velsalor.friendsplus.view.hearder.HeaderNull;

import me.velsalor.protocol.vo.room.orders.MyOrderInfoResp;

@ContentView(R.layout.frament_pull_list)
public class RoomOrderFrament extends BaseRefreshFrament implements View.OnClickListener {

    @InjectView(R.id.frame_pull_list)
    private PullListView pullListView;

    /**
     * Added as a header only when a refresh returns no rows, and removed at the start of each
     * refresh.
     */
    private HeaderNull headerNull;

    private OrdersMeRequest ordersMeRequest;

    /**
     * Also the once-only guard for init.
     */
    private OrderAdapter orderAdapter;

    public void onOpen() {
        init();
    }

    private void init() {
        if (orderAdapter == null) {
            pullListView.setOnRefreshListener(this);
            pullListView.setOnLoadMoreListener(this);
            headerNull = new HeaderNull(getActivity());
            orderAdapter = new OrderAdapter(getActivity());
            pullListView.setAdapter(orderAdapter);
            // The fragment needs an arguments bundle here. A missing "housing" key counts as 0, so
            // it gets the prompt with the upload button.
            int housing = getArguments().getInt("housing", 0);
            if (housing > 0) {
                headerNull.setContent("您还没有订单，写篇主人故事吧。\n朋友们路过首页看到您的文章，说不定\n会订你的房子");
            } else {
                // This form also passes this fragment as the button's listener, so a tap reaches
                // onClick.
                headerNull.setContent("分享你的房子\n可以认识有意思的人\n赚取额外的收入哦", "上传房源", this);
            }
            pullListView.onHeadLoading("正在加载");
            // Set before the request is created so the first reply is handled as a refresh, which
            // clears the rows and may add the empty header.
            pullListView.setRefreshing();
            ordersMeRequest = new OrdersMeRequest(this, this, 1);
        }
    }

    public void notifyData() {
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Also called directly (on resume, after an order action): the reply then replaces the rows too.
        pullListView.setRefreshing();
        ordersMeRequest.refreshPage();
        // Removing first means onParseSuccess re-adds the header only if the new page is still
        // empty.
        pullListView.removeHeaderView(headerNull);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        ordersMeRequest.nextPage();
    }

    @Override
    public void onParseSuccess(Object vo, int id, Object pre) {
        // The parent handler runs before the list update here.
        super.onParseSuccess(vo, id, pre);
        switch (id) {
            case OrdersMeRequest.HASH_CODE:

                BaseListVo<MyOrderInfoResp> myOrderInfoRespBaseListVo = (BaseListVo) vo;
                // Example: a refresh returning no rows shows headerNull and passes false to
                // loadMoreCompleted. A later page with rows is appended and passes true.
                if (pullListView.isRefreshing()) {
                    if (myOrderInfoRespBaseListVo.getData() == null || myOrderInfoRespBaseListVo.getData().size() == 0) {
                        pullListView.addHeaderView(headerNull);
                    }
                    orderAdapter.clean();
                }

                orderAdapter.addAll(myOrderInfoRespBaseListVo.getData());

                if (myOrderInfoRespBaseListVo.getData() != null && myOrderInfoRespBaseListVo.getData().size() != 0) {
                    pullListView.loadMoreCompleted(true);
                } else {
                    pullListView.loadMoreCompleted(false);
                }
                pullListView.refreshCompleted();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        startActivityLeft(new Intent(getActivity(), EditListingsActivity.class));
    }
}
