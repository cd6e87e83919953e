/*
 * Builds the body that reports a click on an offer-wall ad, tying the advertise and impression IDs
 * to the current user and to details of the device. Build, AppConstants.Device and
 * PlatformDeviceManager are read each time getBodyArgs runs, so the values match the device state
 * when the request is built.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.advertising

import android.os.Build
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest
import com.zenrovel.sdk.cashbutton.core.platform.PlatformDeviceManager

class ReqOfferWallClick(
    private val advertiseID: String,
    private val impressionID: String,
    private val deviceADID: String,
) : IEnvelopeReuqest {
    override fun getBodyArgs(): HashMap<String, Any> {
        // Whitespace in the model becomes hyphens and the result is upper-cased, so "Pixel 7 Pro"
        // becomes "PIXEL-7-PRO". toUpperCase with no argument uses the default locale.
        val deviceModel: String = Build.MODEL.replace("""\s""".toRegex(), "-").toUpperCase()
        return hashMapOf<String, Any>(
            "appID" to ZenrovelSDK.appID,
            "userID" to AppConstants.Account.userID,
            "advertiseID" to advertiseID,
            "impressionID" to impressionID,
            "deviceADID" to deviceADID,
            "deviceID" to AppConstants.Device.androidID,
            "deviceAccounts" to "",
            "deviceNetwork" to PlatformDeviceManager.deviceConnectivityTypeName,
            "deviceModel" to deviceModel,
            "deviceCarrier" to Build.VERSION.RELEASE,
            "deviceOS" to "Android-${Build.VERSION.RELEASE}",
            "deviceIP" to "",
        )
    }
}
