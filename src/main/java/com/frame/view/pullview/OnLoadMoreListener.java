package com.frame.view.pullview;

/**
 * @Description: 加载更多回调函数(上拉)
 */
public interface OnLoadMoreListener {

    /**
     * Load more data.
     */
    public void onLoadMore();
}
