/*
 * Opens the external login view for a unit and subscribes to the observable that view hands back.
 * On the main thread, each emission checks for a live context, an SDK session and a logged-in
 * state. When all three hold, it calls the continue listener after a 500 ms main-thread timer. The
 * login subscription disposes itself after its first emission, and the timer's Disposable is kept
 * in the public continueWithDelayTimer.
 */
package com.zenvitec.buzzad.benefit.presentation.click

import android.content.Context
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.extauth.presentation.ExternalAuthViewManager
import com.zenvitec.lib.BuzzLog
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class LoginCommand(
    private val contextRef: WeakReference<Context>?,
    private val unitId: String,
    private val continueListener: ContinueListener,
    var continueWithDelayTimer: Disposable? = null,
) : ClickCommand {
    private var loginDisposable: Disposable? = null

    private fun scheduleContinueWithDelay() {
        continueWithDelayTimer =
            Completable
                .timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(
                    { notifyContinue(this) },
                    { logError(it) },
                )
    }

    private fun launchLogin() {
        // If the weakly held context was already collected, execute() does nothing and the
        // listener is never called.
        contextRef?.get()?.let { context ->
            val externalAuthViewManager = ExternalAuthViewManager(context, unitId)

            externalAuthViewManager.launchLoginView { loginViewClosedObservable ->
                loginDisposable =
                    loginViewClosedObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { _, _ ->
                            if (contextRef?.get() != null &&
                                BuzzAdBenefitBase.getInstance().core.authManager.hasSession() &&
                                externalAuthViewManager.isLoggedIn()
                            ) {
                                scheduleContinueWithDelay()
                            }

                            // Disposed after the first emission whether or not continuing was
                            // scheduled, so later emissions are ignored.
                            loginDisposable?.dispose()
                        }
            }
        }
    }

    override fun execute() {
        BuzzLog.d("ClickCommand", "LoginCommand is executed")
        this.launchLogin()
    }

    companion object {
        const val TAG = "LoginCommand"

        private fun notifyContinue(loginCommand: LoginCommand) {
            loginCommand.continueListener.onContinue()
        }

        private fun logError(e: Throwable) {
            BuzzLog.e(TAG, e)
        }
    }
}
