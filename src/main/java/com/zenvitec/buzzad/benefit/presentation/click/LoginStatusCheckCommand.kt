/*
 * Checks, on click, whether the unit's external account is logged in. If it is, the command starts
 * an account revocation check and calls the continue listener straight away. If not, it hands off
 * to a LoginCommand with the same context, unit and listener.
 */
package com.zenvitec.buzzad.benefit.presentation.click

import android.content.Context
import com.zenvitec.buzzad.benefit.extauth.presentation.ExternalAuthViewManager
import com.zenvitec.lib.BuzzLog
import java.lang.ref.WeakReference

class LoginStatusCheckCommand(
    private val contextRef: WeakReference<Context>?,
    private val unitId: String,
    private val continueListener: ContinueListener,
) : ClickCommand {
    private fun checkAuthorizationState() {
        // A collected context skips both branches, so neither continuing nor login happens.
        contextRef?.get()?.let { context ->
            BuzzLog.d(TAG, "checkAccountAuthorizationState")
            val externalAuthViewManager =
                ExternalAuthViewManager(context, unitId)

            if (externalAuthViewManager.isLoggedIn()) {
                BuzzLog.d(TAG, "checkAccountAuthorizationState is loggedIn = true")
                externalAuthViewManager.executeAccountRevocationCheck()
                this.continueListener.onContinue()
            } else {
                BuzzLog.d(TAG, "checkAccountAuthorizationState is loggedIn = false")
                // A new LoginCommand is built per call and not kept; it drives login and
                // continuation itself.
                LoginCommand(contextRef, unitId, continueListener).execute()
            }
        }
    }

    override fun execute() {
        BuzzLog.d(TAG, "LoginStatusCheckCommand is executed")
        this.checkAuthorizationState()
    }

    companion object {
        const val TAG = "LoginStatusCheckCommand"
    }
}
