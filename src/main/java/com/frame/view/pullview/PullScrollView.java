/*
 * ScrollView that lets the user drag its content down while scrolled to the top. It moves the
 * first child with translationY and draws the state text in the gap. Interception takes a downward
 * drag past the touch slop away from children. onTouchEvent grows the offset by half the finger
 * travel and switches to release at headerHeight, but only when a refresh listener is set. On lift
 * the content either stays at headerHeight while the listener refreshes or returns to place. With
 * enableOverScroll and no listener the content can be pulled, but it never refreshes.
 */
package com.frame.view.pullview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.frame.futil.DensityUtil;

/**
 * @Description: 下拉刷新的ScrollView. Pulled down at the top, the content moves down and the state
 * text is drawn in the gap above it.
 */
public class PullScrollView extends ScrollView {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    private OnRefreshListener onRefreshListener;
    /**
     * 没有刷新监听时也可以下拉(回弹)
     */
    private boolean enableOverScroll = false;

    private int state = STATE_NORMAL;
    /**
     * Current downward offset of the content in pixels; 0 when at rest.
     */
    private int pulled = 0;
    private int headerHeight;
    private int touchSlop;
    private float downY = -1;
    private float lastY = -1;
    private Paint textPaint;

    public PullScrollView(Context context) {
        super(context);
        init(context);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        headerHeight = DensityUtil.dip2px(context, "50dp");
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtil.dip2px(context, "14dp"));
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    /**
     * 刷新结束, 内容回到原位
     */
    public void refreshCompleted() {
        state = STATE_NORMAL;
        setPulled(0);
    }

    private boolean canPull() {
        // Pulling is allowed only at scroll position 0 and not during a refresh.
        return state != STATE_REFRESHING && getScrollY() == 0
                && (onRefreshListener != null || enableOverScroll);
    }

    private void setPulled(int pulled) {
        this.pulled = pulled;
        if (getChildCount() > 0) {
            // Translation moves only where the child is drawn, not its layout, so the scroll range
            // is unchanged.
            getChildAt(0).setTranslationY(pulled);
        }
        // Redraws so dispatchDraw updates the text for the new offset.
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A downward drag at the top is taken from the children even when the content is too
        // short to scroll.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            lastY = downY;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && downY != -1
                && ev.getRawY() - downY > touchSlop && canPull()) {
            // Resets lastY so the first handled move measures from here, rather than adding the
            // slop distance at once.
            lastY = ev.getRawY();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = ev.getRawY();
                }
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (canPull() && (pulled > 0 || dy > 0)) {
                    int newPulled = Math.max(0, pulled + (int) (dy / 2));
                    // With headerHeight 150 and a listener, an offset of 150 gives RELEASE;
                    // without a listener it stays PULL.
                    state = newPulled >= headerHeight && onRefreshListener != null ? STATE_RELEASE : STATE_PULL;
                    setPulled(newPulled);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                downY = -1;
                if (state == STATE_RELEASE) {
                    state = STATE_REFRESHING;
                    setPulled(headerHeight);
                    // RELEASE is reached only with a listener set.
                    onRefreshListener.onRefresh();
                    return true;
                } else if (state == STATE_PULL) {
                    // If the pull returned to 0, the lift also goes to super so the ScrollView
                    // ends its own gesture.
                    boolean consumed = pulled > 0;
                    refreshCompleted();
                    if (consumed) {
                        return true;
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pulled > 0 && onRefreshListener != null) {
            String text = state == STATE_REFRESHING ? "正在刷新" : (state == STATE_RELEASE ? "松开刷新" : "下拉刷新");
            // getScrollY() is added because the canvas is in scrolled coordinates. The text is
            // centred in the gap: with pulled 150, its middle sits 75px below the visible top.
            canvas.drawText(text, getWidth() / 2f, getScrollY() + pulled / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
    }
}
