/*
 * Builds the listings home screen from a list of modules: cached JSON is shown first, then the
 * reply to InfoRequest replaces it. addHousingData clears the screen and routes each module by
 * type. Type 1 goes to the horizontal city grid, and type 2 becomes a new titled pager appended to
 * the main column. onOpen may be called repeatedly, but the setup in init runs only while both
 * adapters are unset.
 */
package com.velsalor.friendsplus.ui.frament;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.frame.activity.inject.ContentView;
import com.frame.activity.inject.InjectView;
import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.HousingCityAdapter;
import com.velsalor.friendsplus.adapter.HousingPageAdapter;
import com.velsalor.friendsplus.entity.json.BaseListVo;
import com.velsalor.friendsplus.request.housing.InfoRequest;
import com.velsalor.friendsplus.ui.base.BaseFrament;
import com.velsalor.friendsplus.ui.search.SearchConditionActivity;
import com.velsalor.friendsplus.view.listings.ListingsTitleView;

import java.lang.reflect.Type;
import java.util.List;

import me.velsalor.protocol.vo.recommend.RecmdInfoResp;

/**
 * 房源首页
 */
@ContentView(R.layout.frament_housing)
public class HousingFrament extends BaseFrament implements View.OnClickListener {

    @InjectView(R.id.main_housing)
    private LinearLayout linearLayout;
    @InjectView(R.id.reviews_view)
    private RecyclerView recyclerView;
    private HousingPageAdapter housingPageAdapter;
    private HousingCityAdapter cityAdapter;
    @InjectView(R.id.city_search)
    private View citySearch;
    @InjectView(R.id.city_title)
    private ListingsTitleView cityTitle;

    public void onOpen() {
        init();
    }

    private void
    init() {
        // initGridView creates cityAdapter, so this branch runs once per fragment instance.
        if (housingPageAdapter == null && cityAdapter == null) {
            initGridView();
            getActivity().findViewById(R.id.housing_search).setOnClickListener(this);
            //加载缓存
            String cacheHousing = getApp().getCachingPre().getHomeData();
            if (StringUtils.hasContent(cacheHousing)) {
                // The TypeToken keeps the generic element type, so Gson builds RecmdInfoResp items
                // rather than untyped maps.
                Type type = new TypeToken<BaseListVo<RecmdInfoResp>>() {
                }.getType();
                BaseListVo<RecmdInfoResp> baseListVo = new Gson().fromJson(getApp().getCachingPre().getHomeData(), type);
                // Cached data fills the screen before the network reply arrives; that reply goes
                // through addHousingData, which clears this render first.
                addHousingData(baseListVo.getData());
            }
            new InfoRequest(this, this);
        }
    }


    /**
     * 添加首页词条数据
     */
    private void addPage(RecmdInfoResp info) {
        // Skipped once the fragment has no activity, since inflation needs its context.
        if (info != null && getActivity() != null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_main_housing, null);
            ListingsTitleView titleView = (ListingsTitleView) view.findViewById(R.id.housing_title);
            ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager_literature);
            // Keeps up to five pages on each side of the current one alive, with 10 pixels between
            // pages.
            viewPager.setOffscreenPageLimit(5);
            viewPager.setPageMargin(10);
            titleView.setContent(info.getTitle());
            // Each module gets its own adapter; the field ends up holding the one from the last
            // module added.
            housingPageAdapter = new HousingPageAdapter(getActivity());
            viewPager.setAdapter(housingPageAdapter);
            housingPageAdapter.addAll(info.getList());
            linearLayout.addView(view);
        }
    }

    /**
     * 添加热搜城市数据
     */
    private void addGridView(RecmdInfoResp info) {
        if (info != null) {
            citySearch.setVisibility(View.VISIBLE);
            cityTitle.setContent(info.getTitle());
            // Several type 1 modules all add to this same adapter, and the title of the last one
            // wins.
            cityAdapter.addAll(info.getList());
            recyclerView.setAdapter(cityAdapter);
            recyclerView.scrollBy(0, 0);
        }
    }

    /**
     * 初始化城市列表的样式
     */
    private void initGridView() {
        // With horizontal orientation, a span count of 2 means two rows that scroll sideways.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(GridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        cityAdapter = new HousingCityAdapter(getActivity());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.housing_search:
                startActivityLeft(new Intent(getActivity(), SearchConditionActivity.class));
                break;
        }
    }


    @Override
    public void onParseSuccess(Object response, int requestTag, Object object) {
        super.onParseSuccess(response, requestTag, object);
        // Cast without checking requestTag; InfoRequest is the only request this fragment creates.
        BaseListVo<RecmdInfoResp> respBase = (BaseListVo<RecmdInfoResp>) response;
        addHousingData(respBase.getData());
    }

    @Override
    public void onFailSession(String error, int failCode, int requestTag, Object object) {
        super.onFailSession(error, failCode, requestTag, object);
        showLongToast(error);
    }

    /**
     * 添加首页词条和城市数据列表
     */
    public void addHousingData(List<RecmdInfoResp> data) {
        // Clearing first stops a cache render followed by the network render from showing modules
        // twice.
        cityAdapter.clean();
        linearLayout.removeAllViews();
        for (RecmdInfoResp item : data) {
            // Modules with a null or empty list, or with a type other than 1 or 2, are left out.
            if (item != null && item.getList() != null && item.getList().size() > 0) {
                if (item.getModuleTypeId() == 1) {
                    addGridView(item);
                } else if (item.getModuleTypeId() == 2) {
                    addPage(item);
                }
            }
        }
    }
}
