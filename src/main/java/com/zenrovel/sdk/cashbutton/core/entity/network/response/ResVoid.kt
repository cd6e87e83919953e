/*
 * Success response whose body is ignored: makeBody reads nothing from it.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

internal class ResVoid : EnvelopeSuccess() {

    override fun makeBody(responseValue: String) {
    }
}
