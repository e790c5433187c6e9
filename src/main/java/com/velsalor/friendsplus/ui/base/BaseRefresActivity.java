package com.velsalor.friendsplus.ui.base;

import com.frame.view.pullview.OnLoadMoreListener;
import com.frame.view.pullview.OnRefreshListener;

/**
 * 带下拉刷新、上拉加载列表的activity基类
 */
public class BaseRefresActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * 下拉刷新，子类重新请求第一页
     */
    @Override
    public void onRefresh() {
    }

    /**
     * 上拉加载，子类请求下一页
     */
    @Override
    public void onLoadMore() {
    }
}
