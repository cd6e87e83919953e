/*
 * Parses the inventory answer into InventoryItemEntity rows, one for each object of "itemList", in
 * server order. Each field goes through the lenient JSON readers, so a missing key gives a default
 * instead of an exception. The two int codes are mapped to their enum types through from.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory

import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemStatusType
import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item.InventoryItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * The user's inventory items.
 */
internal class ResInventoryItems : EnvelopeSuccess() {
    /**
     * Rows are only appended; nothing here clears the list.
     */
    val itemList = mutableListOf<InventoryItemEntity>()

    override fun makeBody(responseValue: String) {
        // A missing "itemList" gives an empty array, so the list stays empty.
        JSONObject(responseValue).toJSONArrayValue("itemList").until {
            // isDisplay is the only field here that defaults to true, so an item without that key
            // still counts as displayed. isUsed defaults to false, a missing itemType or status
            // code passes 0 to from, and expireDateTime is null when it is absent or cannot be
            // parsed.
            itemList.add(
                InventoryItemEntity(
                    storeID = it.toStringValue("storeID"),
                    inventoryID = it.toStringValue("inventoryID"),
                    itemID = it.toStringValue("itemID"),
                    isUsed = it.toBooleanValue("isUsed"),
                    isDisplay = it.toBooleanValue("isDisplay", true),
                    expireDateTime = it.toDateTimeValue("expireDateTime"),
                    name = it.toStringValue("name"),
                    itemType = InventoryItemType.from(it.toIntValue("itemType")),
                    imageUrl = it.toStringValue("imageUrl"),
                    status = InventoryItemStatusType.from(it.toIntValue("status"))
                )
            )
        }
    }
}
