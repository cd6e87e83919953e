/*
 * Runs the balance notification as a foreground service. In the companion, start and
 * requestNotifyService decide whether to start it, and onStartCommand posts the notification built
 * by NotifyHelper. isRunning follows the instance from onCreate to onDestroy.
 */
package com.zenrovel.sdk.cashbutton.core.service

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

/**
 * The SDK's notification bar: a foreground service showing the user's balance while the bar is on
 * (PrefRepository.Account.allowNotificationBar).
 */
internal class CashNotifyService : Service() {

    override fun onCreate() {
        super.onCreate()
        isRunning = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogTracer.i { "$NAME -> onStartCommand()" }
        // Runs on every start command, so each start re-posts the notification with fresh content
        // under the same id. It also meets the rule that a service started through
        // startForegroundService must call startForeground soon after.
        startForeground(NOTIFICATION_ID, NotifyHelper.getServiceNotification(this).build())
        // START_STICKY asks the system to recreate the service after killing it; the recreated
        // service then receives a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        isRunning = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val NAME = "CashNotifyService"
        const val NOTIFICATION_ID = 0x2E11
        var isRunning = false
            private set

        /** Starts the bar while it is on and the user is signed in. */
        fun start(context: Context) {
            // When either check fails nothing happens; a service that is already running is not
            // stopped here.
            if (PrefRepository.Account.allowNotificationBar && AppConstants.Account.isLogin) {
                ContextCompat.startForegroundService(context, Intent(context, CashNotifyService::class.java))
            }
        }

        /** Turns the bar on or off. */
        fun requestNotifyService(activity: Activity, isOn: Boolean) {
            // The flag is stored before start is called, because start reads it again.
            PrefRepository.Account.allowNotificationBar = isOn
            if (isOn) start(activity) else activity.stopService(Intent(activity, CashNotifyService::class.java))
        }
    }
}
