/*
 * Parses an attendance box user status response into three flags, which other code reads after
 * makeBody.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.attendancebox

import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

class ResAttendanceBoxUser : EnvelopeSuccess() {

    var isAvailable: Boolean = false
        private set

    /**
     * Starts true, and makeBody passes true as the second argument to toBooleanValue to match;
     * unlike the other two flags it has a public setter.
     */
    var showInterstitial: Boolean = true

    var needAgeVerification: Boolean = false
        private set

    override fun makeBody(responseValue: String) {
        val json = JSONObject(responseValue)

        this.isAvailable = json.toBooleanValue("isAvailable")
        this.showInterstitial = json.toBooleanValue("showInterstitial", true)
        this.needAgeVerification = json.toBooleanValue("needAgeVerification", false)
    }

}
