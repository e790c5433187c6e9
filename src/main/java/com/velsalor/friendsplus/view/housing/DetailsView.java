/*
 * Shows a row with an icon, a title, a text body and an optional action label. The setters fill
 * the row, and setEditType also makes the label clickable. A tap picks the screen to open by
 * comparing the label's current text with two fixed strings, and any other text falls back to the
 * booking screen. Whichever screen is chosen is started with an edit_code extra of 1.
 */
package com.velsalor.friendsplus.view.housing;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.ui.housing.HousingBookingActivity;
import com.velsalor.friendsplus.ui.housing.HousingDetatilsEditActivity;
import com.velsalor.friendsplus.ui.housing.HousingTypeActivity;

public class DetailsView extends LinearLayout implements View.OnClickListener {
    private ImageView image;
    private TextView title;
    private TextView contet;
    private TextView editType;


    public DetailsView(Context context) {
        super(context);
        init();
    }

    public DetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public DetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_detaing_housing_detalis, this);
        image = (ImageView) findViewById(R.id.image);
        title = (TextView) findViewById(R.id.title);
        contet = (TextView) findViewById(R.id.content);
        editType = (TextView) findViewById(R.id.edit_type);
    }

    public void setTitle(String s) {
        title.setText(s);
    }

    public void setContent(String s) {
        contet.setText(s);
    }

    public void setContent(int drawable, String titles, String s) {
        image.setImageResource(drawable);
        title.setText(titles);
        contet.setText(s);

    }

    /**
     * Shows the label but attaches no listener, so only setEditType makes it tappable.
     */
    public void setContent(int drawable, String titles, String s, String type) {
        image.setImageResource(drawable);
        title.setText(titles);
        contet.setText(s);
        editType.setVisibility(VISIBLE);
        editType.setText(type);

    }

    public void setEditType(String type) {
        editType.setVisibility(VISIBLE);
        editType.setText(type);
        editType.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The choice rests on the displayed text, so the string passed to setEditType decides the
        // screen; text matching neither constant opens HousingBookingActivity.
        String type = editType.getText().toString();
        if ("修改类型".equals(type)) {
            initClass(HousingTypeActivity.class);
        } else if ("修改详情".equals(type)) {
            initClass(HousingDetatilsEditActivity.class);
        } else {
            initClass(HousingBookingActivity.class);
        }
    }

    private void initClass(Class someClass) {

        Intent intent = new Intent();
        intent.setClass(getContext(), someClass);
        // Every launch from this view carries edit_code 1, whichever of the three screens is
        // chosen.
        intent.putExtra("edit_code", 1);
        // The launch goes through the application's intent helper with this view's context rather
        // than through a direct startActivity call.
        FriendApplication.getIntentUtils().startActivityLeft(getContext(), intent);
    }
}
