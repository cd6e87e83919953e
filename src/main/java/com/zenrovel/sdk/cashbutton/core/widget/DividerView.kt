/*
 * Draws a single dashed line through the middle of the view, horizontally or vertically, with dash
 * length, gap, thickness, color and orientation read once from layout attributes.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zenrovel.sdk.cashbutton.R

class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var ORIENTATION_HORIZONTAL: Int = 0
    var ORIENTATION_VERTICAL: Int = 1

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val dashGap: Int
    private val dashLength: Int
    private val dashThickness: Int
    private val color: Int
    private val orientation: Int

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DividerView, 0, 0
        ).apply {
            try {
                // Attribute defaults are raw pixels: a 5px gap, a 5px dash and a 3px stroke, drawn
                // in black and horizontal.
                dashGap = getDimensionPixelSize(R.styleable.DividerView_ldv_dashGap, 5)
                dashLength = getDimensionPixelSize(R.styleable.DividerView_ldv_dashLength, 5)
                dashThickness = getDimensionPixelSize(R.styleable.DividerView_ldv_dashThickness, 3)
                color =
                    getColor(R.styleable.DividerView_ldv_color, Color.BLACK)
                orientation =
                    getInt(R.styleable.DividerView_ldv_orientation, ORIENTATION_HORIZONTAL)

                paint.color = color
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = dashThickness.toFloat()
                // The intervals alternate drawn and skipped lengths from phase 0, so with the
                // defaults every 10px repeats a 5px dash and then a 5px gap.
                paint.pathEffect = DashPathEffect(
                    floatArrayOf(dashLength.toFloat(), dashGap.toFloat()),
                    0F
                )
            } finally {
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Any orientation other than 0 draws vertically. The line runs along the view's center, so
        // a 100x10 view gets a line from (0,5) to (100,5).
        if (orientation == ORIENTATION_HORIZONTAL) {
            (height * 0.5f).let {
                canvas?.drawLine(0F, it, width.toFloat(), it, paint)
            }
        } else {
            (width * 0.5f).let {
                canvas?.drawLine(it, 0F, it, height.toFloat(), paint)
            }
        }
    }
}
