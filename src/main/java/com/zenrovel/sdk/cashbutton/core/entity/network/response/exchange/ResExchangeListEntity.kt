/*
 * Turns a success response body holding a JSON array of exchange items into ExchangeItemEntity
 * objects kept in exchangeList. makeBody passes each array element to the lambda, which reads
 * string fields with toStringValue and numeric fields with toIntValue by key, then appends one
 * entity. bgResId is never passed, so it keeps its default of 0.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange

import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.item.ExchangeItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONArray

internal class ResExchangeListEntity : EnvelopeSuccess() {
    /**
     * Never cleared, so a second makeBody call on the same instance appends after the earlier
     * items.
     */
    val exchangeList = mutableListOf<ExchangeItemEntity>()
    override fun makeBody(responseValue: String) {
        // JSONArray throws JSONException when responseValue is not a JSON array.
        JSONArray(responseValue).until {
            exchangeList.add(
                ExchangeItemEntity(
                    exchangeItemID = it.toStringValue("exchangeItemID"),
                    appID = it.toStringValue("appID"),
                    title = it.toStringValue("title"),
                    state = it.toIntValue("state"),
                    isTest = it.toIntValue("isTest"),
                    imageUrl = it.toStringValue("imageUrl"),
                    useAmount = it.toIntValue("useAmount"),
                    exchangeAmount = it.toIntValue("exchangeAmount"),
                    createDateTime = it.toStringValue("createDateTime"),
                    lastUpdateDateTime = it.toStringValue("lastUpdateDateTime")
                )
            )
        }
    }
}
