/*
 * Only sets the shared pull-list layout on creation; it attaches no adapter, listener or request,
 * so the list stays empty.
 */
package com.velsalor.friendsplus.ui.reviews;

import android.os.Bundle;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.base.BaseRefresActivity;

/**
 * 个人点评
 */
public class PersonalReviewsActivity extends BaseRefresActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_listview);

    }
}
