package com.zenrovel.sdk.cashbutton.core.extension

import android.content.res.Resources
import android.util.TypedValue
import java.text.NumberFormat
import java.util.Locale

/** The number with the locale's grouping, e.g. 12,345. */
internal val Int.toLocale: String
    get() = NumberFormat.getNumberInstance(Locale.getDefault()).format(this)

/** dp to px on the device's display. */
internal val Int.toPX: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)
