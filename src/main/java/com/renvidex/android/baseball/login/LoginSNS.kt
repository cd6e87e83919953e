/*
 * Common contract that each SNS provider implements, so LoginModule can start, end and revoke a
 * login and forward activity results to any of them.
 */
package com.renvidex.android.baseball.login

import android.app.Activity
import android.content.Intent

abstract class LoginSNS {
    abstract fun signIn(activity: Activity, listener: LoginResultListener)
    abstract fun signOut()
    abstract fun revoke(listener: RevokeListener)
    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
