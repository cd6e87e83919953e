/*
 * Parses one page of a day's cash history into HistoryCashEntity rows, plus the day's button total
 * and its full entry count. The day and page come from the fields of ReqCashHistory.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.cash

import com.zenrovel.sdk.cashbutton.core.entity.base.CashHistoryRelationType
import com.zenrovel.sdk.cashbutton.core.entity.base.CashHistoryType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.item.HistoryCashEntity
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * One page of a day's cash history: the cash the button gave that day, the entries and the number
 * of entries of the day.
 */
internal class ResCashHistory : EnvelopeSuccess() {
    /**
     * Read from the "button" key; it is 0 when the key is missing.
     */
    var button: Int = 0
        private set
    /**
     * Entries are only appended in server order, and nothing here clears the list.
     */
    val history = mutableListOf<HistoryCashEntity>()
    /**
     * This is the count for the whole day, not for this page. For example, with totalCount 45 and
     * a page count of 20, the day spans three pages holding 20, 20 and 5 entries.
     */
    var totalCount: Int = 0
        private set

    override fun makeBody(responseValue: String) {
        val json = JSONObject(responseValue)
        button = json.toIntValue("button")
        totalCount = json.toIntValue("totalCount")
        // toJSONArrayValue returns an empty array when "history" is missing, so history stays
        // empty; createDateTime is null when the text is missing or cannot be parsed.
        json.toJSONArrayValue("history").until {
            history.add(
                HistoryCashEntity(
                    historyType = CashHistoryType.from(it.toIntValue("historyType")),
                    historyRelationType = CashHistoryRelationType.from(it.toIntValue("historyRelationType")),
                    description = it.toStringValue("description"),
                    subject = it.toStringValue("subject"),
                    cash = it.toIntValue("cash"),
                    createDateTime = it.toDateTimeValue("createDateTime")
                )
            )
        }
    }
}
