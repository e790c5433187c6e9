/*
 * Shows one facility row, made of an icon, a label and a radio button, and reports a tap on the
 * button to a caller. setContent fills the row from a Mating, keeps the caller's listener and
 * stores the Mating on the button as its tag. onClick reads that tag back and hands it to the
 * stored listener, so setContent must run before the button can be tapped. The isClick flag
 * decides in init whether the button accepts taps; it is true unless the two-argument constructor
 * says otherwise.
 */
package com.velsalor.friendsplus.view.housing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.housing.Mating;

/**
 * 配套设施
 */
public class HousingMatingView extends LinearLayout implements View.OnClickListener {

    private ImageView image;
    private RadioButton radioButton;
    private TextView content;
    private OnCheckedListener onCheckedListener;
    private boolean isClick = true;

    public HousingMatingView(Context context) {
        super(context);
        init();
    }

    public HousingMatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HousingMatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HousingMatingView(Context context, boolean isClick) {
        super(context);
        // The flag is assigned before init because init reads it when it sets up the radio button.
        this.isClick = isClick;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_housing_mating, this);
        image = (ImageView) findViewById(R.id.mating_image);
        content = (TextView) findViewById(R.id.mating_content);
        radioButton = (RadioButton) findViewById(R.id.toggle);
        radioButton.setOnClickListener(this);
        radioButton.setClickable(isClick);
    }

    public void setContent(Mating mating, OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
        image.setImageResource(mating.getImgae());
        content.setText(mating.getContent());
        radioButton.setChecked(mating.isCheck());
        radioButton.setTag(mating);
    }

    @Override
    public void onClick(View v) {
        // This is the Mating that the latest setContent call stored on the button.
        Mating m = (Mating) v.getTag();
        onCheckedListener.OnChecked(m);
    }

    public interface OnCheckedListener {
        public void OnChecked(Mating mating);
    }

}
