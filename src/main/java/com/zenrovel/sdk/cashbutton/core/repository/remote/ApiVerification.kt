/*
 * Sends the two phone-verification requests to the same /phone/verification path, told apart by
 * HTTP method. The POST carries the purpose and phone number, and the PUT carries a verificationID
 * and a code. Both are BEARER-authorized at version 1.0.0 and carry appID, and results go to the
 * caller's callback through enqueue.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.entity.base.VerificationPurposeType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerificationCode
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerify
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiVerification {

    /** 본인인증 - OTP발급 요청 */
    fun postVerification(purpose: VerificationPurposeType, phoneNumber: String, response: IEnvelopeCallback<in ResVerificationCode>) {
        // purpose is sent as its value field, and phoneNumber is sent exactly as given under the
        // key "phone", with no formatting here.
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/phone/verification",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "purpose" to purpose.value,
                "phone" to phoneNumber
            )
        ).enqueue(ResVerificationCode::class.java, response)
    }

    /** 본인인증 - OTP 검증 요청 */
    fun putVerification(verificationID: String, code: String, response: IEnvelopeCallback<in ResVerify>) {
        // verificationID and code are sent as given, and nothing here checks them.
        Envelope(
            method = Envelope.MethodType.PUT,
            url = "/phone/verification",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "verificationID" to verificationID,
                "code" to code
            )
        ).enqueue(ResVerify::class.java, response)
    }
}
