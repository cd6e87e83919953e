/*
 * Builds the body for a bank transfer. The caller supplies the target account, holder name and the
 * won and cash amounts, while the app ID and user ID are read from shared SDK state each time
 * getBodyArgs builds a new map.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.banking

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest

internal class ReqTransfer(
    private val bankCode: String,
    private val accountNumber: String,
    private val accountName: String,
    private val won: Int,
    private val cash: Int,
) : IEnvelopeReuqest {
    override fun getBodyArgs(): HashMap<String, Any> {
        return hashMapOf(
            "appID" to ZenrovelSDK.appID,
            "userID" to AppConstants.Account.userID,
            "bankCode" to bankCode,
            "accountNumber" to accountNumber,
            "accountName" to accountName,
            "won" to won,
            "cash" to cash
        )
    }
}
