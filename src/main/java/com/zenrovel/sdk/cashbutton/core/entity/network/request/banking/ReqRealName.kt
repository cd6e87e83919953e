/*
 * Builds the body for a real-name check on a bank account. It pairs the caller's bank code and
 * account number with the SDK app ID and the stored user ID, read when getBodyArgs runs.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.banking

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest

internal class ReqRealName(
    private val bankCode: String,
    private val accountNumber: String,
) : IEnvelopeReuqest {
    override fun getBodyArgs(): HashMap<String, Any> {
        return hashMapOf(
            "appID" to ZenrovelSDK.appID,
            "userID" to AppConstants.Account.userID,
            "bankCode" to bankCode,
            "accountNumber" to accountNumber,
        )
    }
}
