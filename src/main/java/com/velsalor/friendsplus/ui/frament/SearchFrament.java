/*
 * Builds the search home screen: a greeting, a search entry that reappears as a floating bar once
 * scrolled past, recent searches, recently viewed rooms, a city grid and server-defined
 * recommendation sections. init runs its setup once through onOpen, wiring the views and
 * requesting recommendation modules and a commentary line. onResume refreshes the greeting and
 * shows cached search and browse records, then requests fresh ones when logged in. All responses
 * are handled in onParseSuccess by request HASH_CODE. A one-shot layout listener stores the search
 * entry's window position in top, which onScroll compares against to toggle the hover bar.
 */
package com.velsalor.friendsplus.ui.frament;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.activity.inject.ContentView;
import com.frame.activity.inject.InjectView;
import com.frame.futil.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.HousingCityAdapter;
import com.velsalor.friendsplus.adapter.search.RecentSearchAdapter;
import com.velsalor.friendsplus.adapter.search.SearchHousingAdapter;
import com.velsalor.friendsplus.adapter.search.SearchRecommendAdapter;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.housing.InfoRequest;
import com.velsalor.friendsplus.request.search.RoomSearchRecordGetRequest;
import com.velsalor.friendsplus.request.search.RoomViewGetRequest;
import com.velsalor.friendsplus.request.search.SettingsCommentaryGetRequest;
import com.velsalor.friendsplus.ui.base.BaseRefreshFrament;
import com.velsalor.friendsplus.ui.me.FavoriteActivity;
import com.velsalor.friendsplus.ui.search.SearchConditionActivity;
import com.velsalor.friendsplus.utils.Utils;
import com.velsalor.friendsplus.view.me.SlidingScrollView;
import com.velsalor.friendsplus.view.pull.PullViewPage;

import java.util.List;

import me.velsalor.protocol.vo.basic.SettingsCommentaryGetResp;
import me.velsalor.protocol.vo.recommend.RecmdInfoResp;
import me.velsalor.protocol.vo.user.recent.RoomSearchRecordGetResp;
import me.velsalor.protocol.vo.user.room.RoomNormalListResp;

/**
 * 寻找
 */
@ContentView(R.layout.frament_search)
public class SearchFrament extends BaseRefreshFrament implements SlidingScrollView.OnScrollListener, View.OnClickListener {
    @InjectView(R.id.sliding_scroll)
    private SlidingScrollView slidingScrollView;
    @InjectView(R.id.main_housing)
    private LinearLayout recommendView;
    @InjectView(R.id.search_recent_page)
    private PullViewPage recentPage;
    @InjectView(R.id.search_browse_page)
    private PullViewPage browsePage;
    private RecentSearchAdapter recentSearchAdapter;
    private SearchHousingAdapter searchHousingAdapter;
    private HousingCityAdapter searchCityAdapter;
    @InjectView(R.id.reviews_view)
    private RecyclerView recyclerView;
    @InjectView(R.id.nick_name)
    private TextView nickName;
    @InjectView(R.id.search_collect)
    private Button searchCollect;
    @InjectView(R.id.search_poetry)
    private TextView searchPoetry;
    @InjectView(R.id.search_view)
    private LinearLayout searchView;
    @InjectView(R.id.browse_view)
    private View browseView;
    @InjectView(R.id.search_scroll_view)
    private View searchScrollView;
    @InjectView(R.id.hover_view)
    private View hoverView;
    @InjectView(R.id.search_recode_view)
    private View searchRecodeView;
    /**
     * Window y of the search entry, measured once by GlobalLayoutListener; it stays 0 until that
     * layout pass, so any positive scroll shows the hover bar before then.
     */
    private int top = 0;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Replaced by each new recommendation section, so it refers only to the last section added.
     */
    private SearchRecommendAdapter recommendAdapter;
    private String name;

    public void onOpen() {
        init();
    }

    private void init() {
        // A null recentSearchAdapter marks the first open, so the setup and the two requests below
        // run once per fragment instance.
        if (recentSearchAdapter == null) {
            browsePage.setLayoutParams(getLayoutParams());
            slidingScrollView.setOnScrollListener(this);
            searchCollect.setOnClickListener(this);
            searchScrollView.setOnClickListener(this);
            hoverView.setOnClickListener(this);
            recentSearchAdapter = new RecentSearchAdapter(getActivity());
            searchHousingAdapter = new SearchHousingAdapter(getActivity());
            recentPage.setAdapter(recentSearchAdapter);
            browsePage.setAdapter(searchHousingAdapter);
            globalLayoutListener = new GlobalLayoutListener();
            // The listener removes itself after its first call, so the position is taken once,
            // after the search view is laid out.
            searchView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            initCityView();
            new InfoRequest(this, this);
            new SettingsCommentaryGetRequest(this, this);
        }
    }

    private void initSearch() {
        if (getApp().isLogin()) {
            new RoomSearchRecordGetRequest(this, this);
            new RoomViewGetRequest(this, this);
        }
    }

    private void initCityView() {
        // Two rows laid out horizontally, so items fill column by column and scroll sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Each cell is a third of the screen width minus 20dip and the grid is two cells tall;
        // e.g. a 1080px screen with 20dip = 60px gives 300px cells and a 600px grid.
        int width = DensityUtil.getWidth(getActivity()) / 3 - DensityUtil.dip2px(getActivity(), "20dip");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 2);
        layoutParams.leftMargin = DensityUtil.dip2px(getActivity(), "20dip");
        layoutParams.rightMargin = DensityUtil.dip2px(getActivity(), "20dip");
        recyclerView.setLayoutParams(layoutParams);
        searchCityAdapter = new HousingCityAdapter(getActivity());
        recyclerView.setAdapter(searchCityAdapter);
    }

    public void initSearchData() {
        // Cached JSON of the last search-record response; a missing or empty record hides the
        // recent-search section.
        BaseVo<RoomSearchRecordGetResp> recordGet = new Gson().fromJson(getApp().getCachingPre().getSearchRecording(), new TypeToken<BaseVo<RoomSearchRecordGetResp>>() {
        }.getType());
        if (recordGet != null && recordGet.getData() != null && recordGet.getData().getKeyWordList().size() > 0) {
            searchRecodeView.setVisibility(View.VISIBLE);
            recentSearchAdapter.addAll(recordGet.getData().getKeyWordList());
        } else {
            searchRecodeView.setVisibility(View.GONE);
        }
        // Same pattern for the cached browse history, so it shows before any server reply arrives.
        BaseVo<RoomNormalListResp> normalList = new Gson().fromJson(getApp().getCachingPre().getBrowseRecording(), new TypeToken<BaseVo<RoomNormalListResp>>() {
        }.getType());
        if (normalList != null && normalList.getData() != null && normalList.getData().getNormalRoomList().size() > 0) {
            browseView.setVisibility(View.VISIBLE);
            searchHousingAdapter.addAll(normalList.getData().getNormalRoomList());
        } else {
            browseView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getApp().getMyPersonalInfoResp() != null) {
            // Names longer than four characters are cut to four plus an ellipsis, so a
            // six-character name shows its first four characters followed by "…"; with no profile
            // loaded the greeting uses a default word.
            name = getApp().getMyPersonalInfoResp().getTrueName().length() > 4 ? getApp().getMyPersonalInfoResp().getTrueName().substring(0,4) + "…" : getApp().getMyPersonalInfoResp().getTrueName();
        } else {
            name = "朋友";
        }
        nickName.setText(name + "," + Utils.getSearchDate());
        // Cached data fills the lists first; initSearch then asks the server, and its replies in
        // onParseSuccess go into the same adapters.
        initSearchData();
        initSearch();
    }


    @Override
    public void onParseSuccess(Object o, int action, Object ext) {
        switch (action) {
            case InfoRequest.HASH_CODE:
                BaseListVo<RecmdInfoResp> respBase = (BaseListVo<RecmdInfoResp>) o;
                addHousingData(respBase.getData());
                break;
            case SettingsCommentaryGetRequest.HASH_CODE:
                BaseVo<SettingsCommentaryGetResp> commentaryGet = (BaseVo<SettingsCommentaryGetResp>) o;
                if (commentaryGet != null) {
                    searchPoetry.setText(commentaryGet.getData().getCommentary());
                }
                break;
            case RoomSearchRecordGetRequest.HASH_CODE:
                BaseVo<RoomSearchRecordGetResp> searchRecord = (BaseVo<RoomSearchRecordGetResp>) o;
                // Fresh records from the server show or hide the recent-search section the same
                // way the cached copy did.
                if (searchRecord.getData() != null && searchRecord.getData().getKeyWordList().size() > 0) {
                    searchRecodeView.setVisibility(View.VISIBLE);
                    recentSearchAdapter.addAll(searchRecord.getData().getKeyWordList());
                } else {
                    searchRecodeView.setVisibility(View.GONE);
                }
                break;
            case RoomViewGetRequest.HASH_CODE:
                BaseVo<RoomNormalListResp> normalList = (BaseVo<RoomNormalListResp>) o;
                if (normalList != null && normalList.getData() != null && normalList.getData().getNormalRoomList().size() > 0) {
                    browseView.setVisibility(View.VISIBLE);
                    searchHousingAdapter.addAll(normalList.getData().getNormalRoomList());
                } else {
                    browseView.setVisibility(View.GONE);
                }
                break;


        }
        super.onParseSuccess(o, action, ext);
    }

    public void addHousingData(List<RecmdInfoResp> list) {
        // Cleared before the loop and again for each type-1 module, so when several type-1 modules
        // arrive only the last one's list stays in the city grid.
        searchCityAdapter.clean();
        for (RecmdInfoResp recmdInfoResp : list) {
            if (recmdInfoResp != null && recmdInfoResp.getList() != null && recmdInfoResp.getList().size() > 0) {
                // Module type 1 feeds the city grid; every other non-empty module becomes its own
                // titled section.
                if (recmdInfoResp.getModuleTypeId() == 1) {
                    searchCityAdapter.clean();
                    searchCityAdapter.addAll(recmdInfoResp.getList());
                    searchCityAdapter.notifyDataSetChanged();
                } else {
                    addRecommend(recmdInfoResp);
                }
            }

        }
    }

    private void addRecommend(RecmdInfoResp recmdInfoResp) {
        // The getActivity check skips the section when the fragment is detached, because inflation
        // needs a context.
        if (recmdInfoResp != null && getActivity() != null) {
            // Each call inflates a new section and appends it to recommendView; nothing in this
            // class removes earlier sections.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_recommend, null);
            TextView textView = (TextView) view.findViewById(R.id.recommend_title);
            PullViewPage pullViewPage = (PullViewPage) view.findViewById(R.id.recommend_page);
            pullViewPage.setLayoutParams(getLayoutParams());
            textView.setText(recmdInfoResp.getTitle());
            recommendAdapter = new SearchRecommendAdapter(getActivity());
            pullViewPage.setAdapter(recommendAdapter);
            recommendAdapter.addAll(recmdInfoResp.getList());
            recommendView.addView(view);
        }
    }


    @Override
    public void onScroll(int scrollY) {
        // Shows the floating search bar once the content scrolls beyond the measured entry
        // position and hides it when scrolled back.
        if (scrollY > top) {
            hoverView.setVisibility(View.VISIBLE);
        } else {
            hoverView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the in-page search entry and its floating copy open the same condition screen.
            case R.id.search_scroll_view:
            case R.id.hover_view:
                intentActivity(SearchConditionActivity.class);
                break;
            case R.id.search_collect:
                /** 收藏 */
                intentActivity(FavoriteActivity.class);
                break;
        }
    }


    public LinearLayout.LayoutParams getLayoutParams() {
        // Page height is screen width divided by 1.4 plus 25dip, truncated to int; e.g. 1080px
        // with 25dip = 75px gives 771.4 + 75 = 846px. It sizes the browse page and each
        // recommendation page.
        int height = (int) (DensityUtil.getWidth(getActivity()) / 1.4 + DensityUtil.dip2px(getActivity(), "25dip"));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        layoutParams.leftMargin = DensityUtil.dip2px(getActivity(), "20dip");
        layoutParams.rightMargin = DensityUtil.dip2px(getActivity(), "20dip");
        layoutParams.topMargin = DensityUtil.dip2px(getActivity(), "15dip");
        return layoutParams;
    }

    public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // getLocationInWindow fills the array with x and y, and only y is kept as the scroll
            // threshold.
            int[] location = new int[2];
            searchScrollView.getLocationInWindow(location);
            top = location[1];
            searchView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }
}
