/*
 * Static entry points that build the external-auth provider manager through its factory and
 * connect a native ad's events to it. The listener ignores impression and reward events. Clicks on
 * action-type ads and any participation ask the manager to queue a point-history message anchored
 * to the ad's view.
 */
package com.zenvitec.buzzad.benefit.extauth.provider

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.zenvitec.buzzad.benefit.presentation.extauth.ExtauthProviderManager
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

object BuzzAdBenefitExtauthProvider {
    @JvmStatic
    fun createExtauthProviderManager(context: Context, lifecycle: Lifecycle): ExtauthProviderManager {
        // A new factory is created on every call, and the manager it returns is not kept here.
        return ExternalAuthProviderManagerFactory().getProviderManager(
            context = context,
            lifecycle = lifecycle
        )
    }

    @JvmStatic
    fun addExtauthNativeAdOnEventListener(
        extauthProviderManager: ExtauthProviderManager,
        nativeAdView: NativeAdView,
        nativeAd: NativeAd
    ) {
        // The listener captures the manager and view. Nothing in this method removes it from the
        // ad.
        nativeAd.addNativeAdEventListener(object : NativeAdEventListener {
            override fun onImpressed(nativeAd: NativeAd) {
                // Do nothing
            }

            override fun onRewardRequested(nativeAd: NativeAd) {
                // Do nothing
            }

            override fun onRewarded(nativeAd: NativeAd, nativeAdRewardResult: RewardResult?) {
                // Do nothing
            }

            override fun onClicked(ad: NativeAd) {
                // Clicks on non-action ads queue nothing; for them only participation does.
                if (ad.ad.isActionType) {
                    extauthProviderManager.requestPointHistoryMessage(nativeAdView, ad.ad)
                }
            }

            // Participation queues regardless of ad type. If an action ad is clicked and then
            // participates, the second request overwrites the first pending message.
            override fun onParticipated(ad: NativeAd) {
                extauthProviderManager.requestPointHistoryMessage(nativeAdView, ad.ad)
            }
        })
    }
}
