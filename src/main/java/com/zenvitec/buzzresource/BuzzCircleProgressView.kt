/*
 * Draws a circular progress ring made of a filled background disc, a full guide circle, and a
 * clockwise arc whose length is progress as a share of the max-min span. XML attributes set the
 * first range, progress, colors and stroke width in init. Each setter updates its field and Paint,
 * then calls invalidate so that onDraw recomputes the sweep. onLayout fits both ovals to the
 * smaller side of the view, so the ring sits in the top-left square.
 */
package com.zenvitec.buzzresource

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class BuzzCircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paintProgress = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintProgressGuide = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintProgressBackground = Paint(Paint.ANTI_ALIAS_FLAG)

    private val RESOURCE_NOT_SET = -1

    private var DEFAULT_MIN_PROGRESS = 0
    private val DEFAULT_MAX_PROGRESS = 100
    private val ovalProgress = RectF()
    private val ovalProgressBackground = RectF()

    private var colorProgress = ContextCompat.getColor(context, R.color.bz_circle_progress_view_progress)
    private var colorProgressGuide = ContextCompat.getColor(context, R.color.bz_circle_progress_view_guide)
    private var colorProgressBackground = ContextCompat.getColor(context, android.R.color.transparent)
    private var minProgress: Int
    private var maxProgress: Int
    private var progress: Int
    /**
     * Set once in init, so the stroke width can't change later; the ring oval is inset by half of
     * it to keep the stroke inside the view.
     */
    private val strokeWidth: Float
    private var sweepAngle = 0f

    @JvmOverloads
    fun setProgressColor(colorProgress: Int, colorProgressGuide: Int? = null) {
        this.colorProgress = colorProgress
        this.paintProgress.color = colorProgress

        if (colorProgressGuide != null) {
            this.colorProgressGuide = colorProgressGuide
            this.paintProgressGuide.color = colorProgressGuide
        }

        this.invalidate()
    }

    /**
     * Changes only the range; the stored progress keeps its value and is checked against the new
     * bounds only at the next setProgress call.
     */
    fun setProgressSettings(
        minProgress: Int,
        maxProgress: Int
    ) {
        this.minProgress = minProgress
        this.maxProgress = maxProgress

        invalidate()
    }

    /**
     * A value at or below minProgress stores 0, and one at or above maxProgress stores
     * maxProgress; with 0..100, -5 gives 0 and 150 gives 100.
     */
    fun setProgress(progress: Int) {
        when {
            progress <= minProgress -> this.progress = 0
            else ->
                if (progress >= maxProgress) {
                    this.progress = maxProgress
                } else {
                    this.progress = progress
                }
        }

        invalidate()
    }

    fun setProgressBackgroundColor(colorProgressBackground: Int) {
        this.colorProgressBackground = colorProgressBackground
        paintProgressBackground.color = colorProgressBackground

        invalidate()
    }

    /**
     * Runs after the property initializers above, so the resource colors act as fallbacks when the
     * XML attributes are absent.
     */
    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.BuzzCircleProgressView, 0, 0)
        minProgress = typedArray.getInteger(R.styleable.BuzzCircleProgressView_bz_cpv_min_progress, DEFAULT_MIN_PROGRESS)
        maxProgress = typedArray.getInteger(R.styleable.BuzzCircleProgressView_bz_cpv_max_progress, DEFAULT_MAX_PROGRESS)
        progress = typedArray.getInteger(R.styleable.BuzzCircleProgressView_bz_cpv_progress, 0)
        colorProgress = typedArray.getColor(R.styleable.BuzzCircleProgressView_bz_cpv_color_progress, colorProgress)
        colorProgressGuide = typedArray.getColor(R.styleable.BuzzCircleProgressView_bz_cpv_color_progress_guide, colorProgressGuide)
        colorProgressBackground = typedArray.getColor(R.styleable.BuzzCircleProgressView_bz_cpv_color_background, colorProgressBackground)

        val defaultStrokeWidth = typedArray.resources.getDimensionPixelSize(
            R.dimen.bz_circle_progress_view_stroke_border
        ).toFloat()
        // getDimension returns pixels, which matches the pixel fallback read from the dimen
        // resource.
        strokeWidth = typedArray.getDimension(R.styleable.BuzzCircleProgressView_bz_cpv_stroke_width, defaultStrokeWidth)

        paintProgress.apply {
            color = colorProgress
            strokeWidth = this@BuzzCircleProgressView.strokeWidth
            style = Paint.Style.STROKE
        }

        paintProgressGuide.apply {
            color = colorProgressGuide
            strokeWidth = this@BuzzCircleProgressView.strokeWidth
            style = Paint.Style.STROKE
        }

        paintProgressBackground.apply {
            color = colorProgressBackground
        }

        // Sends the XML progress through the same clamping as later calls.
        setProgress(progress)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The smaller side keeps the circles round; with a 100px side and a 10px stroke, the ring
        // oval spans 5..95 and the background spans 0..100.
        val side = minOf(width, height)
        ovalProgress.set(0f + strokeWidth/2, 0f + strokeWidth/2, side.toFloat() - strokeWidth/2, side.toFloat() - strokeWidth/2)
        ovalProgressBackground.set(0f, 0f, side.toFloat(), side.toFloat())
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.run {
            // With the default 0..100 range, progress 25 gives 90 degrees.
            sweepAngle = (progress.toFloat() / (maxProgress - minProgress)) * 360

            // useCenter true fills the background as a pie, while the guide and progress arcs pass
            // false so only their stroke is drawn.
            drawArc(ovalProgressBackground, 0f, 360f, true, paintProgressBackground)
            drawArc(ovalProgress, 0f, 360f, false, paintProgressGuide)
            // Starting at -90 puts the arc's start at twelve o'clock, and a positive sweep runs
            // clockwise.
            drawArc(ovalProgress, -90f, sweepAngle, false, paintProgress)
        }

        super.onDraw(canvas)
    }
}
