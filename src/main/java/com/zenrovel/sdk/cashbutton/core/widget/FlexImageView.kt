/*
 * Turns on adjustViewBounds at construction, so the view resizes to its drawable's aspect ratio.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view that keeps its image's aspect ratio: its height follows its width. */
class FlexImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    init {
        // Takes effect when one dimension is wrap_content.
        adjustViewBounds = true
    }
}
