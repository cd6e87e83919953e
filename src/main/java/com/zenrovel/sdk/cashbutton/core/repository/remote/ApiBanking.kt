/*
 * Wraps four banking requests: a bank list, a GET of /banking/realname, a transfer and a product
 * query. Each is built as one Envelope and enqueued so that the typed result reaches the caller's
 * callback. getBanks and getRealName use BASIC authorization, and postTransfer and getProduct use
 * BEARER.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.request.banking.ReqRealName
import com.zenrovel.sdk.cashbutton.core.entity.network.request.banking.ReqTransfer
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResBanksEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResProductEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResRealNameEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResTransferEntity
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

/**
 * /banking
 */
internal object ApiBanking {
    /**
     * It sets neither bodyMap nor queryMap, leaving both at Envelope's defaults, and the call
     * takes no input besides the callback.
     */
    fun getBanks(response: IEnvelopeCallback<ResBanksEntity>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/banking/banks",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BASIC
        ).enqueue(ResBanksEntity::class.java, response)
    }

    /**
     * The parameters come only from reqEntity.getBodyArgs() into queryMap, and bodyMap is left at
     * its default.
     */
    fun getRealName(reqEntity: ReqRealName, response: IEnvelopeCallback<ResRealNameEntity>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/banking/realname",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BASIC,
            queryMap = reqEntity.getBodyArgs()
        ).enqueue(ResRealNameEntity::class.java, response)
    }

    /**
     * It is built the same way as getRealName but as a POST under BEARER authorization; the
     * transfer's fields are whatever ReqTransfer.getBodyArgs() returns.
     */
    fun postTransfer(reqEntity: ReqTransfer, response: IEnvelopeCallback<ResTransferEntity>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/banking/transfer",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            queryMap = reqEntity.getBodyArgs()
        ).enqueue(ResTransferEntity::class.java, response)
    }

    /**
     * This is the only banking call that adds appID and userID itself, and the only one that sets
     * bodyMap to null explicitly.
     */
    fun getProduct(response: IEnvelopeCallback<ResProductEntity>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/banking/product",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "userID" to AppConstants.Account.userID
            )
        ).enqueue(ResProductEntity::class.java, response)
    }

}
