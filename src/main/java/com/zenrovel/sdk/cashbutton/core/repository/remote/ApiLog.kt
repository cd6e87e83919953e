/*
 * Reports crashes and events to the log endpoints, with userID taken from PrefRepository.Account
 * and results returned through the callback.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

import org.json.JSONObject

internal object ApiLog {

    /**
     * Uses BASIC authorization, unlike postLog, and sends title as message and trace as stackTrace
     * in the query map.
     */
    fun postCrash(title: String, trace: String, callback: IEnvelopeCallback<ResVoid>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/log/crash",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BASIC,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to PrefRepository.Account.userID, "message" to title, "stackTrace" to trace),
        ).enqueue(ResVoid::class.java, callback)
    }

    /**
     * eventParams is sent as its JSON text, so the default empty JSONObject gives "{}". Since that
     * default comes before response, callers that skip it must name response.
     */
    fun postLog(eventKey: String, eventParams: JSONObject = JSONObject(), response: IEnvelopeCallback<ResVoid>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/log/event",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to PrefRepository.Account.userID, "eventKey" to eventKey, "eventParams" to eventParams.toString())
        ).enqueue(ResVoid::class.java, response)
    }
}
