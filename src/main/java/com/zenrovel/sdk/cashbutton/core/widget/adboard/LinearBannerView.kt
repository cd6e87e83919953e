/*
 * Hides itself at construction and gives load and the lifecycle calls empty bodies, so callers can
 * use it like the other banners with no effect.
 */
package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zenrovel.sdk.cashbutton.core.extension.toVisible

/**
 * The banner strip at the foot of a screen. The tree names no ad source for it, so it stays
 * hidden: load shows nothing, and the lifecycle calls have nothing to pause or release.
 */
class LinearBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        toVisible(false)
    }

    fun load() {}
    fun onResume() {}
    fun onPause() {}
    fun release() {}
}
