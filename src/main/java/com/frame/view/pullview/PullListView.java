/*
 * ListView with a pull-down refresh header and an optional load-more footer. The header is a view
 * added at construction whose text height follows the pull. onTouchEvent tracks the drag at the
 * top, switches between pull and release at headerHeight, and on lift either starts a refresh and
 * notifies the listener or collapses. Load more runs when scrolling stops or an upward drag ends
 * with the footer in view, and it is guarded so it doesn't overlap a refresh or another load;
 * callers end each phase with refreshCompleted or loadMoreCompleted. The list is its own scroll
 * listener and forwards events to the one callers set.
 */
package com.frame.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.futil.DensityUtil;

/**
 * @Description: 下拉刷新, 上拉加载更多的ListView. The refresh header is the list's first header
 * view (position 0); the load-more footer is added with the load-more listener.
 */
public class PullListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * NORMAL: header hidden. PULL: dragged less than headerHeight. RELEASE: dragged to
     * headerHeight or further. REFRESHING: until refreshCompleted.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    private LinearLayout headerLayout;
    private TextView headerText;
    private TextView footerText;
    private int headerHeight;
    private int touchSlop;

    private int headState = STATE_NORMAL;
    /**
     * Current header height in pixels while dragging, which is half the finger travel.
     */
    private int pulled = 0;
    /**
     * -1 means no gesture is being tracked.
     */
    private float lastY = -1;
    private float downY = -1;
    private boolean isPulling = false;

    private boolean isLoadingMore = false;
    private boolean hasMore = true;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private OnScrollListener onScrollListener;

    public PullListView(Context context) {
        super(context);
        init(context);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        headerHeight = DensityUtil.dip2px(context, "50dp");
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LinearLayout(context);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        // The text starts 0px tall, so the header takes no space until pulled.
        headerLayout.addView(headerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Added as non-selectable, so the header is never clicked or focused as an item.
        addHeaderView(headerLayout, null, false);
        // Calls super because this class's override only stores the caller's listener.
        super.setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        // The footer is created once; later calls only replace the listener.
        if (footerText == null) {
            footerText = new TextView(getContext());
            footerText.setGravity(Gravity.CENTER);
            footerText.setMinHeight(headerHeight);
            addFooterView(footerText, null, false);
            updateFooter();
        }
    }

    /**
     * The list keeps its own scroll listener (for load more) and passes every event on to this one.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        this.onScrollListener = l;
    }

    /**
     * 头部显示加载中(text); the caller sends its own first request (nothing is notified), and the
     * replies that come while it shows count as a refresh.
     */
    public void onHeadLoading(String text) {
        headState = STATE_REFRESHING;
        setHeader(headerHeight, text);
    }

    /**
     * 标记为刷新中(不通知), 回来的数据按刷新处理
     */
    public void setRefreshing() {
        headState = STATE_REFRESHING;
        setHeader(headerHeight, "正在刷新");
    }

    public boolean isRefreshing() {
        return headState == STATE_REFRESHING;
    }

    /**
     * 刷新结束, 收起头部; a load more that is running ends too (hasMore stays)
     */
    public void refreshCompleted() {
        headState = STATE_NORMAL;
        pulled = 0;
        // Height 0 collapses the header.
        setHeader(0, "");
        isLoadingMore = false;
        updateFooter();
    }

    /**
     * 加载更多结束, hasMore为false时不再加载
     */
    public void loadMoreCompleted(boolean hasMore) {
        this.isLoadingMore = false;
        this.hasMore = hasMore;
        updateFooter();
    }

    private void setHeader(int height, String text) {
        headerText.setText(text);
        // The cast holds because headerText was added with LinearLayout.LayoutParams.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerText.getLayoutParams();
        lp.height = height;
        headerText.setLayoutParams(lp);
    }

    private void updateFooter() {
        if (footerText != null) {
            footerText.setText(isLoadingMore ? "正在加载..." : (hasMore ? "上拉加载更多" : "没有更多了"));
        }
    }

    private void loadMore() {
        if (onLoadMoreListener == null || !hasMore || isLoadingMore || headState == STATE_REFRESHING) {
            return;
        }
        // Only when the list holds rows of its own and its last row (the footer) is in view.
        int dataCount = getCount() - getHeaderViewsCount() - getFooterViewsCount();
        if (dataCount <= 0 || getLastVisiblePosition() < getCount() - 1) {
            return;
        }
        isLoadingMore = true;
        updateFooter();
        onLoadMoreListener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                downY = lastY;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move can arrive without a down seen here, for example when a child took the
                // down; tracking then starts at this move.
                if (lastY == -1) {
                    lastY = ev.getRawY();
                    downY = lastY;
                }
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // At the top means position 0, the header, is visible and its top is not above the
                // padding.
                boolean atTop = getFirstVisiblePosition() == 0
                        && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
                // Once pulled > 0, upward moves keep being handled, so pushing back up shrinks the
                // header.
                if (onRefreshListener != null && headState != STATE_REFRESHING && atTop
                        && (pulled > 0 || dy > 0)) {
                    if (!isPulling) {
                        isPulling = true;
                        // The list stops handling this gesture, so no row is clicked when it ends.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    // The cast truncates, so a 1px move adds nothing. With headerHeight 150px,
                    // 300px of downward travel gives pulled 150 and RELEASE.
                    pulled = Math.max(0, pulled + (int) (dy / 2));
                    headState = pulled >= headerHeight ? STATE_RELEASE : STATE_PULL;
                    setHeader(pulled, headState == STATE_RELEASE ? "松开刷新" : "下拉刷新");
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasPulling = isPulling;
                // True when the finger lifted more than touchSlop above where it went down.
                boolean pulledUp = downY != -1 && downY - ev.getRawY() > touchSlop;
                isPulling = false;
                lastY = -1;
                downY = -1;
                if (wasPulling) {
                    if (headState == STATE_RELEASE) {
                        headState = STATE_REFRESHING;
                        setHeader(headerHeight, "正在刷新");
                        // Pulling starts only with a refresh listener set, so it is not null here.
                        onRefreshListener.onRefresh();
                    } else {
                        refreshCompleted();
                    }
                    return true;
                }
                // Only a real lift triggers load more, not a cancel.
                if (pulledUp && ev.getAction() == MotionEvent.ACTION_UP) {
                    loadMore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A scroll or fling that stops with the footer in view loads more.
        if (scrollState == SCROLL_STATE_IDLE) {
            loadMore();
        }
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
