/*
 * Radio button that sizes its top icon to 25dp and paints a number badge over its top-right corner
 * whenever the count is positive. setCount stores the value and posts an invalidate through
 * ContextUtil.runOnUiThread. incr adds to the count through setCount. onDraw hands the badge
 * drawing to CountPaint with the button width.
 */
package com.frame.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.frame.futil.DensityUtil;
import com.frame.view.paint.CountPaint;
import com.frame.view.utils.ContextUtil;

/**
 * @Description: 带数字角标的单选按钮
 */
public class TabButton extends RadioButton {
    private int count;

    public TabButton(final Context context, AttributeSet atts) {

        super(context, atts);
        //顶部图标尺寸
        int iconWH = DensityUtil.dip2px(context, "25dp");
        Drawable[] Drawables = this.getCompoundDrawables();
        // Expects a top drawable from the layout, because index 1 is the top slot; the new bounds
        // only take effect once the drawables are set again below.
        Drawables[1].setBounds(0, 0, iconWH, iconWH);
        setCompoundDrawables(Drawables[0], Drawables[1],
                Drawables[2], Drawables[3]);
    }

    public void setCount(int count) {
        this.count = count;
        ContextUtil.runOnUiThread(this, new Runnable() {
            @Override
            public void run() {
                TabButton.this.invalidate();
            }
        }
        );

    }

    public int getCount() {
        return this.count;
    }

    public void incr(int incr) {
        int newCount = this.count + incr;
        setCount(newCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative count draws no badge, for example after incr(-1) from a count of 1.
        if (this.count > 0) {
            int w = this.getWidth();
            CountPaint.drawCount(canvas, w, this.count);
        }
    }
}
