/*
 * Builds a GET request for "/version" with basic authorization and the OS type, then queues it so
 * that the parsed ResVersion reaches the caller's callback.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.core.entity.base.AppOSType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.version.ResVersion
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

object ApiVersion {
    /**
     * The enum's value is sent in the parameter map, and whatever enqueue returns is the result.
     */
    fun getVersion(
        osType: AppOSType,
        response: IEnvelopeCallback<in ResVersion>
    ) = Envelope(
        method = Envelope.MethodType.GET,
        url = "/version",
        version = "1.0.0",
        authorizationType = Envelope.AuthorizationType.BASIC,
        null,
        hashMapOf("osType" to osType.value)
    ).enqueue(ResVersion::class.java, response)
}
