package com.zenvitec.buzzad.benefit.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.event.SessionReadyEvent
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.rxbus.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

/**
 * Broadcast manager for sessionReady event.
 *
 * Notify sessionReady event to app. when sessionKey is updated successfully.
 * you must unregister broadcast receiver on onDestroy() method call.
 */
internal class SessionReadyBroadcastManager {

    companion object {
    }

    /**
     * One subscription is kept per receiver, so registering the same receiver twice replaces the
     * entry and leaves the earlier subscription undisposed.
     */
    private val disposables = HashMap<BroadcastReceiver, Disposable>()

    private fun notifyReceiver(
        broadcastReceiver: BroadcastReceiver,
        context: Context,
        event: SessionReadyEvent
    ) {
        // The event payload is not copied into the intent, so the receiver only learns that the
        // session became ready.
        val intent = Intent()
        broadcastReceiver.onReceive(context, intent)
    }

    /**
     * Register broadcast receiver for sessionReady event.
     *
     * Notify immediately when sessionKey is already retrieved.
     * Otherwise, notify after sessionKey is retrieved.
     * you must unregister broadcast receiver on onDestroy() method call.
     */
    fun registerSessionReadyBroadcastReceiver(
        context: Context,
        broadcastReceiver: BroadcastReceiver,
        userProfile: UserProfile?
    ) {
        // When a session key already exists, the receiver is called synchronously on the caller's
        // thread and nothing is stored to unregister.
        if (userProfile?.sessionKey != null) {
            val intent = Intent()
            broadcastReceiver.onReceive(context, intent)
        } else {
            // Events are delivered on the main thread, and every later SessionReadyEvent calls the
            // receiver again until it is unregistered.
            disposables[broadcastReceiver] = RxBus.register(SessionReadyEvent::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { notifyReceiver(broadcastReceiver, context, it) },
                    ::logError
                )
        }
    }

    /**
     * Unregister broadcast receiver for sessionReady event.
     */
    fun unregisterSessionReadyBroadcastReceiver(broadcastReceiver: BroadcastReceiver) {
        // Removing an unknown receiver does nothing, because remove returns null.
        disposables.remove(broadcastReceiver)?.dispose()
    }

    private fun logError(e: Throwable) {
        BuzzLog.d("SessionReadyBroadcastManager", e)
    }
}
