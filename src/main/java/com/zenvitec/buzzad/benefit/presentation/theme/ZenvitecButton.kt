/*
 * Button whose background is tinted with the global theme's primary colour.
 */
package com.zenvitec.buzzad.benefit.presentation.theme

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme

/** A button in the global theme's primary colour. */
open class ZenvitecButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * The tint is resolved once, at construction; defStyleAttr defaults to the AppCompat button
     * style, so the button otherwise looks like a normal button.
     */
    init {
        backgroundTintList = ColorStateList.valueOf(BuzzAdTheme.getGlobalTheme().colorPrimary(context))
    }
}
