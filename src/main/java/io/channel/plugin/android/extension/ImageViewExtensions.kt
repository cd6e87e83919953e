/*
 * Tints an ImageView with one color through SRC_IN, which keeps the image's alpha; a null color
 * removes the filter.
 */
package io.channel.plugin.android.extension

import android.graphics.PorterDuff
import android.widget.ImageView

import androidx.annotation.ColorInt

fun <IV : ImageView> IV.setTint(@ColorInt color: Int?) {
  if (color == null) {
    this.colorFilter = null
  } else {
    this.setColorFilter(color, PorterDuff.Mode.SRC_IN)
  }
}
