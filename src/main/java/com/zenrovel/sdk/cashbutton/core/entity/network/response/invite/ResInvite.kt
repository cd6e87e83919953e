/*
 * Reads the invite page's image URL and share message. Only makeBody writes them.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.invite

import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * The invite page: its image and the message shared with a friend.
 */
internal class ResInvite : EnvelopeSuccess() {
    var imageUrl: String = ""
        private set
    var message: String = ""
        private set

    /**
     * A missing or null key leaves the matching field as "".
     */
    override fun makeBody(responseValue: String) {
        val json = JSONObject(responseValue)
        imageUrl = json.toStringValue("imageUrl")
        message = json.toStringValue("message")
    }
}
