/*
 * Every scroll change of the ScrollView is passed to one optional listener, and only the new
 * vertical offset is sent.
 */
package com.velsalor.friendsplus.view.me;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll position on every scroll.
 */
public class SlidingScrollView extends ScrollView {

    /**
     * There is at most one listener. Setting another replaces it, and setting null stops the
     * callbacks.
     */
    private OnScrollListener onScrollListener;

    public SlidingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // The horizontal values and the old offset are dropped, so a listener that needs the
            // change must keep the previous value itself.
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        /**
         * @param scrollY 当前滚动的高度
         */
        void onScroll(int scrollY);
    }
}
