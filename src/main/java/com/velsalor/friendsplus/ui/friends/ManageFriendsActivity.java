/*
 * Shows a paged list of contacts at one degree, chosen by the "code" intent extra, and lets the
 * user search within that degree. init builds a header holding the search box, a tappable search
 * row and an empty-result placeholder, and creates two adapters: one for the normal list and one
 * for search results. Pull-to-refresh and load-more page through ContactsListRequest, while
 * tapping the search row starts FriendsSearchRequest. Both requests report to onParseSuccess,
 * which routes a response to the search list whenever friendsSearchRequest.getName() has content.
 * Typing in the box swaps the list between the two adapters.
 */
package com.velsalor.friendsplus.ui.friends;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.friend.ManageFriendsAdapter;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.friends.ContactsListRequest;
import com.velsalor.friendsplus.request.friends.FriendsSearchRequest;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.view.TitleBar;

import me.velsalor.protocol.vo.user.friends.ManageListResp;

public class ManageFriendsActivity extends BaseRefresActivity implements TextWatcher ,View.OnClickListener {
    private PullListView pullListView;
    private ContactsListRequest listRequest;
    private ManageFriendsAdapter manageFriendsAdapter;
    private EditText linkmanSearch;
    private FriendsSearchRequest friendsSearchRequest;
    private View searchView;
    private TextView searchText;
    private TextView searchFriends;
    private ManageFriendsAdapter searchAdapter;
    private String title;
    private TitleBar titleBar;
    private View header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_friends);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        pullListView = (PullListView) findViewById(R.id.pull_list);
        header = LayoutInflater.from(this).inflate(R.layout.header_friend_manage, null);
        searchText = (TextView) header.findViewById(R.id.search);
        searchFriends = (TextView) header.findViewById(R.id.search_friends);
        linkmanSearch = (EditText) header.findViewById(R.id.linkman_search);
        searchView = header.findViewById(R.id.search_view);
        // The empty-result placeholder starts hidden and is made visible only when a search
        // response carries no rows.
        header.findViewById(R.id.null_view).setVisibility(View.GONE);
        ((TextView)header.findViewById(R.id.null_content)).setText("没有查到此好友");
        searchView.setOnClickListener(this);
        // The extra defaults to 0, and values 0, 1 and 2 each pick a title; any other value leaves
        // title null.
        int code = getIntent().getIntExtra("code", 0);
        if (code == 0) title = "一度好友";
        else if (code == 1) title = "二度好友";
        else if (code == 2) title = "三度好友";

        searchFriends.setText("朋友家-" + title);
        titleBar.setCenterText(title);
        pullListView.setOnRefreshListener(this);
        pullListView.setOnLoadMoreListener(this);
        manageFriendsAdapter = new ManageFriendsAdapter(this);
        pullListView.setAdapter(manageFriendsAdapter);
        linkmanSearch.addTextChangedListener(this);
        pullListView.addHeaderView(header);
        pullListView.onHeadLoading("正在加载");

        searchAdapter = new ManageFriendsAdapter(this);

        // Both requests get the logged-in user id and the degree shifted by one, so code 1 sends
        // 2. Their results come back through this activity's onParseSuccess and onFailSession.
        listRequest = new ContactsListRequest(this, this, getApp().getLoginPre().getUserId(), code + 1);
        friendsSearchRequest = new FriendsSearchRequest(this, this, getApp().getLoginPre().getUserId(), code + 1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // refreshPage restarts paging from the first page, while onLoadMore's nextPage asks for
        // the following page.
        listRequest.refreshPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        listRequest.nextPage();
    }

    @Override
    public void onParseSuccess(Object o, int id, Object callBackData) {
        super.onParseSuccess(o, id, callBackData);
        BaseListVo<ManageListResp> commons = (BaseListVo<ManageListResp>) o;
        if (commons != null) {
            // A non-empty search name marks the response as a search result. Rows are appended to
            // searchAdapter, and an empty or null row list shows the placeholder instead.
            if (StringUtils.hasContent(friendsSearchRequest.getName())) {
                pullListView.loadMoreCompleted(true);
                if (commons.getData() != null && commons.getData().size() > 0)
                    searchAdapter.addData(commons.getData());
                else {
                    header.findViewById(R.id.null_view).setVisibility(View.VISIBLE);
                }
            } else {
                // During a refresh the old rows are cleared first, so a refresh replaces the list
                // rather than extending it. loadMoreCompleted gets true only when the page had
                // rows.
                if (pullListView.isRefreshing())
                    manageFriendsAdapter.clear();
                if (commons != null)
                    manageFriendsAdapter.addData(commons.getData());
                if (commons.getData() != null && commons.getData().size() > 0)
                    pullListView.loadMoreCompleted(true);
                else
                    pullListView.loadMoreCompleted(false);
            }
            // The refresh indicator is ended for both branches, but only when the response object
            // is non-null.
            pullListView.refreshCompleted();
        }
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        super.onFailSession(errorInfo, failCode, id, callBackData);
        // Failures also end the refresh indicator so the list does not stay in its loading state.
        pullListView.refreshCompleted();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        header.findViewById(R.id.null_view).setVisibility(View.GONE);
        // Non-empty text clears earlier search results, shows the search row with the typed text
        // and switches the list to searchAdapter. No request is sent until the row is tapped.
        // Empty text resets the search name, so later responses go to the main list again, and
        // restores manageFriendsAdapter.
        if (StringUtils.hasContent(str)) {
            searchAdapter.clear();
            searchView.setVisibility(View.VISIBLE);
            searchText.setText("搜一搜:" + str);
            pullListView.setAdapter(searchAdapter);
        } else {
            searchText.setText("");
            friendsSearchRequest.setName("");
            searchView.setVisibility(View.GONE);
            pullListView.loadMoreCompleted(true);
            pullListView.setAdapter(manageFriendsAdapter);
        }
        linkmanSearch.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_view:
                // The row hides itself and the search runs with whatever text the box holds at the
                // moment of the tap.
                searchView.setVisibility(View.GONE);
                friendsSearchRequest.startRequest(linkmanSearch.getText().toString());
                break;
        }
    }
}
