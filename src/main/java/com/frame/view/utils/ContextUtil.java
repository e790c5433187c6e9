/*
 * Posts a Runnable to the UI thread by casting a view's context, or a given context, to Activity.
 */
package com.frame.view.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ContextUtil {

    
    /**
     * 在UI線程上運行
     */
    public static void runOnUiThread(View view, Runnable runnable) {
    	
        try {
            Activity activity;
            activity = (Activity) view.getContext();
            activity.runOnUiThread(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static void runOnUiThread(Context context, Runnable runnable) {
		Activity activity = (Activity) context;
		activity.runOnUiThread(runnable);
	}
}
