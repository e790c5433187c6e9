/*
 * Shows a listing title with an optional edit icon, inflated from layout_housing_title. When the
 * view is built from XML, init reads the listings_title attributes. The title at index 0 is
 * applied only when it has content; otherwise the layout's own text stays. The edit flag at index
 * 1 defaults to false and either shows or removes the icon. Code can later replace the title with
 * setContent or show the icon with setEditView, but nothing here hides the icon again.
 */
package com.velsalor.friendsplus.view.housing;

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

/**
 * 房源标题，可显示编辑图标
 */
public class HousingTitleView extends LinearLayout {

    private TextView housingTitle;
    private ImageView housingEdit;

    public HousingTitleView(Context context) {
        super(context);
        this.init(null);
    }

    public HousingTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(attrs);
    }

    public HousingTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_housing_title, this);
        housingTitle = (TextView) findViewById(R.id.housing_title);
        housingEdit = (ImageView) findViewById(R.id.housing_edit);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.listings_title);
            String title = typedArray.getString(0);
            boolean isEdit = typedArray.getBoolean(1, false);
            if (StringUtils.hasContent(title)) {
                housingTitle.setText(title);
            }
            if (isEdit) {
                housingEdit.setVisibility(View.VISIBLE);
            } else {
                housingEdit.setVisibility(View.GONE);
            }
            // Recycled only after both values are read, because the array must not be used
            // afterwards.
            typedArray.recycle();
        }
    }

    public void setContent(String s) {
        housingTitle.setText(s);
    }

    public void setEditView() {
        housingEdit.setVisibility(View.VISIBLE);
    }

}
