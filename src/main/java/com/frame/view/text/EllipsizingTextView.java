/*
 * TextView whose constructors all set end truncation, so text cut off by the line limit ends with
 * an ellipsis. It adds no other behaviour.
 */
package com.frame.view.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @Description: 超出行数时末尾显示省略号的TextView (maxLines from the layout or setMaxLines)
 */
public class EllipsizingTextView extends TextView {

    public EllipsizingTextView(Context context) {
        super(context);
        // Set after super, so it overrides any ellipsize value from the layout XML.
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
