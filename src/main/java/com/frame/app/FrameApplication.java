/*
 * Application subclass whose onCreate only runs the framework's default startup.
 */
package com.frame.app;

import android.app.Application;

public class FrameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
