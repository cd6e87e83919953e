package com.renvidex.android.baseball.custom

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class ScoreTextView : AppCompatTextView {

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)


    fun setText(text: CharSequence?, gameState: String?) {
        // Only an in-progress game state blinks; the empty-text check skips the first value set
        // after creation.
        if (gameState == "i") {
            if (this.text != "" && this.text != text) {
                // 진행 중인 경기에서 스코어가 바뀌면 깜빡임
                doBlinkAnimation(true)
            }
        }
        setText(text)
    }

    fun doBlinkAnimation(blink: Boolean) {
        if (visibility != GONE) {
            // Waits BOUNCE_DURATION (1.5 s) before blinking; the blink is posted to the view's
            // thread, and the empty error handler swallows any failure from the timer.
            Observable.timer(BOUNCE_DURATION, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    post { CustomAnimationUtil.blinkScore(this) }
                })
            { }
        }
    }

    companion object {
        /**
         * Delay in milliseconds before the score blink starts.
         */
        const val BOUNCE_DURATION: Long = 1500
    }
}
