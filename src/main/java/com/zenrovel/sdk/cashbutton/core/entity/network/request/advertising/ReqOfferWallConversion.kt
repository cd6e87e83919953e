/*
 * Builds the body that reports an offer-wall conversion, tying an earlier click's ID to the
 * advertise ID, the current user and this device.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.advertising

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest
import com.zenrovel.sdk.cashbutton.core.platform.PlatformDeviceManager

class ReqOfferWallConversion(
    private val advertiseID: String,
    private val clickID: String,
    private val deviceADID: String,
) : IEnvelopeReuqest {
    /**
     * Unlike the click request, this body sends no model or OS fields. The network type and
     * Android ID are read fresh on each call.
     */
    override fun getBodyArgs(): HashMap<String, Any> {
        return hashMapOf<String, Any>(
            "appID" to ZenrovelSDK.appID,
            "userID" to AppConstants.Account.userID,
            "advertiseID" to advertiseID,
            "clickID" to clickID,
            "deviceADID" to deviceADID,
            "deviceIP" to "",
            "deviceNetwork" to PlatformDeviceManager.deviceConnectivityTypeName,
            "deviceID" to AppConstants.Device.androidID,
        )
    }
}
