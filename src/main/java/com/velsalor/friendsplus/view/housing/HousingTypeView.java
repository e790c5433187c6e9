/*
 * Shows a room type entry made of an image, a title and a description, inflated from
 * layout_housing_type. All three values come from the housing_type XML attributes, read by index:
 * the title at 0, the image resource at 1 and the description at 2. A view built in code has no
 * attributes and keeps whatever the layout defines, since no method sets these values later.
 */
package com.velsalor.friendsplus.view.housing;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;

/**
 * 房源类型
 */
public class HousingTypeView extends LinearLayout {

    private ImageView imageViews;
    private TextView textTitle, textContent;
    private int code;

    public HousingTypeView(Context context) {
        super(context);
        this.init(null);
    }

    public HousingTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(attrs);
    }

    public HousingTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_housing_type, this);
        imageViews = (ImageView) findViewById(R.id.housing_iamge);
        textTitle = (TextView) findViewById(R.id.title);
        textContent = (TextView) findViewById(R.id.content);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.housing_type);

            CharSequence title = typedArray.getText(0);
            textTitle.setText(title);

            // A missing image attribute gives resource id 0.
            int image = typedArray.getResourceId(1, 0);
            imageViews.setImageResource(image);

            CharSequence content = typedArray.getText(2);
            textContent.setText(content);

            typedArray.recycle();
        }
    }

}
