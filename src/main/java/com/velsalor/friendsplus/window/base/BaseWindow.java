/*
 * Base for the app's popups: the constructor builds a vertical LinearLayout, lets the subclass
 * fill it through addView, and shows it as a focusable full-screen overlay with a dimmed
 * background. The show methods anchor it to an activity's decor view at the top, bottom or
 * vertical centre.
 */
package com.velsalor.friendsplus.window.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.velsalor.friendsplus.R;

public abstract class BaseWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    public abstract void addView(Context context, LinearLayout parentView);

    protected float buttonTextSize = 18;
    protected Context context;
    public BaseWindow(Context context) {
        super(context);
        this.context = context;
        LinearLayout parentView = new LinearLayout(context);
        parentView.setOrientation(LinearLayout.VERTICAL);
        // Called from the constructor, before subclass fields and their initializers are set, so
        // addView may rely only on its arguments and the views it creates.
        addView(context, parentView);
        // Alpha 0x33 of 0xFF, about 20 percent black, dims the screen behind the content.
        parentView.setBackgroundColor(0x33000000);
        setContentView(parentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // The alpha byte is zero, so this background drawable is fully transparent.
        ColorDrawable dw = new ColorDrawable(0x000000);
        setBackgroundDrawable(dw);
        setOnDismissListener(this);
        // Lets the popup extend beyond the bounds of the screen.
        setClippingEnabled(false);
    }

    public void notTitle() {
        // Precondition: context must be an Activity, otherwise this cast throws
        // ClassCastException.
        Activity activity = (Activity) context;
        android.view.WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void onDismiss() {
    }

    /**
     * 下来式
     */
    public void showAtTop(Activity context) {
        showAtLocation(context.getWindow().getDecorView(), Gravity.TOP, 0, 1);
    }

    /**
     * 上升式
     */
    public void showAtBottom(Activity context) {
        showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 1);
    }

    /**
     * 中央显示
     */
    public void showAtCentent(Activity context) {
        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER_VERTICAL, 0, 0);
    }

    /**
     * 短时间吐司
     */
    public void showShortToast(String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }
}
