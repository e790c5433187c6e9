package com.frame.view.pullview;

/**
 * @Description: 下拉刷新回调函数(下拉)
 */
public interface OnRefreshListener {

    /**
     * Error code for a failed refresh.
     */
    public int ERROR_CODE_REFRESHING = 0;

    /**
     * Error code for a failed load more.
     */
    public int ERROR_CODE_LOADINGMORE = 1;

    /**
     * Refresh data.
     */
    public void onRefresh();

}
