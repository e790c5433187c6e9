/*
 * Shows a read-only text page. startWritingActivity passes a title and a body as intent extras,
 * and init shows them in the title bar and the text view.
 */
package com.velsalor.friendsplus.ui.housing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.TitleBar;

public class HousingWritingActivity extends BaseActivity {

    private TitleBar titleBar;
    private TextView writing;

    /**
     * Callers should open this screen through this method, so the "title" and "content" keys
     * always match those read in init. It starts through the app's intent utilities rather than
     * startActivity.
     */
    public static void startWritingActivity(Context context, String title, String content) {
        Intent intent = new Intent(context, HousingWritingActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        FriendApplication.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_writing);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        writing = (TextView) findViewById(R.id.writing);
        // getStringExtra returns null for an extra that was not passed.
        titleBar.setCenterText(getIntent().getStringExtra("title"));
        writing.setText(getIntent().getStringExtra("content"));
    }
}
