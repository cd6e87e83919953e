/*
 * Parses the pick item answer as a two-level list. Each object of "pickList" is a category with a
 * name and an "items" array, and it becomes one PickEntity holding its PickItemEntity rows.
 * Categories and their items keep the server's order.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick

import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item.PickEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item.PickItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * The pick items, grouped by category.
 */
internal class ResPickItems : EnvelopeSuccess() {
    /**
     * Categories are only appended; nothing here clears the list.
     */
    val pickList = mutableListOf<PickEntity>()

    override fun makeBody(responseValue: String) {
        // A missing "pickList" leaves the list empty, and non-object entries are skipped.
        JSONObject(responseValue).toJSONArrayValue("pickList").until { group ->
            val items = mutableListOf<PickItemEntity>()
            // A category without "items" still yields an empty items list rather than failing.
            group.toJSONArrayValue("items").until {
                // ifEmpty turns a missing, null or empty nickname into null, which matches the
                // nullable field of PickItemEntity. winDateTime is also null when it is absent or
                // cannot be parsed.
                items.add(
                    PickItemEntity(
                        it.toStringValue("pickItemID"), it.toStringValue("title"), it.toStringValue("imageUrl"),
                        it.toIntValue("amount"), it.toIntValue("promotionAmount"), it.toStringValue("brandName"),
                        it.toStringValue("nickname").ifEmpty { null }, it.toIntValue("entryCount"),
                        it.toDateTimeValue("winDateTime"), it.toBooleanValue("absolute"), it.toStringValue("extendedData")
                    )
                )
            }
            // A category is added only after all of its items are collected, even when it has
            // none.
            pickList.add(PickEntity(group.toStringValue("name"), items))
        }
    }
}
