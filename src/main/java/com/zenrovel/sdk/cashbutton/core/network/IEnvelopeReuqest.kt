/*
 * Lets each request entity hand its arguments to Envelope as one map.
 */
package com.zenrovel.sdk.cashbutton.core.network

/**
 * A request entity: the arguments it sends (the query of a GET, the JSON body of a POST/PUT).
 */
interface IEnvelopeReuqest {
    fun getBodyArgs(): HashMap<String, Any>
}
