/*
 * Draws a ring whose arc shows progressValue between progressMin and progressMax, animates toward
 * each new value and tells an IProgressCallback once a value reaches the maximum. Colour setters
 * redraw at once; the min and max setters do not, so they only take effect at the next draw.
 * onDraw sizes everything from the view's current width and height.
 */
package com.zenrovel.sdk.cashbutton.core.widget.circleprogress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills from min to max: the centre, the ring's background and its progress in their
 * colours; the callback is told when the value reaches max.
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.BLUE }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.LTGRAY }
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val bounds = RectF()

    private var progressMin = 0f
    private var progressMax = 100f
    private var progressValue = 0f
    private var callback: IProgressCallback? = null

    fun updateProgressColor(color: Int) = invalidateWith { progressPaint.color = color }
    fun updateProgressCenterColor(color: Int) = invalidateWith { centerPaint.color = color }
    fun updateProgressBackgroundColor(color: Int) = invalidateWith { backgroundPaint.color = color }

    fun setProgressMin(value: Float) { progressMin = value }
    fun setProgressMin(value: Long) = setProgressMin(value.toFloat())
    fun setProgressMax(value: Float) { progressMax = value }
    fun setProgressMax(value: Long) = setProgressMax(value.toFloat())

    fun setProgressCallback(callback: IProgressCallback) {
        this.callback = callback
    }

    fun updateSmoothProgressValue(progress: Int) = updateSmoothProgressValue(progress.toFloat())
    fun updateSmoothProgressValue(progress: Long) = updateSmoothProgressValue(progress.toFloat())

    /** Moves the ring to the value (kept within min and max). */
    fun updateSmoothProgressValue(progress: Float) {
        // The upper bound never falls below min, because coerceIn rejects an inverted range; with
        // min 0 and max 100, 150 becomes 100 and -5 becomes 0.
        val target = progress.coerceIn(progressMin, maxOf(progressMin, progressMax))
        // Each call animates over 500 ms from the value drawn now, redrawing on every frame.
        ValueAnimator.ofFloat(progressValue, target).setDuration(500).apply {
            addUpdateListener {
                progressValue = it.animatedValue as Float
                invalidate()
            }
            start()
        }
        // Fires as soon as the target is set, before the animation ends; a zero or inverted range
        // never fires.
        if (progressMax > progressMin && target >= progressMax) {
            callback?.onCompleted(target)
        }
    }

    private fun invalidateWith(block: () -> Unit) {
        block()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A 200 x 200 view gets a 20 px stroke and bounds from 20 to 180, so the whole stroke
        // stays inside the view.
        val stroke = minOf(width, height) / 10f
        progressPaint.strokeWidth = stroke
        backgroundPaint.strokeWidth = stroke
        bounds.set(stroke, stroke, width - stroke, height - stroke)
        canvas.drawOval(bounds, centerPaint)
        canvas.drawArc(bounds, 0f, 360f, false, backgroundPaint)
        val range = progressMax - progressMin
        // The arc starts at -90 degrees (the top) and goes clockwise; min 0, max 100 and value 25
        // sweep 90 degrees.
        val sweep = if (range > 0) 360f * (progressValue - progressMin) / range else 0f
        canvas.drawArc(bounds, -90f, sweep, false, progressPaint)
    }
}
