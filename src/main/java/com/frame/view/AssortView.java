/*
 * Draws a vertical index strip of 27 labels, a 热门 entry followed by A to Z, each given an equal
 * slice of the view's height, and turns touches on it into listener callbacks. onTouchEvent maps
 * the finger's y to a slice and reports the label only when it differs from the last one reported.
 * Up or cancel reports a release and clears the selection, so the next touch reports its label
 * again. Touch events are consumed even when no listener is set.
 */
package com.frame.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.frame.futil.DensityUtil;

/**
 * @Description: 右侧的字母索引("热门", A-Z), 触摸时回调所在的索引, 抬起时回调onTouchAssortUP
 */
public class AssortView extends View {

    private static final String[] ASSORT = {"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Paint paint;
    /**
     * -1 means no label is selected; no real index is ever -1, so the first touch always reports.
     */
    private int selectIndex = -1;
    private OnTouchAssortListener onTouchAssortListener;

    public AssortView(Context context) {
        super(context);
        init(context);
    }

    public AssortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DensityUtil.dip2px(context, "11dp"));
    }

    public void setOnTouchAssortListener(OnTouchAssortListener onTouchAssortListener) {
        this.onTouchAssortListener = onTouchAssortListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a 540px tall view, each of the 27 slices is 20px.
        float itemHeight = getHeight() / (float) ASSORT.length;
        for (int i = 0; i < ASSORT.length; i++) {
            // Centres each baseline in its slice: ascent is negative, so -(ascent + descent) / 2
            // moves the baseline down by half the glyph height.
            float y = itemHeight * i + itemHeight / 2 - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(ASSORT[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For height 540 and y 100, 100 / 540 * 27 = 5, which is "E", since index 0 is 热门. With
        // zero height, index 0 is used instead of dividing.
        int index = getHeight() <= 0 ? 0 : (int) (event.getY() / getHeight() * ASSORT.length);
        // A finger dragged above or below the view maps to the first or the last label.
        index = Math.max(0, Math.min(ASSORT.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Each index is reported once while the finger stays on it.
                if (index != selectIndex) {
                    selectIndex = index;
                    if (onTouchAssortListener != null) {
                        onTouchAssortListener.onTouchAssortListener(ASSORT[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectIndex = -1;
                if (onTouchAssortListener != null) {
                    onTouchAssortListener.onTouchAssortUP();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 索引触摸回调
     */
    public interface OnTouchAssortListener {

        void onTouchAssortListener(String assortLetter);

        void onTouchAssortUP();
    }
}
