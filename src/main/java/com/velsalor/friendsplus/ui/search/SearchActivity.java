/*
 * Shows paged room search results for a SearchHomeDataReq passed under the "search" extra. init
 * prepares the adapter, the request and a "no results" header. initData hands the criteria to the
 * request and starts a refresh. onParseSuccess replaces the results when refreshing and appends
 * them on load-more, advances lastId as the paging cursor, and adds the empty header when a
 * refresh finds nothing. "更多筛选" opens SearchMoreActivity with the current criteria; its result
 * replaces them and reruns initData. The static refreshList changes favourite flags on the live
 * instance found through ActivityContext.
 */
package com.velsalor.friendsplus.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.frame.activity.inject.utils.ActivityContext;
import com.frame.view.pullview.PullListView;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.search.SearchAdapter;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.search.RoomSearchRecordGetRequest;
import com.velsalor.friendsplus.request.search.SearchRequest;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;
import com.velsalor.friendsplus.view.TitleBar;

import me.velsalor.protocol.vo.common.SearchData;
import me.velsalor.protocol.vo.room.home.SearchHomeDataReq;
import me.velsalor.protocol.vo.room.home.SearchHomeDataResp;

/**
 * 搜索结果
 */
public class SearchActivity extends BaseRefresActivity implements View.OnClickListener {

    private PullListView pullListView;//ListView
    private TitleBar titleBar;//标题栏
    /**
     * Request code for SearchMoreActivity, matched in onActivityResult.
     */
    public static final int SEARCH_MOARE = 0x1001;// 更多条件筛选

    /**
     * Search criteria shared with searchRequest and SearchMoreActivity; its lastId is the paging
     * cursor.
     */
    private SearchHomeDataReq searchHomeDataReq;
    private SearchAdapter searchAdapter;
    private SearchRequest searchRequest;

    // 组建搜索没有数据视图
    private View header;
    /**
     * Message label inside the empty-result header; the header is in the list only after a refresh
     * returns no rows.
     */
    private TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_listview);
        init();
        initData();
    }

    /**
     * 初始化
     */
    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        pullListView = (PullListView) findViewById(R.id.pull_list);
        pullListView.setOnLoadMoreListener(this);
        header = LayoutInflater.from(this).inflate(R.layout.layout_list_null, null);
        content = (TextView) header.findViewById(R.id.null_content);
        titleBar.setCenterText("搜索结果");
        titleBar.setRightText("更多筛选", this);
        searchAdapter = new SearchAdapter(this);
        pullListView.setAdapter(searchAdapter);
        searchRequest = new SearchRequest(this, this);
        searchHomeDataReq = (SearchHomeDataReq) getIntent().getSerializableExtra("search");
        if (searchHomeDataReq == null) {
            searchHomeDataReq = new SearchHomeDataReq();
        }
        // Resetting lastId to 0 makes the first request start from the beginning of the results.
        searchHomeDataReq.setLastId(0);
        content.setText("抱歉,没有搜索到房间,\n修改搜索条件试试");
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Setting the refreshing state first makes onParseSuccess treat the next response as a
        // refresh, so it clears old rows instead of appending.
        pullListView.setRefreshing();
        // Removes any empty-result header left by an earlier search before the new one runs.
        pullListView.removeHeaderView(header);
        searchRequest.setSearchHomeDataReq(searchHomeDataReq);
        pullListView.onHeadLoading("正在加载");
    }

    /**
     * 点击事件处理中枢
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_right:
                Intent intent = new Intent(this, SearchMoreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("search", searchHomeDataReq);
                intent.putExtras(bundle);
                // The current criteria go out with the intent; the edited criteria come back in
                // onActivityResult under SEARCH_MOARE.
                startActivityForResultLeft(intent, SEARCH_MOARE);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object t, int requestCode, Object callBackData) {
        switch (requestCode) {
            // Search-record responses are not used here; they only reach the super call below.
            case RoomSearchRecordGetRequest.HASH_CODE:

                break;
            default:
                BaseVo<SearchHomeDataResp> data = (BaseVo<SearchHomeDataResp>) t;
                // isRefreshing separates a fresh search, which clears the adapter, from load-more,
                // which appends.
                if (pullListView.isRefreshing()) {
                    searchAdapter.clean();
                    // The search-record request is created only for logged-in users, and only on a
                    // refresh.
                    if (getApp().isLogin()) {
                        new RoomSearchRecordGetRequest(this, this);
                    }
                }
                if (data != null) {
                    if (data.getData().getSearchData() != null && data.getData().getSearchData().size() > 0) {
                        searchAdapter.addAll(data.getData().getSearchData());
                        // The response's lastId string is parsed and stored, so onLoadMore asks
                        // for the page after the last row received.
                        searchHomeDataReq.setLastId(Integer.valueOf(data.getData().getLastId()));
                        if (pullListView.isRefreshing()) {
                            // A refresh scrolls back to the top so the new first result is
                            // visible.
                            pullListView.setSelection(0);
                        }
                    } else {
                        if (pullListView.isRefreshing()) {
                            // An empty page during load-more adds nothing; only an empty refresh
                            // shows the no-result header.
                            pullListView.addHeaderView(header);
                        }
                    }
                    // Load-more stays enabled as long as the server's endFlag is false.
                    pullListView.loadMoreCompleted(!data.getData().isEndFlag());
                }
                pullListView.refreshCompleted();
                break;
        }
        // super runs after the list has been updated, for every request code.
        super.onParseSuccess(t, requestCode, callBackData);
    }

    @Override
    public void onFailSession(String msg, int errorCode, int requestCode, Object callBackData) {
        super.onFailSession(msg, errorCode, requestCode, callBackData);
        pullListView.refreshCompleted();
    }

    /**
     * 实现startActivityForResult结果的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SEARCH_MOARE:
                    // The returned criteria replace the current object, and initData reruns the
                    // search with them.
                    searchHomeDataReq = (SearchHomeDataReq) data.getSerializableExtra("search");
                    initData();
                    break;
            }
        }
    }

    /**
     * 加载下一页
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        searchRequest.nextPgae();
    }

    /**
     * Does nothing when no SearchActivity instance is registered in ActivityContext.
     */
    public static void refreshList(int roomId, boolean isFavorite) {
        SearchActivity activity = ActivityContext.get(SearchActivity.class);
        if (activity != null) {
            activity.refresh(roomId, isFavorite);
        }
    }

    public void refresh(int roomId, boolean isFavorite) {
        for (SearchData searchData : searchAdapter.getDateList()) {
            // The room id is held as a string and parsed; the Integer unboxes against the int, so
            // values are compared, not references. Favourite status becomes 1 or 0.
            if (Integer.valueOf(searchData.getRoomData().getRoomId()) == roomId) {
                if (isFavorite) {
                    searchData.getRoomData().setFavoriteStatus(1);
                } else {
                    searchData.getRoomData().setFavoriteStatus(0);
                }
            }
        }
        // A single notify after the loop redraws every row that changed.
        searchAdapter.notifyDataSetChanged();
    }
}
