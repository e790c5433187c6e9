/*
 * Stacks four ListingsTypeView rows vertically and fills them by index. The rows are built once
 * during construction in a fixed order, and each row sends its clicks to this view. Callers then
 * call setContent with an index from 0 to 3 to give one row its icon, title and content. Each call
 * changes only that row.
 */
package com.velsalor.friendsplus.view.listings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;

public class ListingsParameterView extends LinearLayout implements View.OnClickListener {

    /**
     * Rows are created in code without XML attributes, so until setContent runs they show only
     * what layout_listings_type inflates by default.
     */
    private ListingsTypeView listingsType;
    private ListingsTypeView personalType;
    private ListingsTypeView areaType;
    private ListingsTypeView orederType;

    public ListingsParameterView(Context context) {
        super(context);
        init();
    }

    public ListingsParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ListingsParameterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Children stack top to bottom in the order initData adds them.
        setOrientation(VERTICAL);
        // Full width and content height. When the view is added in code without its own params,
        // addView uses these.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        initData();
    }

    private void initData() {

        listingsType = new ListingsTypeView(getContext());
        listingsType.setOnClickListener(this);
        personalType = new ListingsTypeView(getContext());
        personalType.setOnClickListener(this);
        areaType = new ListingsTypeView(getContext());
        areaType.setOnClickListener(this);
        orederType = new ListingsTypeView(getContext());
        orederType.setOnClickListener(this);

        // The add order fixes the screen order: the row for index 0 is on top and the row for
        // index 3 is at the bottom, matching the cases in setContent.
        addView(listingsType);
        addView(personalType);
        addView(areaType);
        addView(orederType);
    }

    /**
     * type picks the row: 0 is listingsType, 1 is personalType, 2 is areaType and 3 is orederType.
     * Any other value changes nothing. Each case sets a fixed icon, then the title, then the
     * content. Example: setContent(1, t, "2") touches only personalType.
     */
    public void setContent(int type, String title, String content) {
        switch (type) {
            case 0:
                listingsType.setIcon(R.mipmap.listings_type);
                // When StringUtils.hasContent(title) returns true, the row gets the fixed label
                // written here; otherwise it shows the passed title. The same choice repeats in
                // each case below.
                listingsType.setTitle(StringUtils.hasContent(title) ? "出租房子的类型" : title);
                listingsType.setContent(content);
                break;
            case 1:
                personalType.setIcon(R.mipmap.listings_person);
                personalType.setTitle(StringUtils.hasContent(title) ? "宜住人数" : title);
                personalType.setContent(content);
                break;

            case 2:
                areaType.setIcon(R.mipmap.listings_paramer);
                areaType.setTitle(StringUtils.hasContent(title) ? "面积、床位、户型" : title);
                areaType.setContent(content);
                break;
            case 3:
                orederType.setIcon(R.mipmap.listings_order);
                orederType.setTitle(StringUtils.hasContent(title) ? "订单类型" : title);
                orederType.setContent(content);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
