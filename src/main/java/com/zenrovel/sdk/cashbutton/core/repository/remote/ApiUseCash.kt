/*
 * Builds the item-pick and use-cash category requests and hands each one, with its response class
 * and the caller's callback, to Envelope.enqueue. The lookups use BASIC authorization and carry
 * appID plus any filters, while the pick itself is a BEARER POST that adds userID. Optional
 * filters are added to the parameter map only when they are non-null, so a missing filter is left
 * out of the request rather than sent empty.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.ItemPickType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPick
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPickItem
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPickItems
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPickWinners
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiUseCash {

    /**
     *  아이템피크 - 당첨자 리스트 조회
     */
    fun getPickWinners(
        pickItemID: String? = null,
        offset: Int = 0,
        limit: Int = 50,
        response: IEnvelopeCallback<in ResPickWinners>
    ) {
        // Declared as HashMap<String, Any> so that later puts of other value types fit and no null
        // value can be stored. When the caller passes nothing, offset is 0 and limit is 50.
        val queryArgs = hashMapOf<String, Any>(
            "appID" to ZenrovelSDK.appID,
            "offset" to offset,
            "limit" to limit
        )
        // With a null pickItemID the map holds just appID, offset and limit; with "p1" it also
        // gains pickItemID.
        if (pickItemID != null) {
            queryArgs["pickItemID"] = pickItemID
        }

        Envelope(
            method = Envelope.MethodType.GET,
            url = "/itempick/pick/winner",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BASIC,
            null,
            queryArgs
        ).enqueue(ResPickWinners::class.java, response)
    }

    /**
     * 아이템피크 - 상품 리스트 조회
     */
    fun getPickItems(
        categoryID: String? = null,
        type: ItemPickType? = null,
        response: IEnvelopeCallback<in ResPickItems>
    ) {
        // Starts with appID alone, and the explicit Any value type is what lets type.value be put
        // in below.
        val queryArgs = hashMapOf<String, Any>(
            "appID" to ZenrovelSDK.appID
        )
        // Each filter is added on its own, so any of the four combinations can occur; for example,
        // type null and categoryID "c1" gives {appID, categoryID}.
        if (type != null) {
            queryArgs["type"] = type.value
        }
        if (categoryID != null) {
            queryArgs["categoryID"] = categoryID
        }

        Envelope(
            method = Envelope.MethodType.GET,
            url = "/itempick/pickitems",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BASIC,
            null,
            queryArgs
        ).enqueue(ResPickItems::class.java, response)
    }

    /**
     *  아이템피크 - 상품 정보 조회
     */
    fun getPickItem(pickItemID: String, response: IEnvelopeCallback<in ResPickItem>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/itempick/pickitem",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "pickItemID" to pickItemID
            )
        ).enqueue(ResPickItem::class.java, response)
    }

    /**
     * 아이템피크 - 픽 실행
     */
    fun postPick(pickItemID: String, response: IEnvelopeCallback<in ResPick>) {
        // The only POST in this object and the only call that sends userID, and it uses BEARER
        // rather than BASIC authorization.
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/itempick/pick",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "userID" to AppConstants.Account.userID,
                "pickItemID" to pickItemID
            )
        ).enqueue(ResPick::class.java, response)
    }

    /**
     * 카테고리 리스트 조회
     */
    fun getUseCashTabs(response: IEnvelopeCallback<in ResVoid>) {
        // Sends only appID to the category path, and the callback is typed to ResVoid.
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/app/useCategories",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                "appID" to ZenrovelSDK.appID
            )
        ).enqueue(ResVoid::class.java, response)
    }
}
