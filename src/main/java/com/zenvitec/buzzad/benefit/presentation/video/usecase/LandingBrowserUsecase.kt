/*
 * Opens a landing URL for the video player through the SDK's shared Launcher and reports the
 * outcome as a Completable. Nothing runs until subscription, when launch is called. The listener
 * then ends the stream: a failed landing becomes an error, and either a successful landing or
 * another app being launched completes it. Launch details are built fresh on each call from
 * whatever campaign the provider currently returns.
 */
package com.zenvitec.buzzad.benefit.presentation.video.usecase

import android.content.Context
import android.net.Uri

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.NativeCampaign
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

import io.reactivex.Completable

internal class LandingBrowserUsecase(
    private val context: Context,
    private val nativeCampaignProvider: NativeCampaignProvider
) : com.zenvitec.buzzvideo.domain.LandingBrowserUsecase {

    override fun landing(landingUrl: String) = Completable.create { emitter ->
        BuzzAdBenefitBase.getInstance().launcher.launch(
            context,
            buildLaunchInfo(landingUrl),
            object :
                Launcher.LauncherEventListener {
                // The error message is only the failure status name, so callers can tell statuses
                // apart only through that string.
                override fun onLandingFailed(
                    launcher: Launcher,
                    launchInfo: LaunchInfo,
                    status: Launcher.Status,
                ) {
                    emitter.onError(IllegalStateException(status.name))
                }

                override fun onLandingSucceeded(
                    launcher: Launcher,
                    launchInfo: LaunchInfo,
                ) {
                    emitter.onComplete()
                }

                // Opening another app counts as success, the same as landing in the browser.
                override fun onOtherAppLaunched(
                    launcher: Launcher,
                    launchInfo: LaunchInfo,
                ) {
                    emitter.onComplete()
                }
            }
        )
    }

    private fun buildLaunchInfo(landingUrl: String): LaunchInfo {
        // The provider is queried on every landing, so its campaign may change between calls.
        val nativeCampaign = nativeCampaignProvider.provideNativeCampaign()
        val builder = LaunchInfo.Builder(Uri.parse(landingUrl))
            .unitId(nativeCampaign.unitId)

        // An ad or article is attached based on the runtime type. Any other campaign type carries
        // only the URI and unit id.
        if (nativeCampaign is NativeAd) {
            builder.ad(nativeCampaign.ad)
        } else if (nativeCampaign is NativeArticle) {
            builder.article(nativeCampaign.article)
        }

        return builder.build()
    }

    interface NativeCampaignProvider {
        fun provideNativeCampaign(): NativeCampaign
    }
}
