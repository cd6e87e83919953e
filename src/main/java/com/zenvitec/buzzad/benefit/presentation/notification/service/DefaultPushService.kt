/*
 * Supplies the default foreground notification for PushService. On Android O and later it first
 * registers a low-importance channel. It then builds a low-priority notification whose tap opens
 * the feed through the inherited feedPendingIntent. One constant value serves as both channel ID
 * and channel name.
 */
package com.zenvitec.buzzad.benefit.presentation.notification.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.zenvitec.buzzad.benefit.notification.R

@Suppress("unused")
class DefaultPushService : PushService() {
    override fun buildForegroundNotification(context: Context): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O on; registering again with the same ID on every
            // build keeps the one channel rather than adding another.
            registerNotificationChannel()
        }
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.getText(R.string.bzv_push_default_service_title))
            .setContentText(context.getText(R.string.bzv_push_default_service_text))
            .setContentIntent(feedPendingIntent)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setShowWhen(false)
        // Asks the system to show the notification at once instead of deferring it, as it may do
        // for foreground services.
        builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        return builder.build()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun buildNotificationChannel(): NotificationChannel {
        return NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            setShowBadge(false)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun registerNotificationChannel() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel = buildNotificationChannel()
        with(notificationManager) { createNotificationChannel(notificationChannel) }
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "PushService"
        private const val NOTIFICATION_CHANNEL_NAME = "PushService"
    }
}
