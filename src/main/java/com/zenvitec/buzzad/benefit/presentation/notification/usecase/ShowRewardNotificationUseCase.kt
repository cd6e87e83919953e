/*
 * Shows a toast and a status bar notification for a positive reward. execute formats the message
 * from a string template. showNotification then ensures channels exist, cancels any notification
 * with the same id and posts a new auto-cancelling one whose tap opens the app's launch activity.
 * On Android O and later the channel is chosen by importance; earlier versions use default
 * priority instead.
 */
package com.zenvitec.buzzad.benefit.presentation.notification.usecase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.zenvitec.buzzad.benefit.core.models.Notification
import com.zenvitec.buzzad.benefit.notification.R
import com.zenvitec.buzzad.benefit.presentation.notification.NotificationChannelUpdater
import com.zenvitec.buzzad.benefit.presentation.notification.RewardNotificationConfig

class ShowRewardNotificationUseCase {
    private fun showNotification(
        context: Context,
        id: Int,
        content: CharSequence,
        smallIconResId: Int,
        importance: Notification.Importance
    ) {
        // On O and later a notification posted to a channel that does not exist is not shown, so
        // channels are created first.
        NotificationChannelUpdater.createChannels(context)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancelling the same id first means the notification is posted anew rather than updated
        // in place.
        notificationManager.cancel(id)
        // Null when the package has no launch activity, in which case the notification has no tap
        // action.
        val pendingIntent: PendingIntent? = createContentIntent(context)
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = NotificationChannelUpdater.getChannelId(context, importance)
            NotificationCompat.Builder(context, channelId)
        } else {
            NotificationCompat.Builder(context)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        }
        builder
            .setAutoCancel(true)
            .setContentText(content)
            .setSmallIcon(smallIconResId)
            .setContentIntent(pendingIntent)
        notificationManager.notify(id, builder.build())
    }

    private fun createContentIntent(context: Context): PendingIntent? {
        val intent = getLaunchIntent(context)
        return if (intent == null) {
            null
        } else {
            // FLAG_CANCEL_CURRENT discards an existing PendingIntent matching request code 0 and
            // this intent. FLAG_IMMUTABLE keeps the intent unmodifiable, which Android 12 targets
            // must declare.
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

    private fun getLaunchIntent(context: Context): Intent? {
        return context.packageManager.getLaunchIntentForPackage(context.packageName)
    }

    fun execute(context: Context, rewardNotificationConfig: RewardNotificationConfig, reward: Int) {
        // Zero or negative rewards do nothing; e.g. reward 0 skips both the toast and the
        // notification.
        if (reward > 0) {
            val message = context.getString(
                R.string.bz_notiplus_reward_notification_message_template,
                reward
            )
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            showNotification(
                context,
                rewardNotificationConfig.notificationId,
                message,
                rewardNotificationConfig.iconResourceId,
                rewardNotificationConfig.importance
            )
        }
    }
}
