/*
 * Single entry point for SNS login. signIn remembers the provider it starts, and onActivityResult
 * forwards activity results to that provider so the Facebook and Google logins can finish.
 */
package com.renvidex.android.baseball.login

import android.app.Activity
import android.content.Intent

object LoginModule {

    private var loginClass: LoginSNS? = null

    fun signIn(activity: Activity, snsLoginClass: LoginSNS, listener: LoginResultListener) {
        loginClass = snsLoginClass
        loginClass?.signIn(activity, listener)
    }

    /**
     * Acts on the instance passed in, not on the remembered one.
     */
    fun signOut(snsLoginClass: LoginSNS) {
        snsLoginClass.signOut()
    }

    fun revoke(snsLoginClass: LoginSNS, listener: RevokeListener) {
        snsLoginClass.revoke(listener)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        loginClass?.onActivityResult(requestCode, resultCode, data)
    }
}
