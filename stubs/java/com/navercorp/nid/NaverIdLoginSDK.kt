// Stand-in written for this project: the Naver login SDK (not served by any registry), with only
// the members the app calls. It logs in the account that the system property stub.signin.account
// names; with none set, the login is cancelled.
package com.navercorp.nid

import android.content.Context
import com.navercorp.nid.oauth.NidOAuthErrorCode
import com.navercorp.nid.oauth.OAuthLoginCallback

/** Logs in and out, keeps the access token and the last error. */
object NaverIdLoginSDK {
    /**
     * Held only in this object, so it is lost with the process; the Naver SDK keeps its token in
     * stored preferences.
     */
    private var accessToken: String? = null
    private var lastError = NidOAuthErrorCode.NONE
    private var lastErrorDescription: String? = null

    fun authenticate(context: Context, callback: OAuthLoginCallback) {
        val account = System.getProperty("stub.signin.account")
        if (account.isNullOrEmpty()) {
            fail(NidOAuthErrorCode.CLIENT_USER_CANCEL, "no account (stub.signin.account)")
            callback.onFailure(-1, lastErrorDescription!!)
        } else {
            accessToken = "naver:$account"
            lastError = NidOAuthErrorCode.NONE
            lastErrorDescription = null
            callback.onSuccess()
        }
    }

    fun getAccessToken(): String? = accessToken

    fun logout() {
        accessToken = null
    }

    fun getLastErrorCode(): NidOAuthErrorCode = lastError

    fun getLastErrorDescription(): String? = lastErrorDescription

    internal fun fail(code: NidOAuthErrorCode, description: String) {
        lastError = code
        lastErrorDescription = description
    }
}
