/*
 * Receives the outcome of a provider's revoke call: revoked or failed.
 */
package com.renvidex.android.baseball.login

interface RevokeListener {
    fun onRevoke()
    fun onFailure()
}
