/*
 * Builds the body for a support contact request about a reward. It mixes caller-supplied text and
 * advertising fields with the app ID, user ID and Android ID taken from shared SDK state.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.support

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest

internal class ReqContactReward(
    private val deviceADID: String,
    private val advertiseID: String,
    private val title: String,
    private val contents: String,
    private val contactID: String? = null,
    private val state: Int? = null,
    private val phoneNumber: String,
    private val userName: String,
) : IEnvelopeReuqest {
    /**
     * Default parameters make contactID and state optional, while the other six constructor values
     * must always be passed; each call returns a new map.
     */
    override fun getBodyArgs(): HashMap<String, Any> {
        return hashMapOf<String, Any>(
            "appID" to ZenrovelSDK.appID,
            "userID" to AppConstants.Account.userID,
            "advertiseID" to advertiseID,
            "deviceID" to AppConstants.Device.androidID,
            "deviceADID" to deviceADID,
            "userName" to userName,
            "phone" to phoneNumber,
            "title" to title,
            "contents" to contents
        ).apply {
            // optional fields are only sent when present
            contactID?.let { this["contactID"] = contactID }
            // Both checks read the constructor values, so a default null leaves the key out, but a
            // state of 0 is still sent.
            state?.let { this["state"] = state }
        }
    }
}
