/*
 * Loads the random reward's landing URL in a WebView and, once the first page has finished, runs a
 * countdown over the ad's limit seconds. The countdown drives the circular progress and a seconds
 * label. When it ends, the reward for the click id is requested once. countDownTimer keeps the
 * timer to a single start and lets finish cancel it. isRewardRequested keeps the reward to a
 * single request.
 */
package com.zenrovel.sdk.cashbutton.ui.common.randomreward

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.extension.extraInt
import com.zenrovel.sdk.cashbutton.core.extension.extraString
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAdvertising
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyRandomRewardViewActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

/**
 * The page of the dashboard's random reward (RandomRewardView): once the page has loaded, the
 * header's circle counts the ad's seconds down, then the reward of the click is asked
 * (PUT /advertising/advertiseBox) and the balance read anew.
 */
internal class RandomRewardViewActivity : AppBaseActivity<AvtcbLyRandomRewardViewActivityBinding>() {

    companion object {
        private const val EXTRA_CLICK_ID = "extra:random-reward-click-id"
        private const val EXTRA_LANDING_URL = "extra:random-reward-landing-url"
        private const val EXTRA_LIMIT_SECONDS = "extra:random-reward-limit-seconds"

        fun start(activity: Activity, clickID: String, landingUrl: String, limitSeconds: Int) {
            val intent = Intent(activity, RandomRewardViewActivity::class.java)
                .putExtra(EXTRA_CLICK_ID, clickID)
                .putExtra(EXTRA_LANDING_URL, landingUrl)
                .putExtra(EXTRA_LIMIT_SECONDS, limitSeconds)
            activity.start(intent, ActivityTransitionType.NONE.value)
        }
    }

    /**
     * Null until the first page finishes; it is set once and cancelled in finish.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set before the request goes out, so a second onFinish cannot request the reward again.
     */
    private var isRewardRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.avtCpRrvaHeader.actionBack { finish() }
        binding.avtCpRrvaLyRewardCashInfo.toVisible(false)
        binding.avtCpRrvaIvBubbleClose.setOnClickListener { binding.avtCpRrvaLyBubbleTips.toVisible(false) }
        // Without a URL there is nothing to show, so the screen closes before the WebView is set
        // up.
        val landingUrl = extraString(EXTRA_LANDING_URL).orEmpty().ifEmpty { return finish() }
        binding.avtCpRrvaWvView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.avtCpRrvaProgressLoader.toVisible(false)
                // onPageFinished can fire more than once for one load, for example on redirects,
                // so only the first call starts the countdown.
                if (countDownTimer == null) countDown()
                super.onPageFinished(view, url)
            }
        }
        binding.avtCpRrvaWvView.loadUrl(landingUrl)
    }

    private fun countDown() {
        // A missing, zero or negative limit becomes 1 second. A limit of 15 gives 15000 ms.
        val millisInFuture = (extraInt(EXTRA_LIMIT_SECONDS) ?: 0).coerceAtLeast(1) * 1000L
        binding.avtCpRrvaLyRewardProgressAnimationGroup.toVisible(true)
        binding.avtCpRrvaLyBubbleTips.toVisible(true)
        binding.avtCpRrvaRewardProgress.setProgressMin(0f)
        binding.avtCpRrvaRewardProgress.setProgressMax(millisInFuture)
        // The timer ticks every 100 ms.
        countDownTimer = object : CountDownTimer(millisInFuture, 100L) {
            override fun onTick(millisUntilFinished: Long) {
                // The progress value is the elapsed time. With 4000 ms left of 15000, the value is
                // 11000.
                binding.avtCpRrvaRewardProgress.updateSmoothProgressValue(millisInFuture - millisUntilFinished)
                // Seconds are rounded up: 14900 ms left shows 15 and 900 ms left shows 1. The
                // label shows 0 only in onFinish.
                binding.avtCpRrvaTvRewardTimeText.text = ((millisUntilFinished / 1000) + 1).toString()
            }

            override fun onFinish() {
                binding.avtCpRrvaTvRewardTimeText.text = "0"
                binding.avtCpRrvaLyBubbleTips.toVisible(false)
                if (!isRewardRequested) requestReward()
            }
        }.start()
    }

    private fun requestReward() {
        isRewardRequested = true
        // A missing click id is sent as an empty string.
        ApiAdvertising.putRandomReward(extraString(EXTRA_CLICK_ID).orEmpty(), object : IEnvelopeCallback<ResVoid> {
            override fun onSuccess(success: ResVoid) {
                showToast(R.string.zenrovel_string_random_reward_complete)
                // The screen stays open after the reward, and the user leaves with back.
                AppDataStore.Cash.synchronization()
            }

            override fun onFailure(failure: EnvelopeFailure) = failure.showToast(this@RandomRewardViewActivity)
        })
    }

    override fun finish() {
        // The timer is cancelled first, so a running countdown cannot reach onFinish and request
        // the reward after the screen has closed.
        countDownTimer?.cancel()
        super.finish()
    }
}
