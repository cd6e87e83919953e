/*
 * Shows a cost-per-click reward page: the activity reads a parcel with a click ID and URLs, loads
 * the landing URL in a WebView, and runs a seven-second countdown once a page finishes loading
 * after the landing URL has been requested. When the countdown ends it asks the server for the
 * reward once and swaps the progress view for a close button. The inner web client sets the
 * landing-page flag that onPageFinished checks before starting the timer. It also sends links that
 * are not http(s) to other apps or to the store. finish tears down the WebView and the timer so no
 * timer callbacks run afterward.
 */
package com.zenrovel.sdk.cashbutton.ui.common.cpc

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimationEventCallback
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.parcel.QuantumBitViewParcel
import com.zenrovel.sdk.cashbutton.core.extension.AnimationExtension.fadeIn
import com.zenrovel.sdk.cashbutton.core.extension.AnimationExtension.fadeOut
import com.zenrovel.sdk.cashbutton.core.extension.AnimationExtension.scaleIn
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.showSnackBar
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.network.toMessage
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAdvertising
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyQuantumBitViewActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity
import java.net.URISyntaxException

internal class QuantumBitRewardCpcViewActivity : AppBaseActivity<AvtcbLyQuantumBitViewActivityBinding>() {

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    companion object {
        const val NAME = "QuantumBitRewardCpcViewActivity"
        const val CODE = "00000"

        /**
         * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of this activity to the top instead
         * of stacking a second one. The extra key must match the one onCreate reads, and close is
         * passed through as the finish argument of the start extension.
         */
        fun start(activity: Activity, parcel: QuantumBitViewParcel, close: Boolean = false) {
            val intent = Intent(activity, QuantumBitRewardCpcViewActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("parcel:quantum-bit-view", parcel)
            }
            activity.start(intent = intent, transitionType = ActivityTransitionType.NONE.value, finish = close)
        }
    }

    /**
     * clickID is the only value sent with the reward request, and landingUrl is the only URL
     * loaded or compared. destUrl and packageUrl, which holds the parcel's packageName, are only
     * logged here.
     */
    private var clickID: String = ""
    private var landingUrl = ""
    private var destUrl = ""
    private var packageUrl = ""

    /**
     * The progress bar's maximum is set to millisInFuture, so bar units are milliseconds of
     * waiting; a 100 ms interval gives about 70 ticks over the 7000 ms.
     */
    private val millisInFuture = 7000L
    private val countDownInterval = 100L

    /**
     * isRewardReqeusted stops a second reward request, isTimeTicking keeps the countdown to a
     * single start, and requestQuantumBitLandingPage stays true once the landing URL has been
     * requested.
     */
    private var isRewardReqeusted = false
    private var countDownTimer: CountDownTimer? = null
    private var isTimeTicking = false
    private var requestQuantumBitLandingPage = false

    /**
     * Without a parcel nothing is loaded; error type 1 shows the common error snackbar, and the
     * activity finishes from its callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.avtCpQbvHeader.actionBack { finish() }

        val parcel = extraParcel<QuantumBitViewParcel>(key = "parcel:quantum-bit-view")
        if (parcel != null) {
            clickID = parcel.clickID
            landingUrl = parcel.landingUrl
            destUrl = parcel.destUrl
            packageUrl = parcel.packageName
            LogTracer.i { "$NAME -> extraParcel -> clickID : $clickID landingUrl : $landingUrl destUrl : $destUrl packageUrl : $packageUrl" }
            loadUrl(landingUrl)
        } else {
            onFailureFinish(errorType = 1)
        }
    }

    /**
     * The loading dialog shown here is dismissed in onPageFinished. Both clients are attached
     * before loadUrl so that the first navigation already passes through them.
     */
    private fun loadUrl(url: String) {
        isRewardReqeusted = false
        isRewardReqeusted = false
        loadingDialog.show()
        binding.avtCpQbvWvView.webViewClient = QuantumBitWebClient()
        binding.avtCpQbvWvView.webChromeClient = QuantumBitWebChromeClient()
        binding.avtCpQbvWvView.loadUrl(url)
    }

    /**
     * errorType only reaches the log; every caller sees the same message, and the activity closes
     * only after the snackbar callback runs.
     */
    private fun onFailureFinish(errorType: Int) {
        LogTracer.e { "$NAME -> onFailureFinish($errorType)" }
        showSnackBar(messageResID = R.string.zenrovel_string_message_error_common) {
            finish()
        }
    }

    /**
     * Each tick sets the bar to elapsed time and the label to whole seconds left, rounded up. With
     * 6950 ms left, progress is 50 and the label is 6950/1000+1 = 7; with 950 ms left it is 0+1 =
     * 1. onFinish then writes 0, so the label never shows 0 while time remains.
     */
    fun animateProgress() {
        showBubbleTips()
        binding.avtCpQbvRewardProgress.setProgressMin(0f)
        binding.avtCpQbvRewardProgress.setProgressMax(millisInFuture)
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    val currentPosition = millisInFuture - millisUntilFinished
                    val timeLeftInSeconds = ((millisUntilFinished / 1000) + 1).toInt()
                    binding.avtCpQbvRewardProgress.updateSmoothProgressValue(progress = currentPosition)
                    binding.avtCpQbvTvRewardTimeText.text = timeLeftInSeconds.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The reward request is made right away and does not wait for the fade-out. The close
            // button is revealed and wired to finish only after the progress group has faded out,
            // so the page cannot be closed this way earlier.
            override fun onFinish() {
                try {
                    binding.avtCpQbvTvRewardTimeText.text = "0"
                    binding.avtCpQbvLyRewardProgressAnimationGroup.fadeOut(callback = object : AnimationEventCallback() {
                        override fun onAnimationEnd(animation: Animation?) {
                            binding.avtCpQbvLyRewardProgressAnimationGroup.toVisible(false)
                            binding.avtCpQbvIvPageClose.fadeIn()
                            binding.avtCpQbvLyBubbleTips.fadeOut(callback = object : AnimationEventCallback() {
                                override fun onAnimationEnd(animation: Animation?) {
                                    binding.avtCpQbvLyBubbleTips.toVisible(false)
                                    super.onAnimationEnd(animation)
                                }
                            })
                            binding.avtCpQbvIvPageClose.setOnClickListener { this@QuantumBitRewardCpcViewActivity.finish() }
                        }
                    })
                    if (!isRewardReqeusted) {
                        requestReward()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        countDownTimer?.start()
    }

    /**
     * The flag is set before the network call, so a later onFinish skips the request even while
     * the first one is still pending. On success the cash balance is synchronized; on failure the
     * user only sees a toast, and the request is not retried.
     */
    private fun requestReward() {
        isRewardReqeusted = true
        LogTracer.i { "$NAME -> requestReward" }
        ApiAdvertising.putRewardCPC(
            clickID = clickID,
            response = object : IEnvelopeCallback<ResVoid> {
                override fun onSuccess(success: ResVoid) {
                    showSnackBar(messageResID = R.string.zenrovel_string_reward_cpc_complete_message)
                    AppDataStore.Cash.synchronization()
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    LogTracer.i { "$NAME -> requestReward -> onFailure : ${failure.toMessage}" }
                    failure.showToast(this@QuantumBitRewardCpcViewActivity)
                }
            }
        )
    }

    /**
     * Alpha is set to zero before the view becomes visible, so the bubble stays hidden during the
     * 250 ms start delay. After that it fades in and scales from 0.8 to 1.2 and back to 1.0 over
     * 250 ms, with an overshoot.
     */
    private fun showBubbleTips() {
        binding.avtCpQbvLyBubbleTips.alpha = 0f
        binding.avtCpQbvLyBubbleTips.toVisible(true)
        val fadeIn = ObjectAnimator.ofFloat(binding.avtCpQbvLyBubbleTips, "alpha", 0f, 1f)
        val scaleUpX = ObjectAnimator.ofFloat(binding.avtCpQbvLyBubbleTips, "scaleX", 0.8f, 1.2f, 1.0f)
        val scaleUpY = ObjectAnimator.ofFloat(binding.avtCpQbvLyBubbleTips, "scaleY", 0.8f, 1.2f, 1.0f)
        val animatorSet = AnimatorSet().apply {
            duration = 250L
            startDelay = 250L
            interpolator = OvershootInterpolator()
        }
        animatorSet.playTogether(fadeIn, scaleUpX, scaleUpY)
        animatorSet.start()
    }

    /**
     * The WebView and the timer are torn down in separate try blocks, so a failure in one still
     * lets the other run. Cancelling the timer stops a pending onFinish from sending a reward
     * request or touching views after the activity closes.
     */
    override fun finish() {
        try {
            isRewardReqeusted = false
            binding.avtCpQbvWvView.loadUrl("about:blank")
            binding.avtCpQbvWvView.clearCache(true)
            binding.avtCpQbvWvView.removeAllViews()
            binding.avtCpQbvWvView.destroy()
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> finish -> e:${e.message}" }
        }

        try {
            countDownTimer?.cancel()
            countDownTimer = null
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> finish -> e:${e.message}" }
        }

        super.finish()
    }

    /**
     * Back first steps through the WebView's history and leaves the activity only when there is no
     * earlier page.
     */
    override fun onBackPressed() {
        if (binding.avtCpQbvWvView.canGoBack()) {
            binding.avtCpQbvWvView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    inner class QuantumBitWebClient : WebViewClient() {
        /**
         * Every resource request is compared with landingUrl by exact string equality, and the
         * flag stays true once a match is seen. A landing URL that redirects still counts, because
         * its first request matches. Returning the default response lets the WebView load
         * everything itself.
         */
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            val url = if (Build.VERSION.SDK_INT >= 21) request?.url.toString() else view?.url.toString()
            LogTracer.i { "$NAME -> QuantumBitWebClient -> shouldOverrideUrlLoading : shouldInterceptRequest -> $url" }
            if (!requestQuantumBitLandingPage) {
                requestQuantumBitLandingPage = (url == landingUrl)
            }
            return super.shouldInterceptRequest(view, request)
        }


        /**
         * The dialog is dismissed after every page load. If no request has matched the landing URL
         * by the first finished page, error type 2 closes the activity. isTimeTicking keeps later
         * page loads, such as redirects, from starting the countdown again.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            LogTracer.i { "$NAME -> QuantumBitWebClient -> shouldOverrideUrlLoading : onPageFinished -> $url" }

            loadingDialog.dismiss()
            if (requestQuantumBitLandingPage) {
                if (!isTimeTicking) {
                    isTimeTicking = true
                    binding.avtCpQbvLyRewardProgressAnimationGroup.scaleIn {
                        animateProgress()
                    }
                }
            } else {
                onFailureFinish(errorType = 2)
            }
            super.onPageFinished(view, url)
        }

        /**
         * Only links that do not start with http or https are handled here, and for each of them
         * true is returned so the WebView does not try to load them, even when launching fails. An
         * empty URL or a null view returns false, which lets the WebView load it.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = when {
                (Build.VERSION.SDK_INT >= 21) -> request?.url.toString().also { LogTracer.i { "$NAME -> QuantumBitWebClient -> shouldOverrideUrlLoading : ${request?.url}" } }
                else -> view?.url.toString().also { LogTracer.i { "$NAME -> QuantumBitWebClient -> shouldOverrideUrlLoading : ${view?.url}" } }
            }
            if (url.isNotEmpty() && view != null) {
                if (!(url.startsWith("https") || url.startsWith("http"))) {
                    // 앱 링크
                    if (url.startsWith("intent://")) {
                        LogTracer.i { "$NAME -> QuantumBitWebClient -> startWith -> intent" }
                        try {
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            // Clearing the component and selector and adding the browsable
                            // category means the parsed URI is resolved only through its action,
                            // data and categories, never sent to an explicit component.
                            intent.component = null
                            intent.selector = null
                            // A null launch intent means the package is not installed or has no
                            // launcher entry; in that case the store details page for the package
                            // is opened instead.
                            val existPackage = packageManager.getLaunchIntentForPackage(intent.`package`!!)
                            when {
                                (existPackage != null) -> startActivity(intent)
                                else -> Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("market://details?id=" + intent.`package`) }
                                    .also { startActivity(it) }
                            }
                        } catch (_: Exception) {
                        }
                        return true
                    }

                    // 스키마 링크
                    if (url.startsWith("market://")) {
                        LogTracer.i { "$NAME -> QuantumBitWebClient -> startWith -> market" }
                        try {
                            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)?.run {
                                addCategory(Intent.CATEGORY_BROWSABLE)
                                component = null
                                selector = null
                                startActivity(this)
                            }
                        } catch (_: Exception) {
                        }
                        return true
                    }

                    LogTracer.i { "$NAME -> QuantumBitWebClient -> startWith -> etc.." }
                    return try {
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        val existPackage = packageManager.getLaunchIntentForPackage(intent.`package`!!)
                        when {
                            (existPackage != null) -> startActivity(intent)
                            else -> Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("market://details?id=" + intent.`package`) }.also { startActivity(it) }
                        }
                        true
                    } catch (e: Exception) {
                        LogTracer.i { "$NAME -> QuantumBitWebClient -> startWith -> etc.. error -> ${e.message}" }
                        true
                    }
                } else {
                    //http(s) 링크
                    LogTracer.i { "$NAME -> QuantumBitWebClient -> startWith -> https" }
                    // The default WebViewClient returns false here, so the WebView loads http(s)
                    // links itself and they reach shouldInterceptRequest and onPageFinished.
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            return false
        }
    }

    /**
     * The chrome client only defers to the default handling and adds no behavior of its own.
     */
    inner class QuantumBitWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }
}
