// Stand-in written for this project: the Kakao login SDK's user client (not served by any
// registry), with only the members the app calls. It logs in the account that the system property
// stub.signin.account names; with none set, the login is cancelled.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken

/** Logs in with a Kakao account, logs out, and unlinks the app from the account. */
class UserApiClient {
    /**
     * Held only in memory, so a new process starts logged out; the real Kakao SDK keeps its token
     * in stored preferences.
     */
    private var token: OAuthToken? = null

    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        val account = System.getProperty("stub.signin.account")
        if (account.isNullOrEmpty()) {
            callback(null, IllegalStateException("Kakao login cancelled: no account (stub.signin.account)"))
        } else {
            token = OAuthToken("kakao:$account")
            callback(token, null)
        }
    }

    /** The token is dropped either way; logging out with none is reported as an error. */
    fun logout(callback: (error: Throwable?) -> Unit) {
        val had = token != null
        token = null
        callback(if (had) null else IllegalStateException("Kakao logout: no token"))
    }

    fun unlink(callback: (error: Throwable?) -> Unit) {
        if (token == null) {
            callback(IllegalStateException("Kakao unlink: no token"))
        } else {
            token = null
            callback(null)
        }
    }

    companion object {
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}
