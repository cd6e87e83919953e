package com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader

/**
 * An ad slot of the SDK's views: loads its ad and follows the host's lifecycle.
 */
internal interface AdvertiseLoader {
    fun requestAD()
    fun release()
    fun onResume()
    fun onPause()
}
