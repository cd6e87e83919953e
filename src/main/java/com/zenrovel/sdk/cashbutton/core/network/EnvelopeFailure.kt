package com.zenrovel.sdk.cashbutton.core.network

data class EnvelopeFailure(
    val failureType: Envelope.FailureType,
    val serverMessage: String = "",
    val serverStatus: Int,
    val serverCode: String
) {

    /**
     * Computed on every read. An empty message gives "failureType:ERROR, serverMessage:,
     * serverStatus:0, serverCode:x".
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val rawValue: String
        get() = "failureType:${failureType.name}, " + "serverMessage:$serverMessage, " +
            "serverStatus:$serverStatus, " + "serverCode:$serverCode"
}
