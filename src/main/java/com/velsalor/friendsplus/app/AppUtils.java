/*
 * Logs the user out in a fixed order: ends the chat session, stops the chat-login and config
 * services, clears saved login and profile data and the in-memory counters, then closes the main
 * screen and opens the welcome page.
 */
package com.velsalor.friendsplus.app;

import android.app.Activity;
import android.content.Intent;

import com.frame.activity.inject.utils.ActivityContext;
import com.velsalor.friendsplus.service.ConfigService;
import com.velsalor.friendsplus.service.ImLoginService;
import com.velsalor.friendsplus.ui.MainActivity;
import com.velsalor.friendsplus.ui.start.WelcomeActivity;

import io.rong.imkit.RongIM;

/**
 * 应用操作
 */
public class AppUtils {

    /**
     * 退出登录：清除登录信息，断开聊天，回到欢迎页
     */
    public static void loginOut(Activity activity) {
        FriendApplication application = FriendApplication.getInstance();
        RongIM.getInstance().logout();
        activity.stopService(new Intent(activity, ImLoginService.class));
        activity.stopService(new Intent(activity, ConfigService.class));

        application.getLoginPre().clean();
        application.getMeUserPre().clean();
        // Clears the saved login flag, one of the two conditions FriendApplication.isLogin checks.
        application.getConfig().setIsLogin(false);
        application.setAccountNum(0);
        application.setFriendsNum(0);
        application.setChatMsgList(null);

        // The main screen may already be gone, so it is looked up and finished only if found.
        MainActivity mainActivity = ActivityContext.get(MainActivity.class);
        if (mainActivity != null) {
            mainActivity.finish();
        }
        FriendApplication.getIntentUtils().startActivityRight(activity, new Intent(activity, WelcomeActivity.class));
        // The welcome page is started before the current page finishes, so the task is not left
        // without a screen.
        activity.finish();
    }
}
