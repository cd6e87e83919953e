/*
 * Waits for a session-ready broadcast and then starts the pop remote config with the core's app
 * ID, this unit ID and the current auth token. register() passes the receiver and the user profile
 * to a new SessionReadyBroadcastManager. On the first broadcast, onReceive runs
 * initPopRemoteConfig and then asks a manager to unregister the receiver.
 */
package com.zenvitec.buzzad.benefit.pop.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.pop.util.PopRemoteConfig
import com.zenvitec.buzzad.benefit.util.SessionReadyBroadcastManager
import com.zenvitec.lib.BuzzLog

class BuzzAdPopSessionReadyReceiver(val context: Context, val unitId: String, val userProfile: UserProfile) {
    val TAG = "PopSessionReadyReceiver"

    fun register() {
        val sessionReadyBroadcastManager = SessionReadyBroadcastManager()
        sessionReadyBroadcastManager.registerSessionReadyBroadcastReceiver(context, sessionReadyReceiver, userProfile)
    }

    /**
     * Acts once: it unregisters after the first broadcast, whether or not the config was started.
     */
    private val sessionReadyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            BuzzLog.d(TAG, "Session is Ready. initPopRemoteConfig.")
            initPopRemoteConfig()
            val sessionReadyBroadcastManager = SessionReadyBroadcastManager()
            sessionReadyBroadcastManager.unregisterSessionReadyBroadcastReceiver(this)
        }
    }

    private fun initPopRemoteConfig() {
        val authToken: String? = BuzzAdBenefitBase.instance.getCore().authManager.authToken
        // A null token only logs an error, and since the receiver unregisters right after, nothing
        // here retries.
        if (authToken != null) {
            BuzzLog.d(TAG, "initPopRemoteConfig: session is ready. Updating popRemoteConfig requested.")
            PopRemoteConfig.instance.init(context, BuzzAdBenefitBase.instance.getCore().appId, unitId, authToken)
        } else {
            BuzzLog.e(TAG, "Session is not ready.")
        }
    }
}
