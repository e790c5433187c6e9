/*
 * Shows a static rule screen: on creation it only inflates the activity_rule layout, with no data
 * loading, listeners or extras.
 */
package com.velsalor.friendsplus.ui.prompt;

import android.os.Bundle;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.base.BaseActivity;

public class CouponRuleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule);
    }
}
