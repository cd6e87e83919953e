package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.service.CashPopControlService
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentCashpopBottomUtilityBinding
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentFeedItemBinding
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop
import com.zenvitec.buzzad.benefit.pop.BuzzAdPopTheme
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.PopUtilityLayoutHandler
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdViewBinder
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

/**
 * The SDK's bridge to the benefit SDK (native ads and the CashPop): its start with the app's
 * benefit settings, the binding of a benefit native ad into the SDK's native ad row, and the
 * CashPop (the benefit pop run by CashPopControlService with the SDK's bottom utility bar).
 */
internal object ZenviTecHelper {
    private const val NAME = "ZenviTecHelper"

    /** True once the benefit SDK has been given the app's config. */
    var hasConfig: Boolean = false
        private set

    /**
     * Starts the benefit SDK with the app's benefit app id (zenvitec_app_id) and its CashPop unit
     * (zenvitec_pop_unit_id), opens the signed-in user's session on it, and brings the CashPop
     * back while the user has it on.
     */
    fun init(context: Context) {
        val appID = context.getString(R.string.zenvitec_app_id)
        PrefRepository.BuzzBenefit.popUnitID = context.getString(R.string.zenvitec_pop_unit_id)
        if (!BuzzAdBenefit.isInitialized()) {
            val popConfig = PopConfig.Builder(FeedConfig.Builder(PrefRepository.BuzzBenefit.popUnitID).build())
                .popControlServiceClass(CashPopControlService::class.java)
                .popUtilityLayoutHandlerClass(CashPopUtilityLayoutHandler::class.java)
                .build()
            BuzzAdBenefit.init(context.applicationContext, BuzzAdBenefitConfig.Builder(appID).add(popConfig).build())
        }
        hasConfig = true
        val userID = AppConstants.Account.userID
        LogTracer.i { "$NAME -> init -> appID : $appID userID : $userID" }
        if (userID.isNotEmpty()) {
            BuzzAdBenefit.setUserProfile(UserProfile.Builder(BuzzAdBenefit.getUserProfile()).userId(userID).build())
        }
        if (PrefRepository.Account.allowCashPopNotificationBar && !CashPopControlService.isInitialized) {
            startCashPop(context.applicationContext)
        }
    }

    /** The CashPop's icon and name. */
    fun setCashPopTheme() {
        BuzzAdPop.getInstance().theme = BuzzAdPopTheme.getDefault()
            .iconResId(R.drawable.avtcb_vd_cashbutton_coin_on)
            .popName(R.string.zenrovel_string_cashpop_name)
    }

    /** Turns the CashPop on: its service shows the floating icon while the overlay is allowed. */
    fun startCashPop(context: Context) {
        PrefRepository.Account.allowCashPopNotificationBar = true
        setCashPopTheme()
        BuzzAdPop.getInstance().showPop(context)
    }

    fun stopCashPop(activity: Activity) {
        PrefRepository.Account.allowCashPopNotificationBar = false
        BuzzAdPop.getInstance().removePop(activity)
    }

    fun hasOverlayPermissionForCashPop(activity: Activity): Boolean = BuzzAdPop.hasPermission(activity)

    /**
     * Answers (has the permission, the permission screen was opened): without the permission the
     * benefit SDK's permission screen asks for it, and the caller rechecks when it resumes.
     */
    fun checkPermissionCashPop(activity: Activity, callback: (Boolean, Boolean) -> Unit) {
        if (hasOverlayPermissionForCashPop(activity)) {
            callback(true, false)
        } else {
            BuzzAdPop.getInstance().requestPermissionWithDialog(activity)
            callback(false, true)
        }
    }

    /** Fills the pop feed's bottom utility layout with the CashPop bar. */
    class CashPopUtilityLayoutHandler : PopUtilityLayoutHandler {
        override fun onCreateUtilityLayout(activity: Activity, utilityLayout: ViewGroup) {
            val bar = AvtcbLyComponentCashpopBottomUtilityBinding.inflate(LayoutInflater.from(activity), utilityLayout, true)
            bar.avtCcbulCashpopBottomUtilityCashbuttonView.action()
            bar.avtCcbulCashpopBottomUtilityTicketView.action()
            bar.avtCcbulCashpopBottomUtilityPoppopBoxView.action()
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
