/*
 * Covers inventory reads, item use and tickets. Each function builds a bearer-authorized Envelope
 * that carries appID and userID plus its own fields, then enqueues it with the response class.
 * putItemUse and putItemUseComplete take the same storeID and call a path and its /complete child.
 * Nothing here enforces calling one before the other.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResInventoryItem
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResInventoryItems
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicket
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicketCount
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiInventory {

    /**
     * The type filter is fixed to the string "1", so this call cannot request any other item type.
     */
    fun getItems(response: IEnvelopeCallback<ResInventoryItems>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/inventory/items",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to AppConstants.Account.userID, "type" to "1")
        ).enqueue(ResInventoryItems::class.java, response)
    }

    /**
     * Looks up one item by storeID, which is the same key the two PUT calls take.
     */
    fun getItem(storeID: String, response: IEnvelopeCallback<ResInventoryItem>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/inventory/item",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to AppConstants.Account.userID, "storeID" to storeID)
        ).enqueue(ResInventoryItem::class.java, response)
    }

    /**
     * Sends a PUT with storeID, and the reply type is ResVoid, as it is for putItemUseComplete.
     */
    fun putItemUse(storeID: String, response: IEnvelopeCallback<ResVoid>) {
        Envelope(
            method = Envelope.MethodType.PUT,
            url = "/inventory/item/use",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to AppConstants.Account.userID, "storeID" to storeID)
        ).enqueue(ResVoid::class.java, response)
    }

    /**
     * Targets /inventory/item/use/complete with the same query as putItemUse, so both need the
     * same storeID for one item.
     */
    fun putItemUseComplete(storeID: String, response: IEnvelopeCallback<ResVoid>) {
        Envelope(
            method = Envelope.MethodType.PUT,
            url = "/inventory/item/use/complete",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to AppConstants.Account.userID, "storeID" to storeID)
        ).enqueue(ResVoid::class.java, response)
    }

    /**
     * The array is joined with commas into one itemIDs value, so ["A1", "B2"] becomes "A1,B2". No
     * escaping is applied, so a comma inside an ID cannot be told apart from the separator.
     */
    fun getTicketCount(itemID: Array<String>, response: IEnvelopeCallback<ResTicketCount>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/inventory/item/ticket/count",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to AppConstants.Account.userID, "itemIDs" to itemID.joinToString(","))
        ).enqueue(ResTicketCount::class.java, response)
    }

    /**
     * giveType defaults to 1 and comes before response, so a caller that skips it must pass
     * response by name.
     */
    fun getTicket(itemID: String, giveType: Int = 1, response: IEnvelopeCallback<ResTicket>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/inventory/item/ticket",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to AppConstants.Account.userID, "itemID" to itemID, "giveType" to giveType)
        ).enqueue(ResTicket::class.java, response)
    }

    /**
     * Same path and query as getTicket, but sent as a POST with ResVoid as the reply type.
     */
    fun postTicket(itemID: String, giveType: Int = 1, response: IEnvelopeCallback<ResVoid>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/inventory/item/ticket",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to AppConstants.Account.userID, "itemID" to itemID, "giveType" to giveType)
        ).enqueue(ResVoid::class.java, response)
    }
}
