/*
 * Parses one inventory item answer into its image URL and, when the answer holds a "voucher"
 * object, an InventoryVoucherEntity built from that object's five fields.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory

import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item.InventoryVoucherEntity
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * One inventory item (GET /inventory/item): its image and, for a voucher, the voucher.
 */
internal class ResInventoryItem : EnvelopeSuccess() {
    var imageUrl: String = ""
    /**
     * This stays null for an item without a voucher, so callers check it before showing voucher
     * details.
     */
    var voucherEntity: InventoryVoucherEntity? = null

    override fun makeBody(responseValue: String) {
        val json = JSONObject(responseValue)
        imageUrl = json.toStringValue("imageUrl")
        // optJSONObject gives null when "voucher" is missing or is not an object, and a call
        // without a voucher resets the field to null. Inside the voucher, missing strings become
        // "" and a missing voucherUsed becomes false.
        voucherEntity = json.optJSONObject("voucher")?.let {
            InventoryVoucherEntity(it.toStringValue("description"), it.toStringValue("usage"), it.toStringValue("productID"),
                it.toStringValue("pinNumber"), it.toBooleanValue("voucherUsed"))
        }
    }
}
