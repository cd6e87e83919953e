/*
 * Default push: makes sure the channels exist and builds a feed intent for the push unit, tagged
 * with a PUSH entry point. It wraps that in a PendingIntent and posts a DEFAULT-importance
 * notification with the entry's title and text.
 */
package com.zenvitec.buzzad.benefit.presentation.notification

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zenvitec.buzzad.benefit.core.models.Notification
import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfigEntry
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint

/** The entry's title and text with its icon; a tap opens the push unit's feed. */
class DefaultNotificationUpdater : NotificationUpdater {
    override fun update(context: Context, pushRemoteConfigEntry: PushRemoteConfigEntry, iconBitmap: Bitmap?, pushConfig: PushConfig) {
        // Channels come first, because from Android O a notification on a channel that does not
        // exist is not shown.
        NotificationChannelUpdater.createChannels(context)
        val intent = FeedHandler.getFeedIntent(
            context, FeedConfig.Builder(pushConfig.unitId).build(), EntryPoint(EntryPoint.Type.PUSH)
        )
        // The notification id doubles as the request code. FLAG_UPDATE_CURRENT makes a repeat push
        // reuse the PendingIntent with the new extras, and FLAG_IMMUTABLE is required when
        // targeting Android 12 or later.
        val contentIntent = PendingIntent.getActivity(
            context, pushConfig.notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(
            context, NotificationChannelUpdater.getChannelId(context, Notification.Importance.DEFAULT)
        )
            .setSmallIcon(context.applicationInfo.icon)
            .setLargeIcon(iconBitmap)
            .setContentTitle(pushRemoteConfigEntry.title)
            .setContentText(pushRemoteConfigEntry.text)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // The same id is used each time, so a new push replaces the previous one, and
        // setAutoCancel removes it when tapped.
        NotificationManagerCompat.from(context).notify(pushConfig.notificationId, notification)
    }
}
