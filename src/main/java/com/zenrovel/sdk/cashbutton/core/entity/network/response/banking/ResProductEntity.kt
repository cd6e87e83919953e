/*
 * Parses the transfer product answer into Product values, one for each object of the "products"
 * array, appended to productList in order.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.banking

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * The transfer products: the won sent and the cash it takes.
 */
internal class ResProductEntity : EnvelopeSuccess() {
    val productList = mutableListOf<Product>()

    override fun makeBody(responseValue: String) {
        // A missing or non-array "products" leaves the list empty, and until skips any entry that
        // is not an object.
        JSONObject(responseValue).optJSONArray("products")?.until {
            // A missing or null won or cash reads as 0, and a missing productID reads as "".
            productList.add(Product(it.toStringValue("productID"), it.toIntValue("won"), it.toIntValue("cash")))
        }
    }

    data class Product(val productID: String, val won: Int, val cash: Int)
}
