/*
 * Inflates an empty-state layout with a message and a button. The one-argument setContent sets
 * only the message; the three-argument form also shows the button, sets its label and attaches the
 * click listener.
 */
package com.velsalor.friendsplus.view.hearder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;

/**
 * 无数据时
 */
public class HeaderNull extends LinearLayout {

    private TextView nullContent;
    private Button btnNull;

    public HeaderNull(Context context) {
        super(context);
        init();
    }

    public HeaderNull(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderNull(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_list_null, this);
        nullContent = (TextView) findViewById(R.id.null_content);
        btnNull = (Button) findViewById(R.id.btn_null);
    }

    public void setContent(String s) {
        nullContent.setText(s);
    }

    /**
     * The button keeps the layout's visibility until this form is called, and nothing here hides
     * it again.
     */
    public void setContent(String s, String but, View.OnClickListener onClickListener) {
        nullContent.setText(s);
        btnNull.setVisibility(VISIBLE);
        btnNull.setText(but);
        btnNull.setOnClickListener(onClickListener);
    }
}
