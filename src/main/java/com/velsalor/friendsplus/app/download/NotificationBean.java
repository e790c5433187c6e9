/*
 * Notification whose content is the downlaod_layout RemoteViews and which is removed when tapped.
 */
package com.velsalor.friendsplus.app.download;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.velsalor.friendsplus.R;

public class NotificationBean extends Notification {

    private Context mContext;
    private TextView downloadDigit;

    public NotificationBean(Context context, int icon, CharSequence tickerText, long when, String path) {
        super(icon, tickerText, when);
        mContext = context;
        // The assignment replaces any flags set by the superclass constructor, leaving only
        // auto-cancel.
        flags = FLAG_AUTO_CANCEL;
        RemoteViews mRemoteView = new RemoteViews(mContext.getPackageName(), R.layout.downlaod_layout);
        contentView = mRemoteView;
    }

}
