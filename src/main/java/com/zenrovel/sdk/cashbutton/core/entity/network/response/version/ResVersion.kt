/*
 * Turns a successful version-check response into read-only fields: a version ID, the OS type, the
 * minimum and latest version codes and names, a description and a creation time. makeBody parses
 * the body text into one JSONObject and reads every field from it by key. The setters are private,
 * so these values change only through makeBody.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.version

import com.zenrovel.sdk.cashbutton.core.entity.base.AppOSType
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.joda.time.DateTime
import org.json.JSONObject

class ResVersion : EnvelopeSuccess() {

    /**
     * The lateinit fields below throw UninitializedPropertyAccessException if read before makeBody
     * has assigned them.
     */
    lateinit var versionID: String
        private set
    lateinit var osType: AppOSType
        private set
    /**
     * The integer fields start at 0, so reading one before parsing gives 0 instead of throwing.
     */
    var minVersionCode: Int = 0
        private set
    lateinit var minVersionName: String
        private set
    var lastVersionCode: Int = 0
        private set
    lateinit var lastVersionName: String
        private set
    lateinit var description: String
        private set
    /**
     * Declared nullable, unlike the other non-numeric fields, so it starts as null and then holds
     * whatever toDateTimeValue returns.
     */
    var createDateTime: DateTime? = null
        private set

    override fun makeBody(responseValue: String) {
        val resBody = JSONObject(responseValue)
        this.versionID = resBody.toStringValue("versionID")
        // The JSON stores the OS type as an integer, which AppOSType.from maps to the enum.
        this.osType = AppOSType.from(resBody.toIntValue("osType"))
        this.minVersionCode = resBody.toIntValue("minVersionCode")
        this.minVersionName = resBody.toStringValue("minVersionName")
        this.lastVersionCode = resBody.toIntValue("lastVersionCode")
        this.lastVersionName = resBody.toStringValue("lastVersionName")
        this.description = resBody.toStringValue("description")
        this.createDateTime = resBody.toDateTimeValue("createDateTime")
    }
}
