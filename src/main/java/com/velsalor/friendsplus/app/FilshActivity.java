/*
 * Broadcasts inside the app, under an action equal to this class's full name, so every listening
 * release-room page can close itself.
 */
package com.velsalor.friendsplus.app;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * 结束发布房源的全部页面（BaseCloseActivity 收到广播后关闭）
 */
public class FilshActivity {

    public static final String TAG = FilshActivity.class.getName();

    /**
     * 退出发布页面
     */
    public static void filshHousing(Context context) {
        // The Intent's action is TAG; receivers must register for that same string.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(TAG));
    }
}
