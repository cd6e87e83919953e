/*
 * Receives a provider's login outcome: a token string on success, or a failure.
 */
package com.renvidex.android.baseball.login

interface LoginResultListener {
    fun onSuccess(token: String?)
    fun onFailure()
}
