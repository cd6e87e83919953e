/*
 * Receives one Envelope's result; in T lets a callback typed for a supertype serve narrower
 * responses.
 */
package com.zenrovel.sdk.cashbutton.core.network

/**
 * The outcome of one Envelope: the parsed response or the failure.
 */
interface IEnvelopeCallback<in T> {
    fun onSuccess(success: T)
    fun onFailure(failure: EnvelopeFailure)
}
