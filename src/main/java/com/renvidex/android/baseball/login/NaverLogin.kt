/*
 * Adapts the Naver ID login SDK to LoginSNS. signIn authenticates and hands the SDK's stored
 * access token to the listener, signOut clears it through the SDK, and revoke calls the token
 * delete API with the application context. All results arrive through OAuthLoginCallback, so
 * onActivityResult has nothing to do.
 */
package com.renvidex.android.baseball.login

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.NidOAuthLogin
import com.navercorp.nid.oauth.OAuthLoginCallback
import com.renvidex.android.baseball.JDApplication

open class NaverLogin : LoginSNS() {
    internal val tag: String = "NaverLogin"

    override fun signIn(activity: Activity, listener: LoginResultListener) {
        NaverIdLoginSDK.authenticate(activity, object : OAuthLoginCallback {
            override fun onSuccess() {
                val token = NaverIdLoginSDK.getAccessToken()
                // A success with a null or empty stored token still counts as a failure, and the
                // SDK is logged out first.
                if(token.isNullOrEmpty()) {
                    Log.e(tag, "로그인 실패 토큰 없음")
                    signOut()
                    listener.onFailure()
                }
                else {
                    Log.i(tag, "로그인 성공")
                    listener.onSuccess(token)
                }
            }
            // The error and failure callbacks report failure without logging out.
            override fun onError(errorCode: Int, message: String) {
                Log.e(tag, "로그인 실패(Error) errorCode : $errorCode message : $message")
                listener.onFailure()
            }

            override fun onFailure(httpStatus: Int, message: String) {
                Log.e(tag, "로그인 실패(Failure) httpStatus : $httpStatus message : $message")
                listener.onFailure()
            }
        })
    }

    override fun signOut() {
        Log.i(tag, "signOut")
        NaverIdLoginSDK.logout()
    }

    override fun revoke(listener: RevokeListener) {
        Log.i(tag, "revoke")
        val oAuthLoginModule: NidOAuthLogin = NidOAuthLogin()
        oAuthLoginModule.callDeleteTokenApi(JDApplication.applicationContext(), object : OAuthLoginCallback {
            override fun onSuccess() {
                listener.onRevoke()
            }

            override fun onFailure(httpStatus: Int, message: String) {
                // Reads the SDK's last recorded error for logging before the failure is reported.
                val errorCode: String = NaverIdLoginSDK.getLastErrorCode().code
                val errorDesc: String? = NaverIdLoginSDK.getLastErrorDescription()
                Log.d(tag, "errorCode: $errorCode")
                Log.d(tag,"errorDesc: $errorDesc")
                listener.onFailure()
            }

            override fun onError(errorCode: Int, message: String) {
                // Delegates so that errors share the failure path, passing the error code where an
                // HTTP status would go.
                onFailure(errorCode, message)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
