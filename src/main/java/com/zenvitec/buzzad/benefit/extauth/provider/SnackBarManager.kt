/*
 * Queues a point-reward message for a view and shows it as a snackbar one second after the
 * observed lifecycle next resumes. The snackbar's action opens the provider's point-history page.
 * Subclasses supply the provider name and URL. A message is queued only while the stored current
 * provider matches providerName and an account id is stored, and it is cleared once shown. The
 * view is held weakly, so if it is collected the message stays pending.
 */
package com.zenvitec.buzzad.benefit.extauth.provider

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.extauth.R
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzresource.materialStyle
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

abstract class SnackBarManager(
    private val context: Context,
    private val loadExternalAuthCurrentProviderUseCase: LoadExternalAuthCurrentProviderUseCase,
    private val loadExternalAuthAccountIdUseCase: LoadExternalAuthAccountIdUseCase
) : LifecycleObserver {
    /**
     * Compared with the current provider's id, and a mismatch makes isLoggedIn false.
     */
    abstract val providerName: String
    abstract val pointHistoryUrl: String

    /**
     * Held weakly so a queued message does not keep the view alive.
     */
    private var targetView: WeakReference<View>? = null
    private var pendingMessage: String? = null
    /**
     * Null when created on a thread without a Looper. In that case onResume and onDestroy do
     * nothing, and no message is ever shown.
     */
    private val handler = Looper.myLooper()?.let { Handler(it) }
    /**
     * A single instance is kept so it can be removed from the handler before being posted again.
     */
    private val showMessageRunnable = createShowMessageRunnable()

    private fun createShowMessageRunnable(): Runnable {
        return Runnable { showPendingMessage(this) }
    }

    fun setLifecycleObserver(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Only a non-empty message schedules a show. Removing the earlier post first keeps
        // repeated resumes from stacking, so the show runs once, 1000 ms after the last resume.
        if (!pendingMessage.isNullOrEmpty()) {
            handler?.run {
                removeCallbacks(showMessageRunnable)
                postDelayed(showMessageRunnable, 1000L)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Cancels a scheduled show after destruction, but the pending message itself is kept.
        handler?.removeCallbacks(showMessageRunnable)
    }

    fun isLoggedIn(): Boolean {
        // Requires both a provider match and a non-null, non-empty account id.
        return isCurrentProvider() && !loadExternalAuthAccountIdUseCase.execute().isNullOrEmpty()
    }

    fun requestPointHistoryMessage(view: View, ad: Ad) {
        // When not logged in, the request is ignored and any earlier pending message remains.
        if (!isLoggedIn()) return

        targetView = WeakReference(view)
        // Overwrites any earlier pending message, so only the latest request is shown.
        pendingMessage = resolveMessage(ad)
    }

    private fun resolveMessage(ad: Ad): String {
        // Order matters: a non-action ad gets the CPM text even if isCps is set, and action ads
        // split into CPS or CPA.
        return when {
            !ad.isActionType -> context.getString(R.string.bz_extauth_snackbar_point_reward_cpm)
            ad.isCps -> context.getString(R.string.bz_extauth_snackbar_point_reward_cps)
            else -> context.getString(R.string.bz_extauth_snackbar_point_reward_cpa)
        }
    }

    private fun isCurrentProvider(): Boolean {
        val currentProvider = loadExternalAuthCurrentProviderUseCase.execute()
        return providerName == currentProvider?.id
    }

    private fun showPendingMessage(snackBarManager: SnackBarManager) {
        val view = targetView?.get()
        val message = pendingMessage

        // If the view was collected or nothing is pending, state is left as is for the next
        // resume.
        if (view != null && message != null) {
            snackBarManager.showSnackbar(view, message)
            snackBarManager.clearPendingMessage()
        }
    }

    private fun clearPendingMessage() {
        targetView?.clear()
        pendingMessage = null
    }

    private fun showSnackbar(view: View?, message: String) {
        if (view == null) return
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).apply {
            materialStyle(context)
            // Login is checked again at click time, because provider or account may have changed
            // since the message was queued.
            setAction(R.string.bz_extauth_snackbar_point_reward_button) {
                onActionClicked(this@SnackBarManager, it)
            }
            setActionTextColor(BuzzAdTheme.globalTheme.colorPrimary(context))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lifts the snackbar above other elevated views. The elevation property exists
                // only from Lollipop.
                this.view.elevation = 1000f
            }
        }.show()
    }

    private fun onActionClicked(snackBarManager: SnackBarManager, view: View) {
        if (snackBarManager.isLoggedIn()) {
            showPointHistoryIfLoggedIn()
        }
    }

    private fun showPointHistoryIfLoggedIn() {
        if (isCurrentProvider()) {
            openPointHistory()
        }
    }

    private fun openPointHistory() {
        // If no app handles the parsed URI, startActivity throws ActivityNotFoundException, which
        // is not caught here.
        val uri = Uri.parse(pointHistoryUrl)
        Intent(Intent.ACTION_VIEW).apply {
            // Needed to start an activity from a context that may not be an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = uri
            context.startActivity(this)
        }
    }
}
