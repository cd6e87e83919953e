package com.zenrovel.sdk.cashbutton.core.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentFeedItemBinding
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdViewBinder
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

/**
 * The SDK's bridge to the benefit SDK (native ads): its start with the app's benefit settings and
 * the binding of a benefit native ad into the SDK's native ad row.
 */
internal object ZenviTecHelper {
    private const val NAME = "ZenviTecHelper"

    /** True once the benefit SDK has been given the app's config. */
    var hasConfig: Boolean = false
        private set

    /**
     * Starts the benefit SDK with the app's benefit app id (zenvitec_app_id) and opens the
     * signed-in user's session on it.
     */
    fun init(context: Context) {
        val appID = context.getString(R.string.zenvitec_app_id)
        if (!BuzzAdBenefit.isInitialized()) {
            BuzzAdBenefit.init(context.applicationContext, BuzzAdBenefitConfig.Builder(appID).build())
        }
        hasConfig = true
        val userID = AppConstants.Account.userID
        LogTracer.i { "$NAME -> init -> appID : $appID userID : $userID" }
        if (userID.isNotEmpty()) {
            BuzzAdBenefit.setUserProfile(UserProfile.Builder(BuzzAdBenefit.getUserProfile()).userId(userID).build())
        }
    }

    /**
     * Fills the native ad row with the ad: media, icon, title, description, CTA and its reward;
     * the event (may be null) hears of a reward the ad earned.
     */
    fun viewBind(context: Context, nativeAdView: NativeAdView, nativeAd: NativeAd, event: IBuzzNativeAdEvent?) {
        nativeAdView.removeAllViews()
        val item = AvtcbLyComponentFeedItemBinding.inflate(LayoutInflater.from(context), nativeAdView, true)
        val reward = nativeAd.availableReward
        item.avtCpCbnlLyReward.visibility = if (reward > 0) View.VISIBLE else View.GONE
        item.avtCpCbnlTvRewardTypeTitle.text = AppConstants.Setting.AppInfo.currencyName
        item.avtCpCbnlTvReward.text = context.getString(R.string.zenrovel_string_native_reward, reward)
        NativeAdViewBinder.Builder(nativeAdView, item.avtCpCbnlMedia)
            .titleTextView(item.avtCpCbnlTvTitle)
            .descriptionTextView(item.avtCpCbnlTvDescription)
            .iconImageView(item.avtCpCbnlIvIcon)
            .ctaView(item.avtCpCbnlCta)
            .build()
            .bind(nativeAd)
        nativeAd.addNativeAdEventListener(object : NativeAdEventListener {
            override fun onImpressed(nativeAd: NativeAd) {}

            override fun onClicked(nativeAd: NativeAd) {}

            override fun onRewardRequested(nativeAd: NativeAd) {}

            override fun onRewarded(nativeAd: NativeAd, nativeAdRewardResult: RewardResult) {
                LogTracer.i { "$NAME -> viewBind -> onRewarded : ${nativeAdRewardResult.status}" }
                item.avtCpCbnlLyReward.visibility = if (nativeAd.availableReward > 0) View.VISIBLE else View.GONE
                if (nativeAdRewardResult.isSuccess) event?.onRewarded()
            }

            override fun onParticipated(nativeAd: NativeAd) {}
        })
    }

    interface IBuzzNativeAdEvent {
        fun onAdLoaded()
        fun onLoadError()
        fun onRewarded()
    }
}
