/*
 * Maps Kakao account login, logout and unlink onto LoginSNS, reporting each outcome through the
 * SDK's asynchronous callbacks instead of through activity results.
 */
package com.renvidex.android.baseball.login

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.kakao.sdk.user.UserApiClient

open class KakaoLogin : LoginSNS() {
    private val tag: String = "KakaoLogin"

    override fun signIn(activity: Activity, listener: LoginResultListener) {
        // An error signs out and reports failure, and a token passes its access token string on.
        // If both are null, no listener method runs.
        UserApiClient.instance.loginWithKakaoAccount(activity) { token, error ->
            if(error != null) {
                Log.e(tag, "로그인 실패", error)
                signOut()
                listener.onFailure()
            }
            else if(token != null) {
                Log.i(tag, "로그인 성공")
                listener.onSuccess(token.accessToken)
            }
        }
    }

    override fun signOut() {
        Log.i(tag, "signOut")
        // Logout only logs its result; both log messages say the SDK deletes the token whether or
        // not logout succeeds.
        UserApiClient.instance.logout { error ->
            if(error!=null) {
                Log.e(tag, "로그아웃 실패. SDK에서 토큰 삭제됨", error)
            }
            else {
                Log.i(tag, "로그아웃 성공. SDK에서 토큰 삭제됨")
            }
        }
    }

    override fun revoke(listener: RevokeListener) {
        Log.i(tag, "revoke")
        UserApiClient.instance.unlink { error ->
            if(error==null) {
                Log.i(tag, "연결 끊기 성공")
                listener.onRevoke()
            }
            else {
                Log.e(tag, "연결 끊기 실패", error)
                listener.onFailure()
            }
        }
    }

    /**
     * Left empty because the Kakao callbacks deliver the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
