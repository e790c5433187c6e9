/*
 * Lists the signed-in user's rooms in a pull-to-refresh list. When the right title text is tapped,
 * it links the first selected room to the story whose id came in the "StoryId" extra. The refresh
 * and load-more callbacks drive the page methods of RoomMeRequest, and onParseSuccess fills the
 * adapter from each page. When the link request returns true, onParseSuccess shows a toast and
 * calls finishRight.
 */
package com.velsalor.friendsplus.ui.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.listings.BindingAdapter;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.story.StoryLinkRequest;
import com.velsalor.friendsplus.request.user.RoomMeRequest;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.view.TitleBar;

import me.velsalor.protocol.vo.user.room.RoomListResp;

/**
 * 关联房源列表
 */
public class BindingListingsActivity extends BaseRefresActivity implements View.OnClickListener{

    private TitleBar titleBar;
    private PullListView pullListView;
    private BindingAdapter bindingAdapter;
    private View header;
    private RoomMeRequest roomMeRequest;
    /**
     * Read from the "StoryId" extra with default 0; onClick sends the link request only when this
     * is positive, so a missing extra makes the send tap do nothing.
     */
    private int storyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_listview);
        init();
    }

    private void init() {
        titleBar = (TitleBar)findViewById(R.id.title_bar);
        pullListView = (PullListView)findViewById(R.id.pull_list);
        // The activity itself is the refresh and load-more listener; onRefresh and onLoadMore
        // forward to roomMeRequest, which is created further down in init.
        pullListView.setOnRefreshListener(this);
        pullListView.setOnLoadMoreListener(this);
        titleBar.setCenterText("主人故事");
        titleBar.setRightText("发送",this);
        bindingAdapter = new BindingAdapter(this);
        pullListView.setAdapter(bindingAdapter);
        pullListView.onHeadLoading("正在加载");
        pullListView.setRefreshing();
        // The request gets the activity as both context and callback and the logged-in user's id;
        // its pages are handled in the RoomMeRequest.HASH_CODE branch of onParseSuccess.
        roomMeRequest = new RoomMeRequest(this,this,getApp().getLoginPre().getUserId());
        header = LayoutInflater.from(this).inflate(R.layout.header_listings_binding,null);
        pullListView.addHeaderView(header);
        storyId = getIntent().getIntExtra("StoryId",0);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_right://发送
                // Only the first entry of the adapter's selection is sent; an empty selection
                // gives null and the tap is ignored.
                RoomListResp roomListResp = bindingAdapter.getSelect().isEmpty() ? null : bindingAdapter.getSelect().get(0);
                if (roomListResp != null) {
                    if (storyId > 0) {
                        loadingDialog.show();//进度条
                        new StoryLinkRequest(this,this,Integer.valueOf(roomListResp.getRoomData().getRoomId()),storyId, 1);
                    }
                }
                break;
        }
    }


    @Override
    public void onParseSuccess(Object o, int requestId, Object passbackObject) {
        super.onParseSuccess(o, requestId, passbackObject);
        switch (requestId) {
            case RoomMeRequest.HASH_CODE://我的房源列表
                BaseListVo<RoomListResp> roomList = (BaseListVo<RoomListResp>)o;
                if (roomList != null && roomList.getData().size() > 0) {
                    // A page that arrives during a refresh replaces the current rows instead of
                    // being appended, and its first row gets position 1; an empty page leaves
                    // existing rows as they are.
                    if (pullListView.isRefreshing()) {
                        bindingAdapter.clear();
                        roomList.getData().get(0).setPosition(1);
                    }
                    bindingAdapter.addData(roomList.getData());
                }
                // The flag is whether the adapter now holds a different number of rows than this
                // page: after a refreshed first page of 10 rows, 10 equals 10 and false is passed;
                // after a second page of 10, 20 differs from 10 and true is passed.
                pullListView.loadMoreCompleted(bindingAdapter.getCount() != roomList.getData().size());
                pullListView.refreshCompleted();
                break;
            case StoryLinkRequest.HASH_CODE://发送 关联房源
                loadingDialog.dismiss();
                Boolean flg = (Boolean) o;
                // Only a true result shows the success toast and leaves; on false the dialog is
                // still dismissed and the page stays open.
                if (flg) {
                    showShortTost("关联房源成功");
                    finishRight();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Paired with the isRefreshing check in onParseSuccess, so the reloaded first page clears
        // the old rows.
        roomMeRequest.refreshPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        roomMeRequest.nextPage();
    }

    @Override
    public void onFailSession(String msg, int code, int requestId, Object passbackObject) {
        super.onFailSession(msg, code, requestId, passbackObject);
    }
}
