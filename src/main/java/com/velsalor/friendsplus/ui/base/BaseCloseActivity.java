/*
 * Closes the screen when a local broadcast with the FilshActivity.TAG action arrives, so a single
 * broadcast finishes each open subclass at once.
 */
package com.velsalor.friendsplus.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.velsalor.friendsplus.app.FilshActivity;

/**
 * 发布房源页面的基类：FilshActivity.filshHousing 时一起关闭
 */
public class BaseCloseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered here and unregistered in onDestroy, so it lives exactly as
        // long as the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, new IntentFilter(FilshActivity.TAG));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
    }

    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's extras are ignored, and any broadcast on this action closes the screen.
            finish();
        }
    };
}
