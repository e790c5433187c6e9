/*
 * Shows the user's room listings with pull-to-refresh, paging and a header counting them. init
 * builds the adapter, one reusable GetRoomListRequest, a hidden count header and an empty-state
 * view, and registers a local broadcast receiver. Every onResume and every matching broadcast
 * triggers a refresh, and load-more asks for the next page. onParseSuccess clears rows on refresh,
 * appends new ones, decides whether more pages exist and switches between the count header and the
 * empty view. deleteDraft and editRoomListData change rows in place, and updateRefresh lets any
 * context ask for a reload.
 */
package com.velsalor.friendsplus.ui.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.me.MyListingsAdapter;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.housing.GetRoomListRequest;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.ui.listings.EditListingsActivity;
import com.velsalor.friendsplus.view.TitleBar;

import java.util.List;

import me.velsalor.protocol.vo.common.MyRoomListData;
import me.velsalor.protocol.vo.user.room.GetMyRoomListResp;

/**
 * 我的房源
 */
public class MyListingsActivity extends BaseRefresActivity implements View.OnClickListener {
    /**
     * Also used as the broadcast action, so updateRefresh and the receiver registered in init
     * match on it.
     */
    public static final String TAG =  MyListingsActivity.class.getName();
    private TitleBar titleBar;
    private PullListView pullListView;

    private GetRoomListRequest getRoomListRequest;
    private MyListingsAdapter myListingsAdapter;
    private TextView nullContent ;

    private TextView textView;
    private View nullView = null;


    /**
     * Only broadcasts whose "key_code" equals the refresh token reload the list. Any other value,
     * or a missing extra (read as -1), does nothing.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int token = intent.getIntExtra("key_code", -1);
            switch (token) {
                // refresh request for the listings
                case 589825:
                    onRefresh();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_listview);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        pullListView = (PullListView) findViewById(R.id.pull_list);

        // Empty-state view, inflated once and reused. It is attached after a response reporting
        // zero rooms and removed at each refresh.
        nullView = LayoutInflater.from(this).inflate(R.layout.layout_list_null, null);
        nullContent = (TextView) nullView.findViewById(R.id.null_content);
        pullListView.setOnRefreshListener(this);
        pullListView.setOnLoadMoreListener(this);
        titleBar.setCenterText("我的房源");
        titleBar.setRightText("发布房源", this);
        nullContent.setText("您还没有上传房源\n点击右上角『发布房源』,成为朋友家App房东");
        myListingsAdapter = new MyListingsAdapter(this);
        pullListView.setAdapter(myListingsAdapter);
        getRoomListRequest = new GetRoomListRequest(this, this);
        pullListView.onHeadLoading("正在加载");


        // The count header is added hidden and made visible only once a room-list response
        // arrives.
        textView = new TextView(this);
        textView.setBackgroundResource(R.color.white);
        textView.setPadding(15, 25, 0, 25);
        pullListView.addHeaderView(textView);
        textView.setVisibility(View.GONE);
        // Registered here and unregistered in onDestroy, so broadcasts reach the activity for its
        // whole lifetime, including while it is in the background.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(TAG));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Room data handed over through the app object is applied once, then cleared so the next
        // resume doesn't apply it again.
        if (getApp().getMyRoomListData() != null) {
            myListingsAdapter.setMyRoomListData(getApp().getMyRoomListData());
            getApp().setMyRoomListData(null);
        }
        // Every return to this screen reloads from the first page.
        pullListView.onHeadLoading("正在加载");
        pullListView.setRefreshing();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pullListView.removeHeaderView(nullView);
        // refreshPage restarts paging, and onParseSuccess sees isRefreshing() and clears the old
        // rows before adding new ones.
        getRoomListRequest.refreshPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getRoomListRequest.nextPage();
    }

    @Override
    public void onFailSession(String data, int requestCode, int errorcode, Object param) {
        super.onFailSession(data, requestCode, errorcode, param);
        pullListView.refreshCompleted();
    }

    @Override
    public void onParseSuccess(Object data, int requestCode, Object param) {
        super.onParseSuccess(data, requestCode, param);
        boolean noMore;
        switch (requestCode) {
            // room list
            case GetRoomListRequest.HASH_CODE:
                textView.setVisibility(View.VISIBLE);
                BaseVo<GetMyRoomListResp> myRooms = (BaseVo<GetMyRoomListResp>) data;
                if (myRooms != null) {
                    if (pullListView.isRefreshing()) {
                        myListingsAdapter.clean();
                    }
                    myListingsAdapter.addAll(myRooms.getData().getRoomList());
                    // There are no more pages once the adapter holds as many rows as the server
                    // count; for example, count 25 with 25 rows loaded. An empty page also stops
                    // load-more even when the two numbers differ.
                    noMore = myRooms.getData().getCount() == myListingsAdapter.getCount();
                    if (myRooms.getData().getRoomList().size() == 0) {
                        noMore = true;
                    }
                    // With a zero count the header is hidden and the empty view is shown in its
                    // place.
                    if (myRooms.getData().getCount() > 0) {
                        textView.setText("共上传了" + myRooms.getData().getCount() + "套房源");
                    }else{
                        textView.setVisibility(View.GONE);
                        pullListView.addHeaderView(nullView);
                    }

                    pullListView.loadMoreCompleted(!noMore);
                }
                // Runs even for a null response, so the spinner stops either way.
                pullListView.refreshCompleted();

                break;
        }
    }


    /**
     * Removes only the first row with a matching draft id. The loop breaks right after the
     * removal, so the for-each iterator is never advanced over the changed list.
     */
    public void deleteDraft(MyRoomListData myRoomListData) {
        for (MyRoomListData m : myListingsAdapter.getDateList()) {
            if (m.getDraftId() == myRoomListData.getDraftId()) {
                myListingsAdapter.getDateList().remove(m);
                break;
            }
        }
        myListingsAdapter.notifyDataSetChanged();

    }

    /**
     * Unlike deleteDraft, this updates every row with the given room id.
     */
    public void editRoomListData(int roomId, List<String> banDay, int isBan) {
        for (MyRoomListData m : myListingsAdapter.getDateList()) {
            if (m.getRoomId() == roomId) {
                m.setBanDay(banDay);
                m.setIsBan(isBan);
            }
        }
        myListingsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * Static, so other screens can ask a live instance to reload; callers pass the refresh token
     * handled by the receiver.
     */
    public static void updateRefresh(Context context,int code) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(TAG).putExtra("key_code",code));
    }

    @Override
    public void onClick(View v) {
        // The "发布房源" title text is the only click source, so any click opens the listing editor.
        initActivity(EditListingsActivity.class);
    }
}
