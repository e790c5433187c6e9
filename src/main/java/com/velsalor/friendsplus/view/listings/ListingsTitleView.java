/*
 * Header row with a title text and an edit icon, inflated from layout_listings_title. When the
 * view comes from XML, attribute 0 of listings_title gives the title and attribute 1 decides
 * whether the edit icon shows. When it is built in code, the inflated layout's defaults stay.
 * setContent and setEditView change these later.
 */
package com.velsalor.friendsplus.view.listings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;

public class ListingsTitleView extends LinearLayout {

    private TextView title;
    private ImageView listingsEdit;

    public ListingsTitleView(Context context) {
        super(context);
        init(null);
    }

    public ListingsTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ListingsTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_listings_title, this);
        title = (TextView) findViewById(R.id.text_title);
        listingsEdit = (ImageView) findViewById(R.id.listings_edit);
        if (attrs != null) {
            // Values are read by position in the styleable, so the order of the listings_title
            // attributes matters.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.listings_title);
            String title = typedArray.getString(0);
            boolean isEdit = typedArray.getBoolean(1, false);
            // The layout's own title stays when the attribute is absent or StringUtils.hasContent
            // rejects it.
            if (StringUtils.hasContent(title)) {
                this.title.setText(title);
            }
            // Attribute 1 defaults to false, so XML that leaves it out hides the edit icon.
            if (isEdit == true) {
                listingsEdit.setVisibility(VISIBLE);
            } else {
                listingsEdit.setVisibility(GONE);
            }
            // Recycled only after both values are read.
            typedArray.recycle();
        }
    }


    public void setContent(String str) {
        title.setText(str);
    }

    /**
     * Only shows the icon; no method here hides it again.
     */
    public void setEditView() {
        listingsEdit.setVisibility(VISIBLE);
    }

}
