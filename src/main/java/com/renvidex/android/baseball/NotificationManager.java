/*
 * Registers the app's notification channel group and its single high-importance message channel,
 * and deletes channels by id. The class name shadows android.app.NotificationManager, so the
 * framework class is written fully qualified and fetched from the system service in getManager.
 * The channel classes used here exist only from API 26, so callers must be on API 26 or higher.
 */
package com.renvidex.android.baseball;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.Context;
import android.graphics.Color;

public class NotificationManager {
    private static final String GROUP_BASEBALL = "BASEBALL";

    public static void createChannel(Context context) {
        NotificationChannelGroup channelGroup = new NotificationChannelGroup(GROUP_BASEBALL, GROUP_BASEBALL);
        getManager(context).createNotificationChannelGroup(channelGroup);

        // The channel id comes from Channel.MESSAGE. High importance allows sound and heads-up
        // display, and public lockscreen visibility shows the full content on the lock screen.
        NotificationChannel channel = new NotificationChannel(Channel.MESSAGE, "프로야구 LIVE", android.app.NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("프로야구 LIVE 정보에 대해 알림을 받습니다.");
        channel.setGroup(GROUP_BASEBALL);
        channel.setLightColor(Color.RED);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        getManager(context).createNotificationChannel(channel);
    }

    private static android.app.NotificationManager getManager(Context context) {
        return ((android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    public static void deleteChannel(Context context, String channelId) {
        getManager(context).deleteNotificationChannel(channelId);
    }

    /**
     * Used only to hold the channel id constants that createChannel and deleteChannel work with.
     */
    public @interface Channel {
        String MESSAGE = "message";
    }
}
