/*
 * Drives one offerwall ad through impression, click and conversion. onCreate loads the whole
 * offerwall list to find and show the ad, and at the same time records an impression and keeps its
 * id. Confirm posts a click carrying that impression id, stores the returned click id, shows the
 * validate button and opens the landing URL. Validate then posts a conversion carrying the click
 * id. The two ids are the state these steps share, and each stays empty until its response
 * arrives.
 */
package com.zenrovel.sdk.cashbutton.ui.common.offerwall

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.request.advertising.ReqOfferWallClick
import com.zenrovel.sdk.cashbutton.core.entity.network.request.advertising.ReqOfferWallConversion
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallClick
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallImpression
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallList
import com.zenrovel.sdk.cashbutton.core.extension.extraString
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAdvertising
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyOfferwallViewActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

/**
 * An offerwall ad: its title, description and reward (an impression is told); confirm clicks it
 * and opens its landing page, validate then reports the conversion, which pays the reward.
 */
internal class OfferwallViewActivity : AppBaseActivity<AvtcbLyOfferwallViewActivityBinding>() {

    companion object {
        private const val EXTRA_ADVERTISE_ID = "extra:offerwall-advertise-id"

        fun start(activity: Activity, advertiseID: String) {
            activity.start(Intent(activity, OfferwallViewActivity::class.java).putExtra(EXTRA_ADVERTISE_ID, advertiseID), ActivityTransitionType.NONE.value)
        }
    }

    /**
     * This stays empty until the impression response arrives, so a click sent before then carries
     * the empty string.
     */
    private var impressionID = ""
    /**
     * A successful click sets this, and conversion reads it. The validate button is made visible
     * only at that same point.
     */
    private var clickID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty id closes the screen. The return leaves onCreate before any button or
        // request is set up.
        val advertiseID = extraString(EXTRA_ADVERTISE_ID).orEmpty().ifEmpty { return finish() }
        binding.avtCpOvaHeader.actionBack { finish() }
        binding.avtCpOvaButtonConfirm.setText(R.string.zenrovel_string_offerwall_participate)
        binding.avtCpOvaButtonValidate.setText(R.string.zenrovel_string_offerwall_validate)
        binding.avtCpOvaButtonConfirm.setOnClickListener { click(advertiseID) }
        binding.avtCpOvaButtonValidate.setOnClickListener { convert(advertiseID) }
        // The list request and the impression request run together, and neither waits for the
        // other.
        ApiAdvertising.getOfferwalls(object : IEnvelopeCallback<ResOfferWallList> {
            override fun onSuccess(success: ResOfferWallList) {
                // The ad is looked up by id in the full list. If it is no longer offered, the
                // screen closes.
                val ad = success.offerwalls.firstOrNull { it.advertiseID == advertiseID } ?: return finish()
                binding.tvOfferwallTitle.text = ad.title
                binding.avtCpOvaTvDescription.text = ad.description
                binding.avtCpOvaTvReward.text = "+${ad.reward.toLocale}"
                glider.load(ad.imageUrl).into(binding.avtCpOvaIvImage)
            }

            // Without the ad's details there is nothing to show, so the screen closes.
            override fun onFailure(failure: EnvelopeFailure) = finish()
        })
        ApiAdvertising.postOfferwallImpression(advertiseID, object : IEnvelopeCallback<ResOfferWallImpression> {
            override fun onSuccess(success: ResOfferWallImpression) {
                impressionID = success.impressionID
            }

            // A failed impression is ignored, and a click is still allowed with an empty
            // impression id.
            override fun onFailure(failure: EnvelopeFailure) {}
        })
    }

    private fun click(advertiseID: String) {
        ApiAdvertising.postOfferwallClick(ReqOfferWallClick(advertiseID, impressionID, ""), object : IEnvelopeCallback<ResOfferWallClick> {
            override fun onSuccess(success: ResOfferWallClick) {
                clickID = success.clickID
                // The button is shown before leaving for the landing page, so validate is there
                // when the user comes back.
                binding.avtCpOvaButtonValidate.toVisible(true)
                // ACTION_VIEW hands the landing URL to whichever app handles it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(success.landingUrl)))
            }

            override fun onFailure(failure: EnvelopeFailure) = failure.showToast(this@OfferwallViewActivity)
        })
    }

    private fun convert(advertiseID: String) {
        ApiAdvertising.postOfferwallConversion(ReqOfferWallConversion(advertiseID, clickID, ""), object : IEnvelopeCallback<ResVoid> {
            override fun onSuccess(success: ResVoid) {
                showToast(R.string.zenrovel_string_random_reward_complete)
                // The balance is refreshed so the paid reward shows on other screens, and then the
                // screen closes.
                AppDataStore.Cash.synchronization()
                finish()
            }

            override fun onFailure(failure: EnvelopeFailure) = failure.showToast(this@OfferwallViewActivity)
        })
    }
}
