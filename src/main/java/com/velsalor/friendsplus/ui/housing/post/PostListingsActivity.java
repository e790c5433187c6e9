/*
 * Placeholder screen for posting listings; creation only runs the base activity's setup and sets
 * no layout.
 */
package com.velsalor.friendsplus.ui.housing.post;

import android.os.Bundle;

import com.velsalor.friendsplus.ui.base.BaseActivity;

public class PostListingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
