/*
 * Calls the two cash box endpoints, and each result comes back through the given callback. Unlike
 * the cash and client calls, userID here comes from PrefRepository.Account rather than
 * AppConstants.Account.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox.ResCashBoxUse
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox.ResCashBoxUser
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

internal object ApiCashBox {

    /**
     * Sends a bearer-authorized GET with only appID and userID, both read at call time.
     */
    fun getCashBoxUser(response: IEnvelopeCallback<ResCashBoxUser>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/cashbox/user",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to PrefRepository.Account.userID),
        ).enqueue(ResCashBoxUser::class.java, response)
    }

    /**
     * Carries no amount or item field; the query holds just the app and user identifiers, as in
     * getCashBoxUser.
     */
    fun postCashBoxUse(response: IEnvelopeCallback<ResCashBoxUse>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/cashbox/use",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to PrefRepository.Account.userID),
        ).enqueue(ResCashBoxUse::class.java, response)
    }
}
