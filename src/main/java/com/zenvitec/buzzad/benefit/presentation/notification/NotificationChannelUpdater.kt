/*
 * Makes one channel per Notification.Importance value, with ids scoped by the app's package name.
 * getChannelId builds the id for both posting and creating, so the two always agree.
 */
package com.zenvitec.buzzad.benefit.presentation.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.zenvitec.buzzad.benefit.core.models.Notification

/** The SDK's notification channels, one per importance. */
object NotificationChannelUpdater {
    @JvmStatic
    fun getChannelId(context: Context, importance: Notification.Importance): String {
        return "${context.packageName}.buzzad.benefit.${importance.name.lowercase()}"
    }

    @JvmStatic
    fun createChannels(context: Context) {
        // Channels exist only from Android O; earlier versions post without them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        Notification.Importance.values().forEach { importance ->
            val level = when (importance) {
                Notification.Importance.LOW -> NotificationManager.IMPORTANCE_LOW
                Notification.Importance.DEFAULT -> NotificationManager.IMPORTANCE_DEFAULT
                Notification.Importance.HIGH -> NotificationManager.IMPORTANCE_HIGH
            }
            // Creating an existing channel again does no harm, so this can run before every post.
            // A channel's importance cannot change after it is first created.
            manager.createNotificationChannel(
                NotificationChannel(getChannelId(context, importance), "Benefit", level)
            )
        }
    }
}
