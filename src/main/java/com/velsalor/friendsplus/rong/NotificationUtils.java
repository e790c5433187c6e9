/*
 * Builds and posts system notifications for chat messages. The Message overload posts only while
 * isBackground finds the app's process at background importance; it takes the title from the
 * sender name in the JSON extra that MessageSend attaches, and uses the message's target id as the
 * notification id. The String overload does not check app state and uses an id chosen by the
 * caller. Both overloads share one NotificationManager held in a static field, fetched from
 * whichever Context reaches it first.
 */
package com.velsalor.friendsplus.rong;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;

import com.frame.futil.StringUtils;
import com.google.gson.Gson;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.ChatVo;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

public class NotificationUtils {
    /**
     * Created lazily on first use and then reused by both overloads.
     */
    private static NotificationManager mNotificationManager;
    /**
     * 发送通知
     */
    public static void sendMessgaeNotification(Context mContext,Message message,int count) {
        if(isBackground(mContext)){
            if (mNotificationManager == null) {
                mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            if ( message != null) {
                NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(mContext);
                MessageContent content = message.getContent();
                // The cast is unchecked, so only TextMessage content can pass, and its extra must
                // be ChatVo JSON as written by MessageSend.
                TextMessage textMessage = (TextMessage) content;
                Gson gson = new Gson();
                ChatVo chatVo = gson.fromJson(textMessage.getExtra(),ChatVo.class);
                nBuilder.setContentTitle(chatVo.getName())

                        .setTicker("您有一条新消息")                                            //内容
                        .setContentText(textMessage.getContent())                //下拉通知啦内容
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)           //设置该通知优先级
                        .setOngoing(false)                                      // true，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                        .setDefaults(Notification.DEFAULT_VIBRATE)//向通知添加声音、闪灯和震动效果
                        .setSmallIcon(R.mipmap.logo);                                          //设置通知小ICON
                // This replaces the vibrate-only default set above with lights, sound and
                // vibration, and asks for a blue light 300 ms on and 0 ms off.
                nBuilder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE).setLights(Color.BLUE, 300, 0);
                // The target id is parsed as the notification id. A later message from the same
                // target replaces the earlier notification, and a non-numeric target id throws
                // NumberFormatException.
                mNotificationManager.notify(Integer.valueOf(message.getTargetId()), nBuilder.build());
            }
        }
    }

    public static void sendMessgaeNotification(Context mContext,String message,String title,int id) {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (!StringUtils.hasContent(message)) {
            NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(mContext);
            nBuilder.setContentTitle(title)
                    .setTicker("您有一条新消息")                                            //内容
                    .setContentText(message+"自定义")                //下拉通知啦内容
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)           //设置该通知优先级
                    .setOngoing(false)                                      // true，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                    .setDefaults(Notification.DEFAULT_VIBRATE)//向通知添加声音、闪灯和震动效果
                    .setSmallIcon(R.mipmap.logo);                                          //设置通知小ICON
            nBuilder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE).setLights(Color.BLUE, 300, 0);
            // Reusing an id updates the existing notification instead of adding a second one.
            mNotificationManager.notify(id, nBuilder.build());
        }
    }

    /**
     * 判断应用是否在后台
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // Only the entry whose process name equals the package name matters, and the first match
        // decides the result.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                // Only IMPORTANCE_BACKGROUND counts as background; any other level, such as
                // foreground or visible, returns false.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        // If no process matches, the result is also false, so the Message overload posts nothing.
        return false;
    }
}
