/*
 * Records which screen a signed-in user opens by posting a "screen" log carrying the class's
 * simple name, and ignores the result.
 */
package com.zenrovel.sdk.cashbutton.core.platform

import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiLog
import org.json.JSONObject

/**
 * Sends the screens the signed-in user opens to the event log (/log/event).
 */
internal object EventLogger {
    fun sendEvent(screen: Class<*>) {
        // Nothing is sent before sign-in, so screens opened before then are never logged.
        if (!AppConstants.Account.isLogin) return
        ApiLog.postLog("screen", JSONObject().put("name", screen.simpleName), object : IEnvelopeCallback<ResVoid> {
            // Both callbacks are empty: a failed log is dropped with no retry and no message.
            override fun onSuccess(success: ResVoid) {}
            override fun onFailure(failure: EnvelopeFailure) {}
        })
    }
}
