/*
 * Base class for parsed success responses. setProperty stores the status and raw body, then calls
 * the subclass's makeBody to parse it, and any exception makeBody throws reaches the caller.
 */
package com.zenrovel.sdk.cashbutton.core.network

abstract class EnvelopeSuccess {
    protected var responseCode: Int = 0
    protected lateinit var responseValue: String

    @Throws(Exception::class)
    fun setProperty(responseCode: Int, responseValue: String) {
        this.responseCode = responseCode
        this.responseValue = responseValue
        this.makeBody(responseValue)
    }

    /**
     * Reading this before setProperty throws UninitializedPropertyAccessException, because
     * responseValue is lateinit.
     */
    val rawValue: String
        get() = this.responseValue

    @Throws(Exception::class)
    protected abstract fun makeBody(responseValue: String)
}
