/*
 * Handles invites with three calls: it reads invite info under BASIC authorization, registers an
 * invite code for the current user, and reports an inviting app and user. Each is one Envelope
 * request answered through the callback.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.invite.ResInvite
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import java.util.Locale

internal object ApiInvite {

    /**
     * Sends only appID, so no userID is attached to this request.
     */
    fun getInvite(response: IEnvelopeCallback<ResInvite>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/invite",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BASIC,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID)
        ).enqueue(ResInvite::class.java, response)
    }

    /**
     * The code is uppercased with the device default locale, so results can differ by locale.
     */
    fun postInviteUser(inviteCode: String, response: IEnvelopeCallback<ResVoid>) {
        // Besides the uppercased code, the query carries appID and the userID from
        // AppConstants.Account, both read at call time.
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/invite/user",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to AppConstants.Account.userID, "inviteCode" to inviteCode.uppercase(Locale.getDefault()))
        ).enqueue(ResVoid::class.java, response)
    }

    /**
     * Sends a POST and uses the appID and userID passed in, rather than ZenrovelSDK.appID or the
     * stored account.
     */
    fun getInviting(appID: String, userID: String, response: IEnvelopeCallback<ResVoid>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/invite/inviting",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            queryMap = hashMapOf("appID" to appID, "userID" to userID)
        ).enqueue(ResVoid::class.java, response)
    }
}
