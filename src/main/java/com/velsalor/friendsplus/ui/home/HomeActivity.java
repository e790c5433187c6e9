/*
 * Shows a paged home feed in a PullListView with a header, plus a floating back button that
 * appears once the list is scrolled far enough. Refresh and load-more drive HomeIndexRequest, and
 * onParseSuccess fills HomeAdapter with the result. A local broadcast registered under TAG can
 * force a refresh, and the static refreshList lets other code update a room's favourite status in
 * the loaded rows. ListView reports no scroll offset, so onScroll records each first-visible row's
 * height and top in recordSp. getScrollY then sums those records into an estimated offset, which
 * it compares with a threshold measured from the header on first window focus.
 */
package com.velsalor.friendsplus.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.frame.activity.inject.utils.ActivityContext;
import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.HomeAdapter;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.HomeIndexRequest;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.utils.SettingsUtils;

import me.velsalor.protocol.vo.home.home.HomeIndexResp;

public class HomeActivity extends BaseRefresActivity implements View.OnClickListener, AbsListView.OnScrollListener {
    private         PullListView        pullListView;
    private         HomeIndexRequest    homeIndexRequest;
    private         HomeAdapter         homeAdapter;
    private         View                header;
    /**
     * Scroll threshold in pixels. It is set once from the header's window y position plus 100, so
     * a header at y 200 gives 300.
     */
    private         int                 top;
    private         ImageView           homeBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsUtils.titleTransparent(this);
        SettingsUtils.initSettingTitle(this);
        setContentView(R.layout.framen_home);
        init();
    }

    private void init() {
        pullListView = (PullListView) findViewById(R.id.pull_list);
        homeBack     = (ImageView) findViewById(R.id.home_back);
        header       = LayoutInflater.from(this).inflate(R.layout.header_home, null);
        header.findViewById(R.id.back).setOnClickListener(this);
        homeBack.setOnClickListener(this);
        homeIndexRequest = new HomeIndexRequest(this, this);
        pullListView.setOnRefreshListener(this);
        pullListView.setOnLoadMoreListener(this);
        pullListView.setOnScrollListener(this);
        homeAdapter = new HomeAdapter(this);
        pullListView.setAdapter(homeAdapter);
        pullListView.addHeaderView(header);
        pullListView.onHeadLoading("正在加载");
        // The receiver is unregistered in onDestroy, which keeps the registration paired with this
        // activity's lifetime.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(TAG));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        homeIndexRequest.refreshPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        homeIndexRequest.nextPage();
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        switch (id) {
            case HomeIndexRequest.HASH_CODE:
                BaseListVo<HomeIndexResp> homeIndexRespBaseListVo = (BaseListVo<HomeIndexResp>) o;
                // A refresh clears the adapter before adding, so it replaces the feed, while a
                // load-more page is appended.
                if (pullListView.isRefreshing())
                    homeAdapter.clean();
                homeAdapter.addAll(homeIndexRespBaseListVo.getData());
                pullListView.refreshCompleted();
                break;
        }
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        super.onFailSession(errorInfo, failCode, id, callBackData);
        pullListView.refreshCompleted();
    }

    /**
     * The live HomeActivity is looked up through ActivityContext, and nothing happens when none is
     * found.
     */
    public static void refreshList(int roomId, boolean b) {
        HomeActivity      homeActivity = ActivityContext.get(HomeActivity.class);
        if (homeActivity != null)
            homeActivity.refresh(roomId, b);
    }

    public void refresh(int roomId, boolean b) {
        // Only items of type 4 whose room data matches roomId change. b true sets favourite status
        // 1 and false sets 0, and the adapter is then redrawn once for all changes.
        for (HomeIndexResp resp : homeAdapter.getDateList()) {
            if (resp.getType() == 4 && resp.getDataInfo().getRoomData() != null && resp.getDataInfo().getRoomData().getRoomId() == roomId)
                if (b)
                    resp.getDataInfo().getRoomData().setFavoriteStatus(1); else
                    resp.getDataInfo().getRoomData().setFavoriteStatus(0);
        }
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without key_code reads as -1 and falls through. Only the single listed
            // code triggers a refresh.
            switch (intent.getIntExtra("key_code", -1)) {
                case 589825:
                    homeIndexRequest.refreshPage();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The header's back view and the floating homeBack button share this handler.
        finishRight();
    }

    /**
     * This flag makes the threshold measurement run only on the first focus gain, since later
     * focus changes would re-measure a header that may have scrolled.
     */
    private boolean isFocus = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && isFocus) {
            int[] position = new int[2];
            header.getLocationInWindow(position);
            top = position[1] + 100;
            isFocus = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    private int mCurrentfirstVisibleItem = 0;
    /**
     * Maps an adapter position to the height and top that row had when it was last the first
     * visible child. Header positions are counted too.
     */
    private SparseArray        recordSp         = new SparseArray(0);
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mCurrentfirstVisibleItem = firstVisibleItem;
        View firstView = view.getChildAt(0);
        if (null != firstView) {
            ItemRecod itemRecord = (ItemRecod) recordSp.get(firstVisibleItem);
            if (null == itemRecord) {
                itemRecord = new ItemRecod();
            }
            itemRecord.height = firstView.getHeight();
            itemRecord.top    = firstView.getTop();
            recordSp.append(firstVisibleItem, itemRecord);
        }

        Log.d("dmdrs", "滑动距离：" + getScrollY());
        int ScrollY = getScrollY();
        // The button shows only while the estimated offset exceeds the threshold.
        if (ScrollY > top)
            homeBack.setVisibility(View.VISIBLE); else
            homeBack.setVisibility(View.GONE);
    }

    /**
     * 获取滚动Y上的值
     */
    private int getScrollY() {
        // The height of every recorded row above the first visible one is summed, and rows never
        // recorded count as zero. The first row's top, which is zero or negative, is then
        // subtracted. Rows 0 and 1 at 300 and 200 with row 2 at top -50 give 500 + 50 = 550.
        int height = 0;
        for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
            ItemRecod itemRecod = (ItemRecod) recordSp.get(i);
            Log.d("dmdrs", "xxx1：" + itemRecod );
            if (null != itemRecod)height += itemRecod.height;
            Log.d("dmdrs", "xxx2：" + height );
        }
        ItemRecod itemRecod = (ItemRecod) recordSp.get(mCurrentfirstVisibleItem);
        if (null == itemRecod) {
            itemRecod = new ItemRecod();
        }
        return height - itemRecod.top;
    }

    /**
     * Holds one row's measured height and top offset for the scroll estimate.
     */
    class ItemRecod {
        int height = 0;
        int top    = 0;
    }
}
