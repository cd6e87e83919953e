/*
 * Runs Google sign-in as an activity-result round trip. signIn saves the listener, builds options
 * that ask for an extra scope, a server auth code for the web client id and the email, then starts
 * the sign-in intent under RC_SIGN_IN. onActivityResult matches that code, reads the account from
 * the returned intent and reports its server auth code, not an access token, to the saved
 * listener. signOut and revoke each build a new client on the application context, with only the
 * server auth code option set.
 */
package com.renvidex.android.baseball.login

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.renvidex.android.baseball.JDApplication
import com.renvidex.android.baseball.R

class GoogleLogin : LoginSNS() {
    private val tag = "GoogleLogin"
    /**
     * Set by signIn and read in onActivityResult. It stays null if no sign-in was started on this
     * instance, and the safe calls then drop the result.
     */
    private var listener: LoginResultListener? = null

    companion object {
        /**
         * Request code that tags the sign-in intent; onActivityResult ignores results that carry
         * any other code.
         */
        private const val RC_SIGN_IN = 9001
    }

    override fun signIn(activity: Activity, listener: LoginResultListener) {
        this.listener = listener
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata"))
            .requestServerAuthCode(JDApplication.applicationContext().resources.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        val mGoogleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(activity, gso)
        val signInIntent: Intent = mGoogleSignInClient.signInIntent
        activity.startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    override fun signOut() {
        Log.i(tag, "signOut")
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(JDApplication.applicationContext().resources.getString(R.string.default_web_client_id))
            .build()
        val mGoogleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(JDApplication.applicationContext(), gso)
        mGoogleSignInClient.signOut()
    }

    override fun revoke(listener: RevokeListener) {
        Log.i(tag, "revoke")
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(JDApplication.applicationContext().resources.getString(R.string.default_web_client_id))
            .build()
        val mGoogleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(JDApplication.applicationContext(), gso)
        // Completion, whether successful or not, ends in exactly one listener call.
        mGoogleSignInClient.revokeAccess()
            .addOnCompleteListener { task: Task<Void> ->
                if(task.isSuccessful) {
                    listener.onRevoke()
                }
                else {
                    listener.onFailure()
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(RC_SIGN_IN == requestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
                val token = account?.serverAuthCode
                // A null account, or a null or empty server auth code, is treated as a failure,
                // and the client is signed out before the failure is reported.
                if(token.isNullOrEmpty()) {
                    Log.e(tag, "로그인 실패 토큰 없음")
                    signOut()
                    listener?.onFailure()
                }
                else {
                    Log.i(tag, "로그인 성공")
                    listener?.onSuccess(token)
                }
            } catch (e: ApiException) {
                Log.e(tag, "로그인 실패 $e")
                signOut()
                listener?.onFailure()
            }
        }
    }
}
