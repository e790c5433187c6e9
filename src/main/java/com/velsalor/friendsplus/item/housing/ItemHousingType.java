/*
 * Shows one housing-type option as a row with an icon, a title, a description and a radio button.
 * Every constructor inflates the same layout and looks up the child views once. Because of that,
 * setContent can be called again and again to rebind the row to a different HousingType.
 */
package com.velsalor.friendsplus.item.housing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.housing.HousingType;

public class ItemHousingType extends LinearLayout {
    private ImageView icon;
    private TextView title;
    private TextView content;
    private RadioButton radio;
    private LinearLayout housingTypeView;
    public ItemHousingType(Context context) {
        super(context);
        init();
    }

    public ItemHousingType(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemHousingType(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated with this view as its root, so the children found below sit directly
     * inside this LinearLayout.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_listings_type,this);
        icon = (ImageView) findViewById(R.id.type_icon);
        title = (TextView) findViewById(R.id.type_title);
        content = (TextView) findViewById(R.id.type_content);
        radio = (RadioButton) findViewById(R.id.type_radio);
        housingTypeView = (LinearLayout)findViewById(R.id.housing_type_view);
    }
    /**
     * The HousingType is stored as the tag of the inner clickable view, so a shared listener can
     * read which option was tapped. The radio only shows isSelect(); nothing here changes that
     * flag when the row is tapped.
     */
    public void setContent(HousingType housingType, OnClickListener onClickListener){
        housingTypeView.setTag(housingType);
        icon.setImageResource(housingType.getIcon());
        title.setText(housingType.getTitle());
        content.setText(housingType.getContent());
        radio.setChecked(housingType.isSelect());
        housingTypeView.setTag(housingType);
        housingTypeView.setOnClickListener(onClickListener);

    }
}
