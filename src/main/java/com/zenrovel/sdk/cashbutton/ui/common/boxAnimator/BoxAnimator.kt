/*
 * Animates a reward box image and a text label. A WaveDrawable, built from the box type's drawable
 * resource, is placed in the ImageView. Its level (0 to 10000) is stepped up or down by callers to
 * show fill, and loadingCompletedAnimation drains it back to zero. Touch-down and touch-up scale
 * the box, and touch-up cancels a running touch-down set. The text path fades the old label out
 * one character at a time, sets the new text and fades it in with a leading highlighted range. The
 * fields spans, alphas, spannableString and isShow carry state between those steps.
 */
package com.zenrovel.sdk.cashbutton.ui.common.boxAnimator

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.BoxViewType
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimatorEventCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.waveprogress.WaveDrawable
import kotlin.math.max

class BoxAnimator(
    private val context: Context,
    private val boxViewType: BoxViewType,
    private val boxView: ImageView,
    private val welcomeMessageView: ImageView? = null,
) {
    /**
     * The drawable now in boxView; it is replaced whenever new art is chosen, so level changes
     * only reach the current one.
     */
    private var mWaveDrawable: WaveDrawable
    /**
     * False during the hide phase and true during the show phase; it picks the direction of the
     * per-character fade.
     */
    private var isShow: Boolean = false

    companion object {
        const val NAME = "BoxAnimator"
        /**
         * Top of the Android Drawable level range, 0 to 10000.
         */
        const val MaxAnimationLevel = 10000
    }

    init {
        // getWaveDrawable also installs the drawable into boxView, so the closed box shows at
        // level 0 from construction.
        mWaveDrawable = getWaveDrawable(this.boxImageResID)
    }

    /**
     * The welcome animation runs only when this returns true, so it never runs for ATTENDANCE_BOX.
     */
    private fun isFirst() =
        when (boxViewType) {
            BoxViewType.CASH_BOX -> AppDataStore.CashBox.isFirst()
            BoxViewType.POP_POP_BOX -> AppDataStore.PopPopBox.isFirst()
            BoxViewType.ATTENDANCE_BOX -> false
        }

    private val boxImageResID: Int
        get() =
            when (boxViewType) {
                BoxViewType.CASH_BOX -> R.drawable.avtcb_ic_cashbox
                BoxViewType.POP_POP_BOX -> R.drawable.avtcb_ic_poppopbox
                BoxViewType.ATTENDANCE_BOX -> R.drawable.avtcb_ic_attendance_box
            }

    private val boxOpenImageResID: Int
        get() =
            when (boxViewType) {
                BoxViewType.CASH_BOX -> R.drawable.avtcb_ic_cashbox_anim_max
                BoxViewType.POP_POP_BOX -> R.drawable.avtcb_ic_poppopbox_anim_max
                BoxViewType.ATTENDANCE_BOX -> R.drawable.avtcb_ic_atttendance_box_anim_max
            }

    /**
     * Passes straight through to the current drawable with no clamping here; waveUp and
     * boxWaveDown step by 1000, so ten steps span the full range.
     */
    var boxWaveLevel: Int
        get() = mWaveDrawable.level
        set(value) {
            mWaveDrawable.level = value
        }

    fun loadingCompletedAnimation(callback: AnimatorEventCallback) {
        // Switches to the closed-box art at full level before draining it.
        this.setBoxMaxAnimationLevelDrawable(isAnimationMaxLevel = false)
        // Counts from 10000 down to 0 over 600 ms after a 1 s delay. The callback fires on the
        // update that reports 0, before that level is applied.
        ValueAnimator.ofInt(MaxAnimationLevel, 0).apply {
            this.addUpdateListener {
                val level = it.animatedValue as Int
                if (level == 0) {
                    callback.onAnimationEnd(null)
                }
                mWaveDrawable.level = level
            }
            startDelay = 1000
            duration = 600
            start()
        }

        // Starts at once rather than after the drain delay, so the two animations overlap.
        this.animationWelcomeMessage()
    }

    fun setBoxAnimationDrawable(resID: Int) {
        // Carries over the current level so that swapping art does not reset the fill.
        this.mWaveDrawable = this.getWaveDrawable(resID, level = boxWaveLevel)
        this.boxView.setImageDrawable(this.mWaveDrawable)
    }

    private fun setBoxMaxAnimationLevelDrawable(isAnimationMaxLevel: Boolean) {
        this.mWaveDrawable = this.getWaveDrawable(
            if (isAnimationMaxLevel) this.boxOpenImageResID else this.boxImageResID,
            MaxAnimationLevel,
        )
        this.boxView.setImageDrawable(this.mWaveDrawable)
    }

    private fun animationWelcomeMessage() {
        if (!this.isFirst()) {
            return
        }
        // Fades welcomeMessageView out and shrinks it to 40% over 600 ms, with overshoot.
        AnimatorSet().apply {
            duration = 600
            val animations = arrayListOf(
                ObjectAnimator.ofFloat(welcomeMessageView, View.ALPHA, 1.0f, 0f),
                ObjectAnimator.ofFloat(welcomeMessageView, View.SCALE_X, 1.0f, 0.4f),
                ObjectAnimator.ofFloat(welcomeMessageView, View.SCALE_Y, 1.0f, 0.4f),
                ObjectAnimator.ofFloat(welcomeMessageView, View.TRANSLATION_Y, 1.0f, 0f),
            )
            playTogether(animations as Collection<Animator>)
            interpolator = OvershootInterpolator()
            start()
        }
    }

    fun animationBoxTouchUp() {
        // Stops a touch-down set that is still running so the two sets do not both drive the
        // scale.
        this.downAnimatorSet?.cancel()
        AnimatorSet().apply {
            duration = 100
            playTogether(
                ObjectAnimator.ofFloat(boxView, "scaleX", 1.2f, 0.8f, 1.0f),
                ObjectAnimator.ofFloat(boxView, "scaleY", 1.2f, 0.8f, 1.0f),
            )
            interpolator = BounceInterpolator()
            start()
        }
    }

    private var downAnimatorSet: AnimatorSet? = null
    fun animationBoxTouchDown() {
        // Kept so that animationBoxTouchUp can cancel it; the box grows to 1.2 wide but only 1.1
        // tall.
        this.downAnimatorSet = AnimatorSet().apply {
            duration = 100
            playTogether(
                ObjectAnimator.ofFloat(boxView, "scaleX", 1.0f, 1.2f),
                ObjectAnimator.ofFloat(boxView, "scaleY", 1.0f, 1.1f),
            )
            interpolator = BounceInterpolator()
            start()
        }
    }

    fun waveUp() {
        this.boxWaveLevel += 1000
    }

    fun boxWaveDown() {
        this.boxWaveLevel -= 1000
    }

    /**
     * As a side effect, this sets the new drawable into boxView. 22 / 5 and 750 / 5 are integer
     * divisions, giving 4 and 150.
     */
    private fun getWaveDrawable(imageResID: Int, level: Int = 0): WaveDrawable {
        return WaveDrawable(context, imageResID).apply {
            this.setIndeterminate(false)
            boxView.setImageDrawable(this)
            setWaveAmplitude(22 / 5)
            setWaveLength(750 / 5)
            setWaveSpeed(1)
            this.level = level
        }
    }

    ///< Text Change Animation
    ///<-----------------------------------------------------------------------------------------

    private lateinit var alphas: DoubleArray
    private lateinit var spannableString: SpannableString
    private var isTextInitializing: Boolean = false

    fun textChangeAnimation(tv: TextView, text: String, focusLength: Int = 0) {
        this.isShow = false
        this.hideAnimation(tv, text, focusLength)
    }

    private fun hideAnimation(tv: TextView, text: String, focusLength: Int = 0) {
        // Rebuilds spans and random offsets for the text still on screen.
        this.resetSpannable(tv, tv.text.toString())
        LogTracer.i { "$$NAME (${boxViewType.name})  Hide-> ${tv.text}" }
        // Animates 0 to 2 over 250 ms. Because isShow is false, the offset passed on runs 2 to 0.
        // Since alphas lie in [-1, 0), every character starts fully opaque and ends fully
        // transparent.
        ValueAnimator.ofFloat(0f, 2f).apply {
            this.addUpdateListener {
                val percent = (this.animatedValue as Float).toDouble()
                resetSpannableString(tv, if (isShow) percent else 2.0 - percent, text)
                // Switches to the show phase once, on the final frame; setting isShow first stops
                // a second trigger.
                if (percent == 2.0 && isShow == false) {
                    isShow = true
                    showAnimation(tv, text, focusLength)
                }
            }
        }.run {
            duration = 250
            start()
        }
    }

    private fun showAnimation(tv: TextView, text: String, focusLength: Int = 0) {
        // The plain new text is set first so that resetSpannable sizes the spans and alphas to its
        // length.
        tv.text = text
        this.resetSpannable(tv, tv.text.toString())
        ValueAnimator.ofFloat(0f, 2f).apply {
            this.addUpdateListener {
                val percent = (this.animatedValue as Float).toDouble()
                // With isShow true, the offset runs 0 to 2, so characters appear in random order
                // as each one's alpha passes zero.
                resetSpannableString(tv, if (isShow) percent else 2.0 - percent, text, focusLength)
            }
        }.run {
            duration = 250
            start()
        }
    }

    private lateinit var spans: MutableList<SpanColor>
    /**
     * Each character's alpha is 255 × min(max(alphas[i] + percent, 0), 1). For example, alphas[i]
     * = -0.3 with percent 1.0 gives 0.7, or alpha 178. The first focusLength characters are
     * yellow, and the rest are white. Indices come from tv.text, so spans and alphas must match
     * its length.
     */
    private fun resetSpannableString(tv: TextView, percent: Double, text: String, focusLength: Int = 0) {
        // While this flag is set, resetSpannable returns early and the spans being recoloured are
        // not replaced.
        isTextInitializing = true
        for (i in 0..tv.text.length - 1) {
            val span = spans[i]
            val alpha = 255 * max(alphas[i] + percent, 0.0).coerceAtMost(1.0)
            val color = if (i < focusLength) {
                // getColor with a Theme argument exists only from API 23; older versions use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.context.resources.getColor(R.color.avtcb_clr_bright_yellow, null)
                } else {
                    this.context.resources.getColor(R.color.avtcb_clr_bright_yellow)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.context.resources.getColor(R.color.avtcb_clr_white, null)
                } else {
                    this.context.resources.getColor(R.color.avtcb_clr_white)
                }
            }
            span.setColor(
                Color.argb(
                    alpha.toInt(),
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color),
                ),
            )
        }
        // Reassigning the same SpannableString makes the TextView redraw with the updated span
        // colours.
        tv.text = this.spannableString
        isTextInitializing = false
    }

    private fun resetAlphas(length: Int) {
        this.alphas = DoubleArray(length)
        for (i in 0..this.alphas.size - 1) {
            // Math.random() is in [0, 1), so each offset is in [-1, 0). This staggers the point at
            // which each character starts to show.
            this.alphas[i] = Math.random() - 1
        }
    }

    private fun resetSpannable(tv: TextView, text: String) {
        if (isTextInitializing) {
            return
        }
        // One SpanColor covers each single character [i, i+1), so each character's colour can be
        // set on its own.
        spannableString = SpannableString(text)
        spans = mutableListOf()
        for (i in 0..tv.text.toString().length - 1) {
            SpanColor().also { span ->
                spannableString.setSpan(span, i, i + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                spans.add(i, span)
            }
        }
        resetAlphas(tv.text.toString().length)
        // Paints the starting state: an offset of 2.0 makes all characters opaque, and 0.0 makes
        // them all transparent until the first animation frame.
        resetSpannableString(tv, if (isShow) 2.0 else 0.0, tv.text.toString())
    }

    /**
     * Passes clear on to the current wave drawable only.
     */
    fun clear() {
        this.mWaveDrawable.clear()
    }

}
