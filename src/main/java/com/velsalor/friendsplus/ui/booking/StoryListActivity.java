/*
 * Drives a paged story list through one StoryListRequest. onRefresh builds that request the first
 * time and later asks for the first page again, onLoadMore asks for the next page, and every reply
 * lands in onParseSuccess. Whether a reply replaces the rows or extends them depends on whether
 * the list is still in its refreshing state. The empty notice is a header view: it is removed at
 * each refresh and added whenever the adapter ends up with no rows. deleteStory carries the
 * long-pressed row from the confirm dialog through to the delete reply.
 */
package com.velsalor.friendsplus.ui.booking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.story.StoryListAdapter;
import com.velsalor.friendsplus.dialog.housing.ErrorDialog;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.story.StoryDeleteRequest;
import com.velsalor.friendsplus.request.story.StoryListRequest;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

import me.velsalor.protocol.vo.common.StoryListData;
import me.velsalor.protocol.vo.room.story.ListResp;

/**
 * 我的主人故事: lists my stories; a tap edits one in AddStoryActivity, a long press deletes it,
 * "写故事" starts a new one. AddStoryActivity sends code 589825 after a post to reload the list.
 */
public class StoryListActivity extends BaseRefresActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * TAG is also the broadcast action of updateStoryList.
     */
    public static final String TAG = StoryListActivity.class.getName();

    private PullListView pullListView;
    private StoryListAdapter storyListAdapter;
    private StoryListRequest storyListRequest;
    private View nullView;
    /**
     * Set on each long press; both the dialog's confirm callback and the delete reply read it to
     * know which row is meant.
     */
    private StoryListData deleteStory;
    /**
     * Holds the delete dialog's texts under the keys title, content, save and clean. It is built
     * once in init and reused on every long press.
     */
    private Map<String, String> deleteMap;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent with no key_code reads as -1, and any code other than 589825 is ignored.
            switch (intent.getIntExtra("key_code", -1)) {
                case 589825:
                    // a reload replaces the rows, as a pull does
                    pullListView.setRefreshing();
                    onRefresh();
                    break;
            }
        }
    };

    /**
     * Any screen can call this; the list reloads for code 589825.
     */
    public static void updateStoryList(Context context, int code) {
        // The broadcast is local, so only receivers in this app, such as an open
        // StoryListActivity, get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(TAG).putExtra("key_code", code));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_listview);
        init();
    }

    private void init() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        pullListView = (PullListView) findViewById(R.id.pull_list);
        titleBar.setCenterText("主人故事");
        titleBar.setRightText("写故事", this);
        pullListView.setOnRefreshListener(this);
        pullListView.setOnLoadMoreListener(this);
        pullListView.setOnItemClickListener(this);
        pullListView.setOnItemLongClickListener(this);

        // Inflated once with no parent, so the same view can be added as a header and removed
        // again many times.
        nullView = LayoutInflater.from(this).inflate(R.layout.layout_list_null, null);
        ((TextView) nullView.findViewById(R.id.null_content)).setText("您还没有写过主人故事\n点击右上角『写故事』");
        deleteMap = new HashMap<>();
        deleteMap.put("title", "删除故事");
        deleteMap.put("content", "是否删除这篇主人故事?");
        deleteMap.put("save", "删除");
        deleteMap.put("clean", "取消");

        storyListAdapter = new StoryListAdapter(this);
        pullListView.setAdapter(storyListAdapter);
        pullListView.onHeadLoading("正在加载");
        onRefresh();
        // The receiver is registered after the first load has been started by onRefresh and stays
        // registered until onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(TAG));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Removed before each reload so that the notice does not sit above rows that the reply
        // brings in.
        pullListView.removeHeaderView(nullView);
        // The request starts itself when built, so the first refresh builds it.
        if (storyListRequest == null) {
            storyListRequest = new StoryListRequest(this, this, getApp().getLoginPre().getUserId());
        } else {
            storyListRequest.refreshPage();
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // A load-more that arrives before the first refresh has built the request does nothing.
        if (storyListRequest != null) {
            storyListRequest.nextPage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_right://写故事
                AddStoryActivity.startAddStoryActivity(this, 0, 0);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows (pull header, empty notice) are not stories.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof StoryListData) {
            AddStoryActivity.startAddStoryActivity(this, 0, ((StoryListData) item).getStoryId());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // A non-story row returns false, so the long press is not consumed and no dialog opens.
        if (!(item instanceof StoryListData)) {
            return false;
        }
        deleteStory = (StoryListData) item;
        new ErrorDialog(this, deleteMap, new ErrorDialog.OnErrorListent() {
            @Override
            public void onError() {
                loadingDialog.show();
                // The reply comes back to onParseSuccess, which removes deleteStory from the
                // adapter.
                new StoryDeleteRequest(StoryListActivity.this, StoryListActivity.this, deleteStory.getStoryId());
            }
        }).show();
        return true;
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        switch (id) {
            case StoryListRequest.HASH_CODE: {
                BaseVo<ListResp> resp = (BaseVo<ListResp>) o;
                // Rows are cleared only on a pull-to-refresh, so load-more pages are appended.
                if (pullListView.isRefreshing()) {
                    storyListAdapter.clean();
                    storyListAdapter.notifyDataSetChanged();
                }
                // A page counts as having rows only when its data and page list are present and it
                // holds at least one item. For example, a refresh that returns an empty list
                // clears the rows, calls loadMoreCompleted(false), and then, with zero rows left,
                // adds the empty notice.
                if (resp.getData() != null && resp.getData().getPageList() != null && resp.getData().getPageList().size() > 0) {
                    storyListAdapter.addAll(resp.getData().getPageList());
                    pullListView.loadMoreCompleted(true);
                } else {
                    pullListView.loadMoreCompleted(false);
                }
                pullListView.refreshCompleted();
                if (storyListAdapter.getDateList().size() == 0) {
                    pullListView.addHeaderView(nullView);
                }
            }
            break;
            case StoryDeleteRequest.HASH_CODE:
                loadingDialog.dismiss();
                // Removes the story held since the long press locally; the list is not fetched
                // again from the server.
                storyListAdapter.remove(deleteStory);
                storyListAdapter.notifyDataSetChanged();
                showShortTost("删除成功");
                // Deleting the last story brings back the empty notice without a reload.
                if (storyListAdapter.getDateList().size() == 0) {
                    pullListView.addHeaderView(nullView);
                }
                break;
        }
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        super.onFailSession(errorInfo, failCode, id, callBackData);
        // The base call closes the dialog and toasts the message; this line also ends the list's
        // refreshing state, whichever request failed.
        pullListView.refreshCompleted();
    }
}
