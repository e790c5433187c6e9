/*
 * A ListView measured at the full height of all its rows, made by replacing the parent's height
 * limit with a huge AT_MOST spec, so that an enclosing scroll container does the scrolling.
 */
package com.velsalor.friendsplus.view.housing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的ListView: 高度撑开到显示全部行, 可以放进其它滚动控件里
 */
public class NoScrollListview extends ListView {

    public NoScrollListview(Context context) {
        super(context);
    }

    public NoScrollListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST height makes the list measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits. Only the height spec is replaced; the width passes through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
