/*
 * Reads the exchange list and submits one exchange, each as a single Envelope request whose result
 * comes back through the callback.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.ResExchangeListEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.ResExchangeTransferEntity
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiExchange {

    /**
     * Uses BASIC rather than BEARER authorization and sends only appID, so no userID is attached
     * to the request.
     */
    fun getList(response: IEnvelopeCallback<ResExchangeListEntity>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/shop/exchange/list",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BASIC,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID),
        ).enqueue(ResExchangeListEntity::class.java, response)
    }

    /**
     * The query holds only exchangeItemID, with no appID or userID. The positional null passed in
     * the other calls is left out here, so that Envelope parameter takes its default value.
     */
    fun postExchange(exchangeItemID: String, response: IEnvelopeCallback<ResExchangeTransferEntity>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/shop/exchange",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            queryMap = hashMapOf("exchangeItemID" to exchangeItemID)
        ).enqueue(ResExchangeTransferEntity::class.java, response)
    }

}
