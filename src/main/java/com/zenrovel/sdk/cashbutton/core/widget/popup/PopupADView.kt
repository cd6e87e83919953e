package com.zenrovel.sdk.cashbutton.core.widget.popup

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The place of the dashboard's popup ad; it stays empty (the popup ad loaders are out of the build).
 */
class PopupADView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
