/*
 * Parses the bank list answer into Bank values, one for each object of the "banks" array, kept in
 * bankList in the order the server sent them.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.banking

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * The banks a transfer can go to: code, name and logo of each.
 */
internal class ResBanksEntity : EnvelopeSuccess() {
    val bankList = mutableListOf<Bank>()

    override fun makeBody(responseValue: String) {
        // optJSONArray gives null when "banks" is missing or is not an array, so the safe call
        // leaves bankList empty instead of throwing.
        JSONObject(responseValue).optJSONArray("banks")?.until {
            bankList.add(Bank(it.toStringValue("bankCode"), it.toStringValue("bankName"), it.toStringValue("imageUrl")))
        }
    }

    data class Bank(val bankCode: String, val bankName: String, val imageUrl: String)
}
