/*
 * Turns a Drawable into a Bitmap. A BitmapDrawable returns its own bitmap, not a copy; any other
 * drawable is drawn at its intrinsic size onto a new ARGB_8888 bitmap.
 */
package com.zenvitec.buzzresource

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Drawable에서 Bitmap 객체를 생성합니다
 */
fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        return this.bitmap
    }

    val bitmap = Bitmap.createBitmap(
            this.intrinsicWidth,
            this.intrinsicHeight,
            Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // This call changes the drawable's own bounds, and they stay set after the method returns.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)

    return bitmap
}
