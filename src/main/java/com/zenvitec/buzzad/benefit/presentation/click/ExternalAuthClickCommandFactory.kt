/*
 * Picks the command to run on an ad click. with() returns a fresh factory bound to a context and
 * unit ID. getClickCommand() yields a LoginCommand when the user is anonymous and a unit ID is
 * set, and a ContinueCommand otherwise.
 */
package com.zenvitec.buzzad.benefit.presentation.click

import android.content.Context
import com.zenvitec.buzzad.benefit.anonymous.IsAnonymousUsecase
import java.lang.ref.WeakReference

class ExternalAuthClickCommandFactory(
    private val isAnonymousUsecase: IsAnonymousUsecase,
) : ClickCommandFactory {
    private var contextRef: WeakReference<Context>? = null
    private var unitId: String? = null

    override fun getClickCommand(continueListener: ContinueListener): ClickCommand {
        // A factory never passed through with() has a null unit ID, so it always returns
        // ContinueCommand, even for anonymous users.
        return if (isLoginRequired() && unitId != null) {
            LoginCommand(contextRef, unitId!!, continueListener)
        } else {
            ContinueCommand(continueListener)
        }
    }

    fun isLoginRequired(): Boolean {
        return isAnonymousUsecase.execute()
    }

    override fun with(
        context: Context,
        unitId: String,
    ): ClickCommandFactory {
        // Binds a new instance rather than this one, so the injected factory stays unbound and
        // each caller gets its own context and unit ID.
        return ExternalAuthClickCommandFactory(isAnonymousUsecase).apply {
            this.setContext(context)
            this.setUnitId(unitId)
        }
    }

    private fun setContext(context: Context) {
        // The context is held weakly so a pending command does not stop it from being collected;
        // commands skip their work once it is gone.
        this.contextRef = WeakReference(context)
    }

    private fun setUnitId(unitId: String) {
        this.unitId = unitId
    }
}
