/*
 * Shows the user's own orders in a pull-to-refresh list, paging with OrdersMeRequest (type
 * argument 2) and showing an empty-state header with a button when a refreshed first page has no
 * rows. onOpen does the setup once and starts the first load, onRefresh and onLoadMore drive the
 * request, and onParseSuccess either replaces the rows (list in refreshing state) or appends them.
 * A local broadcast receiver, registered in init and unregistered in onDestroy, sets isRefresh so
 * the next onResume reloads the list. The empty-state button sends a code through MainActivity and
 * closes the screen. onOpen must run before onRefresh or onLoadMore, which use the request it
 * creates.
 */
package com.velsalor.friendsplus.ui.frament.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.frame.activity.inject.ContentView;
import com.frame.activity.inject.InjectView;
import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.me.MeOrderAdapter;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.order.OrdersMeRequest;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.base.BaseRefreshFrament;

import me.velsalor.protocol.vo.room.orders.MyOrderInfoResp;

@ContentView(R.layout.frament_pull_list)
public class MeOrderFrament extends BaseRefreshFrament implements View.OnClickListener {

    /**
     * Also the local-broadcast action. broadcastCode sends on it and the receiver listens on
     * it.
     */
    public static final String TAG = MeOrderFrament.class.getName();

    @InjectView(R.id.frame_pull_list)
    private PullListView pullListView;


    /**
     * Created once in init. Replies to both refreshPage and nextPage come back to onParseSuccess
     * under OrdersMeRequest.HASH_CODE.
     */
    private OrdersMeRequest ordersMeRequest;

    /**
     * Also the once-only guard: init does its setup only while this is still null.
     */
    private MeOrderAdapter orderAdapter;

    /**
     * Empty-state view holding content and btnNull. It is added as a list header only when a
     * refresh returns no rows, and removed at the start of every refresh.
     */
    private View header;
    private TextView content;
    private Button btnNull;

    /**
     * Set by the receiver when its code arrives and cleared by each order reply. While it is true,
     * onResume reloads the list.
     */
    private boolean isRefresh = false;

    /**
     * Entry point for the hosting screen. Repeated calls do nothing more, because init checks
     * orderAdapter.
     */
    public void onOpen() {
        init();
    }

    private void init() {
        if (orderAdapter == null) {
            pullListView.setOnRefreshListener(this);
            pullListView.setOnLoadMoreListener(this);
            header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_list_null, null);
            content = (TextView) header.findViewById(R.id.null_content);
            btnNull = (Button) header.findViewById(R.id.btn_null);
            header.setBackgroundColor(getResources().getColor(R.color.cF1F1F1));
            orderAdapter = new MeOrderAdapter(getActivity());
            pullListView.setAdapter(orderAdapter);
            content.setText("您还没有订过房子\n看看有哪些值得一住的房子");
            btnNull.setVisibility(View.VISIBLE);
            btnNull.setText("发现好房子");
            btnNull.setOnClickListener(this);
            // The list is put in refreshing state before the request exists, so the first reply
            // takes the replace path in onParseSuccess: it clears the adapter and may add the
            // empty header.
            pullListView.onHeadLoading("正在加载");
            pullListView.setRefreshing();
            ordersMeRequest = new OrdersMeRequest(this, this, 2);
            // Listens on the TAG action, which is what broadcastCode sends. Paired with the
            // unregister in onDestroy.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, new IntentFilter(TAG));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isRefresh only turns true after the broadcast, so a plain return to this screen does not
        // reload it.
        if (isRefresh) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Also called directly (on resume, after an order action): the reply then replaces the rows too.
        pullListView.setRefreshing();
        ordersMeRequest.refreshPage();
        // The header is removed up front, and onParseSuccess adds it back only if the new first
        // page is empty. This keeps an earlier empty result from lingering above fresh rows.
        pullListView.removeHeaderView(header);
    }

    public void refreshAdapter() {
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The next-page reply arrives while the list is not refreshing, so onParseSuccess appends
        // it instead of clearing.
        ordersMeRequest.nextPage();
    }

    public void notifyData() {
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The code goes out through MainActivity's broadcaster rather than this class's, and then
        // this screen closes.
        MainActivity.broadcastCode(getActivity(), 589825);
        finishRight();
    }

    @Override
    public void onParseSuccess(Object vo, int id, Object pre) {
        switch (id) {
            case OrdersMeRequest.HASH_CODE:
                isRefresh = false;
                BaseListVo<MyOrderInfoResp> myOrderInfoRespBaseListVo = (BaseListVo) vo;
                // The refreshing state decides between replace and append. Example: a refresh
                // returning 0 rows adds the header, clears the adapter and passes false to
                // loadMoreCompleted. A load-more returning 10 rows appends them and passes true.
                if (pullListView.isRefreshing()) {
                    if (myOrderInfoRespBaseListVo.getData() == null || myOrderInfoRespBaseListVo.getData().size() == 0) {
                        pullListView.addHeaderView(header);
                    }
                    orderAdapter.clean();
                }

                orderAdapter.addAll(myOrderInfoRespBaseListVo.getData());

                // Any non-empty page passes true. A null or empty page passes false.
                if (myOrderInfoRespBaseListVo.getData() != null && myOrderInfoRespBaseListVo.getData().size() != 0) {
                    pullListView.loadMoreCompleted(true);
                } else {
                    pullListView.loadMoreCompleted(false);
                }
                // Runs for load-more replies as well as refreshes.
                pullListView.refreshCompleted();
                break;
        }
        // Here the parent handler runs after the list is updated. RoomOrderFrament calls it first
        // instead.
        super.onParseSuccess(vo, id, pre);
    }


    /**
     * Static so other screens can signal this fragment without holding a reference. The code
     * travels under "key_code" on the TAG action.
     */
    public static void broadcastCode(Context c, int code) {
        Intent intent = new Intent(TAG).putExtra("key_code", code);
        LocalBroadcastManager.getInstance(c).sendBroadcast(intent);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra yields -1, which matches no case and is ignored.
            int code = intent.getIntExtra("key_code", -1);
            switch (code) {
                case 589825:
                    // reload the list on the next resume
                    isRefresh = true;
                    break;
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }
}
