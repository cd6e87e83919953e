/*
 * Holds each ad's impression, click and reward state and sends every change to the registered
 * listeners. NativeAdView drives it through onImpression and onClick. A click command decides
 * whether click runs, and click may start the one reward request, which ends in participated or
 * clears its flag. The flags only move forward, except isRewardRequested: a failed request resets
 * it, so a later click can retry.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import android.content.Context
import android.net.Uri
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.config.ConfigurableFeature
import com.zenvitec.buzzad.benefit.core.ad.AdConfig
import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher
import com.zenvitec.buzzad.benefit.core.ad.ClickUrlBuilder
import com.zenvitec.buzzad.benefit.core.ad.reward.RewardError
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo
import com.zenvitec.buzzad.benefit.presentation.NativeCampaign
import com.zenvitec.buzzad.benefit.presentation.click.ContinueCommand
import com.zenvitec.buzzad.benefit.presentation.click.ContinueListener
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.lib.BuzzLog

/**
 * One loaded ad of a unit. [NativeAdView] reports its impression and clicks here; a click runs the
 * AD feature's click command (if any) first, then opens the landing page and, for an ad with a
 * reward, asks the server for it once.
 */
class NativeAd(unitId: String, val ad: Ad) : NativeCampaign(unitId) {
    var isImpressed = false
        private set
    var isClicked = false
        private set
    var isParticipated = false
        private set
    private var isRewardRequested = false

    /**
     * A LinkedHashSet ignores a listener added twice and keeps the order of adding. Each dispatch
     * walks a toList() copy, so a listener may remove itself inside its callback.
     */
    private val listeners = LinkedHashSet<NativeAdEventListener>()
    private val extras = HashMap<String, Any?>()

    /** The reward a click still earns (none once rewarded). */
    val availableReward: Int
        get() = if (isParticipated || isRewardRequested) 0 else ad.reward

    fun addNativeAdEventListener(listener: NativeAdEventListener) {
        listeners.add(listener)
    }

    fun removeNativeAdEventListener(listener: NativeAdEventListener) {
        listeners.remove(listener)
    }

    fun getExtra(key: String): Any? = extras[key]

    fun setExtra(key: String, value: Any?) {
        extras[key] = value
    }

    fun hasExtra(key: String): Boolean = extras.containsKey(key)

    /** Called by [NativeAdView] when the ad is on screen. */
    fun onImpression() {
        // A repeat call returns here, so the impression URLs are sent once per NativeAd.
        if (isImpressed) return
        isImpressed = true
        CampaignEventDispatcher.dispatch(CampaignEventDispatcher().requestImpression(ad.impressionUrls))
        listeners.toList().forEach { it.onImpressed(this) }
    }

    /** Called by [NativeAdView] when one of its clickable views is tapped. */
    fun onClick(context: Context) {
        // If the AD feature config or its click command factory is absent, the null chain falls
        // back to a ContinueCommand around the same listener. click runs only when the chosen
        // command calls onContinue.
        val goOn = object : ContinueListener { override fun onContinue() = click(context) }
        (BuzzAdBenefitBase.getInstance().config.getFeatureConfig(ConfigurableFeature.AD, AdConfig::class.java)
            ?.clickCommandFactory?.with(context, unitId)?.getClickCommand(goOn) ?: ContinueCommand(goOn)).execute()
    }

    private fun click(context: Context) {
        isClicked = true
        val dispatcher = CampaignEventDispatcher()
        CampaignEventDispatcher.dispatch(dispatcher.requestClick(ClickUrlBuilder(ad).unitId(unitId).build()))
        listeners.toList().forEach { it.onClicked(this) }
        ad.landingUrl?.let {
            val launchInfo = LaunchInfo.Builder(Uri.parse(it)).unitId(unitId).ad(ad).build()
            BuzzAdBenefitBase.getInstance().launcher.launch(context, launchInfo, null)
        }
        // Only one reward request is active at a time. Example: with a reward of 5, the first tap
        // requests it and availableReward drops to 0. A second tap while the request is running,
        // or after payment, sends the click again but asks for no reward.
        if (ad.reward > 0 && !ad.isActionType && !isRewardRequested && !isParticipated) {
            requestReward(dispatcher)
        }
    }

    private fun requestReward(dispatcher: CampaignEventDispatcher) {
        // The flag is set before the request goes out, so availableReward already reads 0 when
        // onRewardRequested runs.
        isRewardRequested = true
        listeners.toList().forEach { it.onRewardRequested(this) }
        dispatcher.requestReward(unitId, ad).subscribe({ reward ->
            participated(RewardResult(RewardResult.Status.SUCCESS, reward))
        }, { error ->
            BuzzLog.w(TAG, "reward of ad ${ad.id} not paid", error)
            // A server that has already paid counts as participation, with no amount. Any other
            // error clears the flag, so availableReward shows ad.reward again and listeners get
            // REQUEST_FAILED without onParticipated.
            if (error is RewardError && error.type == RewardError.Type.ALREADY_REWARDED) {
                participated(RewardResult(RewardResult.Status.ALREADY_PARTICIPATED))
            } else {
                isRewardRequested = false
                listeners.toList().forEach { it.onRewarded(this, RewardResult(RewardResult.Status.REQUEST_FAILED)) }
            }
        })
    }

    private fun participated(result: RewardResult) {
        // Every listener gets onRewarded before any gets onParticipated.
        isParticipated = true
        listeners.toList().forEach { it.onRewarded(this, result) }
        listeners.toList().forEach { it.onParticipated(this) }
    }

    companion object {
        private const val TAG = "NativeAd"
        const val EXTRA_KEY_VIDEO_AD = "com.zenvitec.buzzad.benefit.EXTRA_KEY_VIDEO_AD"
    }
}
