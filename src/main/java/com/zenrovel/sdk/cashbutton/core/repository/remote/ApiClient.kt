/*
 * Fetches client events for the current app and user with a bearer-authorized GET, and delivers a
 * ResEvent through the callback.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.client.ResEvent
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiClient {

    /**
     * Both identifiers are read when the call runs, so the request reflects the account as it
     * stands at that moment.
     */
    fun getEvent(response: IEnvelopeCallback<ResEvent>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/client/event",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to AppConstants.Account.userID)
        ).enqueue(ResEvent::class.java, response)
    }
}
