/*
 * List row with an icon, a title, a content text and a divider line, inflated from layout_me_icon
 * and set up from the me_list XML attributes. The image comes through getIndex(0); index 1 is the
 * title, 2 the content, 3 the content color and 4 the divider's visibility. The title also becomes
 * the view tag. setContent later replaces the content text and can also set its color from a color
 * resource.
 */
package com.velsalor.friendsplus.view.me;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;

public class MeIcon extends LinearLayout {

    private TextView textTitle;
    private TextView textContent;
    private ImageView icon;
    private View meLine;

    public MeIcon(Context context) {
        super(context);
        init(null);
    }

    public MeIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MeIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_me_icon, this);
        icon = (ImageView) findViewById(R.id.image_icon);
        textTitle = (TextView) findViewById(R.id.title);
        textContent = (TextView) findViewById(R.id.content);
        meLine = findViewById(R.id.me_line);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.me_list);
            // getIndex(0) returns the styleable index of the first attribute that has a value, not
            // attribute 0 as such, so the image is read from whichever attribute comes first.
            int img = typedArray.getResourceId(typedArray.getIndex(0), 0);
            icon.setImageResource(img);
            CharSequence title = typedArray.getText(1);
            // The title is also stored as the tag, so code holding the view can read the row's
            // label through getTag.
            setTag(title);
            textTitle.setText(title);
            // The divider shows by default; only false hides it.
            boolean visibility = typedArray.getBoolean(4, true);
            if (!visibility) {
                meLine.setVisibility(GONE);
            }
            CharSequence content = typedArray.getText(2);

            // Content is applied only when it is non-null and StringUtils.hasContent returns false
            // for it; otherwise the layout's own text stays.
            if (content != null && !StringUtils.hasContent(content.toString())) {
                textContent.setText(content);
            }
            int color = typedArray.getColor(3, 0);
            // 0 means no color was given, so a fully transparent color, which is also 0, cannot be
            // set here.
            if (color != 0) {
                textContent.setTextColor(color);
            }
            typedArray.recycle();
        }
    }

    public void setContent(String content){
        textContent.setText(content);
    }

    public void setContent(String content,int color){
        textContent.setText(content);
        // color is a resource id resolved through getResources().getColor, not a color value.
        textContent.setTextColor(getResources().getColor(color));
    }
}
