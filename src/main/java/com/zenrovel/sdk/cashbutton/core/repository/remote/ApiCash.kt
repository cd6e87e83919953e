/*
 * Wraps the cash endpoints as single calls: each one builds an Envelope with a fixed path, version
 * and bearer authorization, fills the query map and enqueues it with the response class that
 * matches the callback's type. Nothing is returned, so results arrive only through the
 * IEnvelopeCallback.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ReqCashHistory
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashBalance
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashHistory
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashUse
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCoinBalance
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiCash {

    /**
     * appID and userID are read each time the call runs, not cached, so a request made before the
     * account is set sends whatever userID holds at that moment.
     */
    fun getBalance(response: IEnvelopeCallback<ResCashBalance>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/cash/balance",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to AppConstants.Account.userID),
        ).enqueue(ResCashBalance::class.java, response)
    }

    /**
     * Same path and query as postButton, with only the HTTP method different; both decode into
     * ResCoinBalance.
     */
    fun getButton(response: IEnvelopeCallback<ResCoinBalance>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/cash/button",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to AppConstants.Account.userID),
        ).enqueue(ResCoinBalance::class.java, response)
    }

    /**
     * POST to the same path as getButton, carrying only the two identifiers.
     */
    fun postButton(response: IEnvelopeCallback<ResCoinBalance>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/cash/button",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to AppConstants.Account.userID),
        ).enqueue(ResCoinBalance::class.java, response)
    }

    /**
     * The map mixes Int and String values, so its type is HashMap<String, Any>. For example,
     * postUse(100, 2, "x", cb) sends cash=100, subType=2 and description=x alongside appID and
     * userID.
     */
    fun postUse(cash: Int, subType: Int, description: String, response: IEnvelopeCallback<ResCashUse>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/cash/use",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to AppConstants.Account.userID, "cash" to cash, "subType" to subType, "description" to description),
        ).enqueue(ResCashUse::class.java, response)
    }

    /**
     * Uses version 1.1.0, where the other calls here use 1.0.0, and takes its whole query map from
     * reqEntity.getBodyArgs(). Nothing adds appID or userID here, so they are sent only if that
     * map holds them.
     */
    fun getHistory(reqEntity: ReqCashHistory, response: IEnvelopeCallback<ResCashHistory>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/cash/history",
            version = "1.1.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            queryMap = reqEntity.getBodyArgs()
        ).enqueue(ResCashHistory::class.java, response)
    }
}
