/*
 * Reports the device's current network transport as a short name. It also fetches the advertising
 * ID on a worker thread, stores it in PrefRepository and hands it back on the main thread.
 */
package com.zenrovel.sdk.cashbutton.core.platform

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

/**
 * What the SDK reports of the device: its network and its advertising ID.
 */
internal object PlatformDeviceManager {

    /** "wifi", "cellular", "ethernet" or "none". */
    val deviceConnectivityTypeName: String
        get() {
            val manager = ZenrovelSDK.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // A missing connectivity service, no active network, or no capabilities for that
            // network all give "none".
            val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
            // The checks run in this order, so a network with both Wi-Fi and cellular transports
            // reports "wifi"; a transport other than these three reports "none".
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                else -> "none"
            }
        }

    /**
     * Reads the advertising ID off the main thread (AdvertisingInfoManager refuses it) and answers
     * on the main thread; empty when the ad service can't be reached or tracking is limited. The id
     * is kept as the account's (PrefRepository.Account.adid) for the calls that read it later.
     */
    fun requestDeviceADID(activity: Activity, callback: (String) -> Unit) {
        // The worker thread holds only the application context, not the activity.
        val context = activity.applicationContext
        Thread {
            val adid = try {
                AdvertisingInfoManager.requestAdvertisingInfo(context).let { if (it.isLimitAdTrackingEnabled) "" else it.id }
            } catch (e: Exception) {
                LogTracer.e { "PlatformDeviceManager -> requestDeviceADID -> ${e.message}" }
                ""
            }
            Handler(Looper.getMainLooper()).post {
                // The id is stored before the callback runs, so the callback can read it back. An
                // empty id overwrites a stored one.
                PrefRepository.Account.adid = adid
                callback(adid)
            }
        }.start()
    }
}
