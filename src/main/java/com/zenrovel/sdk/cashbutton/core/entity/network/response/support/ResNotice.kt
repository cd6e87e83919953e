/*
 * Reads a single notice's subject, content and date from the top level of the answer.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.support

import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.joda.time.DateTime
import org.json.JSONObject

/**
 * One notice as NoticeViewActivity shows it: subject, date and its HTML content.
 */
internal class ResNotice : EnvelopeSuccess() {
    var subject: String = ""
    var content: String = ""
    /**
     * This is null when noticeDateTime is missing, empty, or not an ISO-8601 date-time.
     */
    var noticeDateTime: DateTime? = null

    override fun makeBody(responseValue: String) {
        // Missing text keys leave subject and content as "".
        JSONObject(responseValue).let {
            subject = it.toStringValue("subject")
            content = it.toStringValue("content")
            noticeDateTime = it.toDateTimeValue("noticeDateTime")
        }
    }
}
