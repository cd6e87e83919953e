/*
 * Wraps the SDK's /app requests for settings, the dashboard, the main screen, the dashboard
 * offerwall and install-referrer reporting. Each method builds one Envelope with bodyMap null and
 * all parameters in queryMap, then enqueues it so that the parsed result goes to the caller's
 * callback. The settings, dashboard and referrer calls use BASIC authorization, while main and
 * dashboard offerwall use BEARER.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.AppSettingKey
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResDashboard
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResMain
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResReferrer
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResSettings
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.widget.dashboard.ResDashboardOfferWall

import org.json.JSONObject

/**
 * /app
 */
internal object ApiApp {
    /**
     * "keys" is taken from key.get(). With the default AppSettingKey.ALL the caller can omit key,
     * but must then name the response argument, since it comes after the defaulted parameter.
     */
    fun getSettings(
        key: AppSettingKey = AppSettingKey.ALL,
        response: IEnvelopeCallback<ResSettings>
    ) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/app/settings",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BASIC,
            bodyMap = null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "keys" to key.get())
        ).enqueue(ResSettings::class.java, response)
    }

    /**
     * It sends the same appID and userID as getCashMoreMain, but under BASIC rather than BEARER
     * authorization.
     */
    fun getDashboard(response: IEnvelopeCallback<ResDashboard>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/app/dashboard",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BASIC,
            bodyMap = null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to AppConstants.Account.userID)
        ).enqueue(ResDashboard::class.java, response)
    }

    fun getCashMoreMain(response: IEnvelopeCallback<ResMain>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/app/main",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to AppConstants.Account.userID)
        ).enqueue(ResMain::class.java, response)
    }

    fun getDashboardOfferWall(response: IEnvelopeCallback<ResDashboardOfferWall>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/app/dashboard/offerwall",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to AppConstants.Account.userID)
        ).enqueue(ResDashboardOfferWall::class.java, response)
    }

    /**
     * The referrer calls identify the device by AppConstants.Device.androidID under "uniqueID"
     * instead of sending a userID.
     */
    fun getReferrerCheck(response: IEnvelopeCallback<ResReferrer>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/app/referrer/check",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BASIC,
            bodyMap = null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "uniqueID" to AppConstants.Device.androidID)
        ).enqueue(ResReferrer::class.java, response)
    }

    /**
     * The JSONObject itself is placed in the map as the "installReferrer" value, so how it is
     * encoded in the request is left to Envelope.
     */
    fun postReferrer(referrerJson: JSONObject, response: IEnvelopeCallback<ResVoid>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/app/referrer",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BASIC,
            bodyMap = null,
            queryMap = hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "uniqueID" to AppConstants.Device.androidID,
                "installReferrer" to referrerJson
            )
        ).enqueue(ResVoid::class.java, response)
    }
}
