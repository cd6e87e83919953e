/*
 * Base foreground service for push, which cannot be bound. On each start command it promotes
 * itself to the foreground with a notification the subclass builds. Subclasses get
 * feedPendingIntent, which reads the FeedConfig from the BuzzAdBenefitBase singleton and builds a
 * feed intent tagged with a push-notification entry point. It then wraps that intent as the
 * notification's tap action.
 */
package com.zenvitec.buzzad.benefit.presentation.notification.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import androidx.annotation.CallSuper

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.lib.BuzzLog

abstract class PushService : Service() {
    abstract fun buildForegroundNotification(context: Context): Notification

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    @CallSuper
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        BuzzLog.d(LOG_TAG, "onStartCommand() flags = $flags, startId = $startId")
        startForeground(FOREGROUND_NOTIFICATION_ID, buildForegroundNotification(applicationContext))
        return START_STICKY
    }

    @get:Throws(IllegalStateException::class)
    private val feedConfig: FeedConfig
        get() {
            try {
                // Any failure, including the null caught by !!, is rethrown as
                // IllegalStateException.
                return BuzzAdBenefitBase.getInstance().config.getUnitConfig(FeedConfig::class.java)!!
            } catch (e: Throwable) {
                throw IllegalStateException("FeedConfig should be set")
            }
        }

    private fun buildFeedIntent(context: Context, entryPoint: EntryPoint): Intent {
        val intent = FeedHandler.getFeedIntent(context, feedConfig, entryPoint)
        // CLEAR_TASK together with NEW_TASK replaces an existing task of the feed activity rather
        // than stacking on it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        return intent
    }

    protected val feedPendingIntent: PendingIntent
        get() {
            val context = applicationContext
            val entryPoint = EntryPoint(EntryPoint.Type.PUSH_SERVICE_NOTI)
            val intent = buildFeedIntent(context, entryPoint)
            return PendingIntent.getActivity(
                this,
                pendingIntentRequestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

    companion object {
        private val LOG_TAG: String = PushService::class.java.simpleName
        private const val pendingIntentRequestCode = 8765
        private const val FOREGROUND_NOTIFICATION_ID = 125131
    }
}
