/*
 * Wraps the Facebook login SDK behind the LoginSNS contract. signIn starts a read-permission login
 * for public_profile and registers a callback that turns the outcome into a LoginResultListener
 * call, carrying either the access token string or a failure. The result only arrives once the
 * hosting activity passes its result to onActivityResult, which feeds the CallbackManager that
 * signIn created. signOut and revoke both work on the SDK's current access token.
 */
package com.renvidex.android.baseball.login

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookLogin : LoginSNS() {
    private val tag: String = "FacebookLogin"
    /**
     * A new manager is created on each signIn and is null before the first one, so
     * onActivityResult does nothing until signIn has run.
     */
    private var callbackManager: CallbackManager? = null

    override fun signIn(activity: Activity, listener: LoginResultListener) {
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .logInWithReadPermissions(activity, listOf("public_profile"))
        // The callback is registered on the shared LoginManager together with the manager just
        // created, so the result routed through onActivityResult reaches it.
        LoginManager.getInstance().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Log.i(tag, "로그인 성공")
                listener.onSuccess(loginResult.accessToken.token)
            }

            override fun onCancel() {
                Log.e(tag, "로그인 실패(Cancel)")
                listener.onFailure()
            }

            override fun onError(e: FacebookException) {
                Log.e(tag, "로그인 실패(Error) $e")
                // On an authorization error, any leftover current token is logged out before the
                // failure is reported.
                if (e is FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut()
                    }
                }
                listener.onFailure()
            }

        })
    }

    override fun signOut() {
        Log.i(tag, "signOut")
        // A missing or expired token both count as logged out, so logOut is skipped in either
        // case.
        val isLoggedIn =
            AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken()!!.isExpired
        if (isLoggedIn)
            LoginManager.getInstance().logOut()
    }

    override fun revoke(listener: RevokeListener) {
        Log.i(tag, "revoke")
        // A DELETE on me/permissions revokes the app's permissions. A response that reports an
        // error (no or an expired token, a failed request) is a failure.
        val request = GraphRequest.newGraphPathRequest(
            AccessToken.getCurrentAccessToken(),
            "me/permissions",
            GraphRequest.Callback { response ->
                Log.e(tag, "response : ${response.jsonObject}")
                if (response.error == null) listener.onRevoke() else listener.onFailure()
            }
        )

        request.httpMethod = HttpMethod.DELETE
        request.executeAsync()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }
}
