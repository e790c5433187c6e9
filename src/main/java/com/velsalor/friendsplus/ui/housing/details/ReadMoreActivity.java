/*
 * Shows a title and a block of text, both passed as Intent string extras under the TITLE and
 * READ_MORE keys.
 */
package com.velsalor.friendsplus.ui.housing.details;

import android.os.Bundle;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.TitleBar;

public class ReadMoreActivity extends BaseActivity {
    private TextView readMore;
    public static String READ_MORE = "read_more";
    private TitleBar titleBar;
    public static String TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_more);
        init();
    }

    private void init() {
        readMore = (TextView) findViewById(R.id.read_more);
        // Either extra may be missing; getStringExtra then returns null, and that null is handed
        // to the views as is.
        String text = getIntent().getStringExtra(READ_MORE);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        String title = getIntent().getStringExtra(TITLE);
        readMore.setText(text);
        titleBar.setCenterText(title);
    }
}
