/*
 * Restyles the snackbar view in place and returns the same snackbar for chaining.
 */
package com.zenvitec.buzzresource

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

/** The SDK's snackbar look: a rounded dark card with a margin around it. */
fun Snackbar.materialStyle(context: Context): Snackbar {
    // Sizes are dp times density: at density 3 the radius is 24 px and the margin 48 px. Margins
    // are applied only when the layout params can hold margins.
    val density = context.resources.displayMetrics.density
    view.background = GradientDrawable().apply {
        cornerRadius = 8 * density
        setColor(0xFF323232.toInt())
    }
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        val margin = (16 * density).toInt()
        it.setMargins(margin, margin, margin, margin)
        view.layoutParams = it
    }
    return this
}
