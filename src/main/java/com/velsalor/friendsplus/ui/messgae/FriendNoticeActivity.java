package com.velsalor.friendsplus.ui.messgae;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.friend.FriendNoticeAdapter;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.friends.FriendsNoticeRequest;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.view.TitleBar;

import me.velsalor.protocol.vo.user.friends.NoticeResp;

/**
 * 好友消息
 * 
 */
public class FriendNoticeActivity extends BaseRefresActivity {

	private FriendNoticeAdapter adapter;
	private PullListView pullListView;
	private TitleBar titleBar;
	private FriendsNoticeRequest friendsNoticeRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pull_listview);
		init();
	}

	private void init() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		pullListView = (PullListView) findViewById(R.id.pull_list);
		titleBar.setCenterText("好友消息");
		pullListView.setDivider(new ColorDrawable(getResources().getColor(
				R.color.ccccccc)));
		pullListView.setDividerHeight(1);
		adapter = new FriendNoticeAdapter(this);
		pullListView.setAdapter(adapter);
		pullListView.setOnRefreshListener(this);
		pullListView.setOnLoadMoreListener(this);
		pullListView.onHeadLoading("正在加载");
		// Opening this screen sets the friend-message counter held by the application to zero.
		getApp().setFriendsNum(0);
		// Requests are sent only from the refresh and load-more callbacks, never from init.
		friendsNoticeRequest = new FriendsNoticeRequest(this, this, getApp()
				.getLoginPre().getUserId());
	}

	/**
	 * Redraws the rows already loaded without fetching again.
	 */
	public void notifyData() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		friendsNoticeRequest.refreshPage();
	}

	@Override
	public void onLoadMore() {
		super.onLoadMore();
		friendsNoticeRequest.nextPage();
	}

	@Override
	public void onParseSuccess(Object o, int id, Object callBackData) {
		super.onParseSuccess(o, id, callBackData);
		BaseListVo<NoticeResp> listVo = (BaseListVo) o;
		if (listVo != null && listVo.getData().size() > 0) {
			// Existing rows are replaced only on a pull-to-refresh; a load-more result is added
			// after them.
			if (pullListView.isRefreshing()) {
				adapter.clean();
			}
			pullListView.loadMoreCompleted(true);
			adapter.addAll(listVo.getData());
		} else {
			// A null or empty page marks the end of loading more.
			pullListView.loadMoreCompleted(false);
		}
		// Called on success and on empty results alike, so the header loading state always
		// finishes.
		pullListView.refreshCompleted();
	}

	@Override
	public void onFailSession(String errorInfo, int failCode, int id,
			Object callBackData) {
		super.onFailSession(errorInfo, failCode, id, callBackData);
		// On a failed request the refresh state is still ended so the list does not stay loading.
		pullListView.refreshCompleted();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MainActivity.broadcastCode(this, 36866);
	}
}
