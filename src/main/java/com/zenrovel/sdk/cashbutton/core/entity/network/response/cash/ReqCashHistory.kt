/*
 * Builds the request body for one page of one day's cash history. appID and userID are read from
 * global state each time getBodyArgs runs, so they reflect the values current at that moment.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.cash

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest

/**
 * The query of one page of one day's cash history.
 */
internal class ReqCashHistory : IEnvelopeReuqest {
    /**
     * year, month and date start at 0 and are sent as they are, so the caller sets them before
     * building the body.
     */
    var year: Int = 0
    var month: Int = 0
    var date: Int = 0
    /**
     * Pages count from 1; with the default count, page 2 covers entries 21 to 40.
     */
    var page: Int = 1
    var count: Int = 20

    override fun getBodyArgs(): HashMap<String, Any> = hashMapOf(
        "appID" to ZenrovelSDK.appID,
        "userID" to AppConstants.Account.userID,
        "year" to year,
        "month" to month,
        "date" to date,
        "page" to page,
        "count" to count
    )
}
