/*
 * Reads the outcome of using an attendance box from a response body into a win flag and a reward
 * text.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.attendancebox

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

class ResAttendanceBoxUse : EnvelopeSuccess() {

    var isWin: Boolean = false
        private set

    var rewardText: String = ""
        private set

    override fun makeBody(responseValue: String) {
        val json = JSONObject(responseValue)

        // Until makeBody runs these stay false and empty; what a missing key yields is decided by
        // toBooleanValue and toStringValue.
        this.isWin = json.toBooleanValue("isWin")
        this.rewardText = json.toStringValue("rewardText")
    }

}
