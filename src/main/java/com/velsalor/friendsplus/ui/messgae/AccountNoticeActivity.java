/*
 * Shows account-change notices in a pull-to-refresh list, one page at a time. init binds the list
 * to this activity's refresh and load-more callbacks, zeroes the app's account count and creates
 * the paging request. Every page arrives in onParseSuccess, which replaces the rows during a
 * refresh and appends them otherwise. Closing the screen sends a broadcast code to MainActivity.
 */
package com.velsalor.friendsplus.ui.messgae;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.me.AccountNoticeAdapter;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.user.AccountNoticeRequest;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.view.TitleBar;

import me.velsalor.protocol.vo.user.account.NoticeResp;

/**
 * 帐变通知
 * 
 */
public class AccountNoticeActivity extends BaseRefresActivity {

	private AccountNoticeAdapter adapter;
	private PullListView pullListView;
	private TitleBar titleBar;
	private AccountNoticeRequest accountNoticeRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pull_listview);
		init();
	}

	private void init() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		pullListView = (PullListView) findViewById(R.id.pull_list);

		titleBar.setCenterText("通知");
		pullListView.setDivider(new ColorDrawable(getResources().getColor(
				R.color.ccccccc)));
		pullListView.setDividerHeight(1);
		adapter = new AccountNoticeAdapter(this);
		pullListView.setAdapter(adapter);
		// This activity is both refresh and load-more listener, so pulls in either direction reach
		// onRefresh and onLoadMore below.
		pullListView.setOnRefreshListener(this);
		pullListView.setOnLoadMoreListener(this);
		// The header spinner is shown before the request exists, so the first page's answer ends
		// it through refreshCompleted.
		pullListView.onHeadLoading("正在加载");

		getApp().setAccountNum(0);
		// The request asks for the first page as it is made; the refresh and load-more callbacks
		// below ask for the others.
		accountNoticeRequest = new AccountNoticeRequest(this, this, getApp()
				.getLoginPre().getUserId());
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		accountNoticeRequest.refreshPage();
	}

	@Override
	public void onLoadMore() {
		super.onLoadMore();
		accountNoticeRequest.nextPage();
	}

	@Override
	public void onParseSuccess(Object o, int id, Object callBackData) {
		super.onParseSuccess(o, id, callBackData);
		BaseListVo<NoticeResp> noticList = (BaseListVo) o;
		// A null or empty page ends load-more with false; a non-empty one ends it with true and is
		// added.
		if (noticList != null && noticList.getData().size() > 0) {
			// Only a pull-to-refresh clears old rows first, so a refresh replaces the list while a
			// next page is appended.
			if (pullListView.isRefreshing()) {
				adapter.clean();
			}
			pullListView.loadMoreCompleted(true);
			adapter.addAll(noticList.getData());
		} else {
			pullListView.loadMoreCompleted(false);
		}
		// Both branches reach this call, so the header stops loading whether or not rows came
		// back.
		pullListView.refreshCompleted();
	}

	@Override
	public void onFailSession(String errorInfo, int failCode, int id,
			Object callBackData) {
		super.onFailSession(errorInfo, failCode, id, callBackData);
		// A failed request only stops the refresh header; rows and load-more state stay as they
		// were.
		pullListView.refreshCompleted();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MainActivity.broadcastCode(this, 36866);
	}
}
