/*
 * Starts the pop in one of two ways. showPop launches the PopConfig's control service as a
 * foreground service and starts the periodic restart scheduler. showInAppPop hands the param's
 * activity, container and entry point to the param's in-app use case.
 */
package com.zenvitec.buzzad.benefit.pop.application

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.policy.PopIntervalPolicy
import com.zenvitec.buzzad.benefit.pop.preview.domain.model.PopParams
import com.zenvitec.buzzad.benefit.pop.preview.domain.CustomPreviewMessageUseCase
import com.zenvitec.buzzad.benefit.pop.scheduler.RestartPeriodicScheduler
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase
import com.zenvitec.dagger.base.qualifier.AppId
import javax.inject.Inject

/**
 * Shows the pop: starts the PopConfig's control service (the floating icon) and the periodic
 * restart, which brings the service back while the pop is on; or, in-app, the icon in the activity.
 */
class ShowPopUseCase @Inject constructor(
    private val context: Context,
    @AppId private val appId: String,
    private val feedHandler: FeedHandler,
    private val dataStore: DataStore,
    private val popConfig: PopConfig,
    private val customPreviewMessageUseCase: CustomPreviewMessageUseCase,
    private val popIntervalPolicy: PopIntervalPolicy,
    private val privacyPolicyUseCase: PrivacyPolicyUseCase,
) {
    fun showPop() {
        // On Android O and later, a foreground-service start requires the service to call
        // startForeground soon after. PopControlService does so on every start command, including
        // the one where it stops at once.
        ContextCompat.startForegroundService(context, Intent(context, popConfig.popControlServiceClass))
        RestartPeriodicScheduler().start(context)
    }

    /** The in-app pop: its icon in the param's activity (or container), shown for the param's entry point. */
    internal fun showInAppPop(param: ShowInAppPopParam) {
        // Only the entry point goes into PopParams; the activity and container pass through
        // unchanged.
        param.inAppPopUseCase.show(param.activity, PopParams(param.entryPoint), param.container)
    }
}
