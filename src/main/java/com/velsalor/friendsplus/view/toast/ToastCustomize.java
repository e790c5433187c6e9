/*
 * The constructor builds the Toast and its TextView once. show only swaps the text and shows that
 * same Toast again.
 */
package com.velsalor.friendsplus.view.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.futil.DensityUtil;
import com.velsalor.friendsplus.R;

/**
 * 自定义提示: 屏幕中间的深色提示框. One Toast is kept, so a new message replaces the one shown.
 */
public class ToastCustomize {

    private Toast toast;
    private TextView textView;

    public ToastCustomize(Context context) {
        // The application context is used when there is one, so the kept Toast and TextView refer
        // to the application rather than to the caller's context. The passed context is the
        // fallback.
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        textView = new TextView(app);
        int padding = DensityUtil.dip2px(app, "12dp");
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(app.getResources().getColor(R.color.white));
        textView.setBackgroundColor(app.getResources().getColor(R.color.home_stork_back));
        toast = new Toast(app);
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    public void show(String text) {
        // The text is set before show, so a toast already on screen shows the new message.
        textView.setText(text);
        toast.show();
    }
}
