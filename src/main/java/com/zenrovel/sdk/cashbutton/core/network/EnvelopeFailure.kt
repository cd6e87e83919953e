/*
 * Holds a failed request's category, server message, HTTP status and server reason code. rawValue
 * flattens all four into one labelled string.
 */
package com.zenrovel.sdk.cashbutton.core.network

data class EnvelopeFailure(
    val type: Envelope.FailureType,
    val message: String = "",
    val code: Int,
    val reason: String
) {

    @Suppress("MemberVisibilityCanBePrivate")
    val rawValue: String
        get() = "failureType:${type.name}, " + "serverMessage:$message, " +
            "serverStatus:$code, " + "serverCode:$reason"
}
