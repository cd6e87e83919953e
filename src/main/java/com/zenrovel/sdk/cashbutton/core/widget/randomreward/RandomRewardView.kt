/*
 * Loads a random reward ad for the device's ADID and shows its image with a close label; a tap
 * joins the ad and opens its landing page. The view keeps its own state: shownAt and reward
 * throttle the next request, and visibility and the animation callback report the slide in and out
 * to its host. request must be given a live activity, which also receives the landing page and the
 * failure toasts.
 */
package com.zenrovel.sdk.cashbutton.core.widget.randomreward

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResRandomReward
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResRandomRewardParticipate
import com.zenrovel.sdk.cashbutton.core.extension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.platform.PlatformDeviceManager
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAdvertising
import com.zenrovel.sdk.cashbutton.ui.common.randomreward.RandomRewardViewActivity

/**
 * The dashboard's random-reward slot (its binding names no type; this is the type written for it):
 * the advertise box's reward ad (/advertising/advertiseBox), offered at most once per its display
 * interval. The dashboard slides it in through the animation callback (alpha 0 hidden, 1 shown); a
 * tap joins the ad and opens its page in RandomRewardViewActivity, the close word hides it.
 */
class RandomRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Receives alpha from 0 to 1 on show and from 1 to 0 on dismiss; nothing else animates the
     * view itself.
     */
    private var animationCallback: ((Float) -> Unit)? = null
    /**
     * The elapsedRealtime of the last load that was shown. 0 means none yet, so the first request
     * always goes out.
     */
    private var shownAt = 0L
    private var reward: ResRandomReward? = null
    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        // The image is 120 dp high, which is 240 px at density 2.
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, (120 * resources.displayMetrics.density).toInt()))
        addView(TextView(context).apply {
            setText(R.string.zenrovel_string_close)
            setPadding(24, 12, 24, 12)
            setOnClickListener { dismiss() }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END))
        visibility = GONE
    }

    fun setAnimationCallback(callback: (Float) -> Unit) {
        animationCallback = callback
    }

    fun request(activity: Activity) {
        // The interval comes from the previous reward, in seconds. With displayInterval 60 and a
        // reward shown at 10,000 ms, requests are blocked until 70,000 ms.
        val interval = (reward?.displayInterval ?: 0) * 1000L
        if (shownAt != 0L && SystemClock.elapsedRealtime() - shownAt < interval) return
        PlatformDeviceManager.requestDeviceADID(activity) { adid ->
            ApiAdvertising.getRandomReward(adid, object : IEnvelopeCallback<ResRandomReward> {
                override fun onSuccess(success: ResRandomReward) {
                    // An empty advertiseID leaves everything unchanged, so the next request asks
                    // again.
                    if (success.advertiseID.isEmpty()) return
                    reward = success
                    shownAt = SystemClock.elapsedRealtime()
                    Glide.with(context).load(success.imageUrl).placeholder(R.drawable.avtcb_ic_cash_ticket).into(image)
                    image.setOnClickWithDebounce { participate(activity, adid, success) }
                    visibility = VISIBLE
                    animate(0f, 1f)
                }

                // A failed load stays silent and leaves the view as it was.
                override fun onFailure(failure: EnvelopeFailure) {}
            })
        }
    }

    private fun participate(activity: Activity, adid: String, reward: ResRandomReward) {
        ApiAdvertising.postRandomRewardParticipate(adid, reward.advertiseID, object : IEnvelopeCallback<ResRandomRewardParticipate> {
            override fun onSuccess(success: ResRandomRewardParticipate) {
                dismiss()
                RandomRewardViewActivity.start(activity, success.clickID, success.landingUrl, reward.limitSeconds)
            }

            override fun onFailure(failure: EnvelopeFailure) = failure.showToast(activity)
        })
    }

    fun dismiss() {
        // When the view is already hidden, the host is still told 0 so its layout returns to the
        // hidden state. The view goes GONE at once while the callback animates.
        if (visibility == VISIBLE) animate(1f, 0f) else animationCallback?.invoke(0f)
        visibility = GONE
    }

    private fun animate(from: Float, to: Float) {
        ValueAnimator.ofFloat(from, to).apply {
            duration = 300L
            addUpdateListener { animationCallback?.invoke(it.animatedValue as Float) }
        }.start()
    }
}
