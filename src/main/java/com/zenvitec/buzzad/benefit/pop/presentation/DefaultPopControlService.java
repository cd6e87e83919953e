/*
 * Builds the notification for the foreground service: a low-priority notification with no
 * timestamp, whose tap fires the pending intent built for the given action. Its icon, title, text
 * and optional color come from the notification config.
 */
package com.zenvitec.buzzad.benefit.pop.presentation;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zenvitec.buzzad.benefit.pop.PopControlService;
import com.zenvitec.buzzad.benefit.pop.PopNotificationConfig;

public class DefaultPopControlService extends PopControlService {

    @Override
    protected Notification buildForegroundNotification(String action, PopNotificationConfig popNotificationConfig) {

        PendingIntent popPendingIntent = getPopPendingIntent(action, this);
        NotificationCompat.Builder notificationBuilder;

        // On Android O and later a notification must name a channel, so the channel is created if
        // needed before the builder refers to its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannelIfNeeded();
            notificationBuilder = new NotificationCompat.Builder(this, "BuzzAdBenefitPop");
        } else {
            notificationBuilder = new NotificationCompat.Builder(this);
        }

        // Asks the system to show the notification immediately rather than possibly deferring it
        // for a foreground service.
        notificationBuilder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);

        notificationBuilder
                .setSmallIcon(popNotificationConfig.getSmallIconResId())
                .setContentTitle(popNotificationConfig.getTitle())
                .setContentText(popNotificationConfig.getText())
                .setContentIntent(popPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setShowWhen(false);

        if (popNotificationConfig.getColor() != null) {
            notificationBuilder.setColor(popNotificationConfig.getColor() != null ? popNotificationConfig.getColor() : 0);
        }

        return notificationBuilder.build();
    }
}
