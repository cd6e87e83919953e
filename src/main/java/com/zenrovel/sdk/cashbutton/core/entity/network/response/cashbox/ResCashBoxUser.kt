package com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

/**
 * A success of its call; no field of the answer is read.
 */
internal class ResCashBoxUser : EnvelopeSuccess() {

    override fun makeBody(responseValue: String) {
    }
}
