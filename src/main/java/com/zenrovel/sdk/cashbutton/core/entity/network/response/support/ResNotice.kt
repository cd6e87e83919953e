package com.zenrovel.sdk.cashbutton.core.entity.network.response.support

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

/**
 * A success of its call; no field of the answer is read.
 */
internal class ResNotice : EnvelopeSuccess() {

    override fun makeBody(responseValue: String) {
    }
}
