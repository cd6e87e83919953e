/*
 * Base type for network-specific ad renderers: a subclass binds one loaded ad into the views held
 * by an AdnViewBinder, using the supplied ImageLoader, and releases its resources in destroy. It
 * also offers a shared helper that builds the "sponsored" label in a consistent style.
 */
package com.zenvitec.adnadloader

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zenvitec.imageloader.ImageLoader

abstract class SdkRenderer {
    abstract fun render(adnViewBinder: AdnViewBinder, imageLoader: ImageLoader)

    /**
     * Builds a new, unattached label each call, sized to wrap its text; the caller chooses where
     * to add it.
     */
    protected fun createSponsoredTextView(context: Context): TextView {
        return TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // setTextAppearance(int) exists only from API 23; older versions need the deprecated
            // overload that also takes a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setTextAppearance(R.style.bzv_h8)
            } else {
                @Suppress("DEPRECATION")
                setTextAppearance(context, R.style.bzv_h8)
            }
            // The colour is set after the text appearance so that it overrides any colour the
            // style defines.
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.bz_text_description
                )
            )
            includeFontPadding = false
            setText(R.string.default_sponsored_text)
        }
    }

    abstract fun destroy()
}
