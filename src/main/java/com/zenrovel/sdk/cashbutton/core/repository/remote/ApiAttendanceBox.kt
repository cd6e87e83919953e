/*
 * Sends a GET to /attendanceBox/user and a POST to /attendanceBox/use, both with BEARER
 * authorization, bodyMap null and the same appID/userID query map. Each parsed reply is delivered
 * to the caller's callback.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.entity.network.response.attendancebox.ResAttendanceBoxUse
import com.zenrovel.sdk.cashbutton.core.entity.network.response.attendancebox.ResAttendanceBoxUser
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

/**
 * /attendanceBox
 */
internal object ApiAttendanceBox {
    /**
     * Here userID is read from PrefRepository.Account.userID, not from AppConstants.Account.userID
     * as in the other request objects, so it reflects whatever PrefRepository.Account holds at
     * call time.
     */
    fun getAttendanceBoxUser(response: IEnvelopeCallback<ResAttendanceBoxUser>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/attendanceBox/user",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to PrefRepository.Account.userID)
        ).enqueue(ResAttendanceBoxUser::class.java, response)
    }

    fun postAttendanceBoxUse(response: IEnvelopeCallback<ResAttendanceBoxUse>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/attendanceBox/use",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = hashMapOf("appID" to ZenrovelSDK.appID, "userID" to PrefRepository.Account.userID)
        ).enqueue(ResAttendanceBoxUse::class.java, response)
    }

}
