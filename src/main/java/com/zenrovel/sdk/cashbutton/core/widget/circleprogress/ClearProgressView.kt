/*
 * Draws a filled circle in a color read from styled attributes, then erases a pie-shaped wedge
 * from it with a CLEAR transfer mode. The wedge starts at the top and sweeps clockwise in
 * proportion to progress. onMeasure sets the radius, center and arc bounds that onDraw uses.
 * Progress changes only through updateSmoothProgressValue, which animates the private value frame
 * by frame and runs a callback when the animation ends.
 */
package com.zenrovel.sdk.cashbutton.core.widget.circleprogress

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimatorEventCallback

class ClearProgressView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var progressMin = 0f
        set(value) {
            field = value
            invalidate()
        }

    var progressMax = 100f
        set(value) {
            field = value
            invalidate()
        }

    private var progressValue = 0f
        set(value) {
            // Only the upper bound is applied: 150 with a max of 100 stores 100.
            field = Math.min(value, progressMax)
            invalidate()
        }

    // UI controls
    private var backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private var backgroundPaintColor = Color.BLACK

    // Drawing area
    private var radius = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var arcRectangle = RectF()

    // Initial angle
    private var angleFrom = -90.0f
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        // CLEAR turns every pixel the wedge covers transparent, cutting it out of the circle drawn
        // before it.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ClearProgressView, 0, 0)
        initializeViews(attributes)
    }

    private fun initializeViews(attributes: TypedArray) {
        try {
            // Gives the view its own software layer, so the CLEAR wedge erases pixels within that
            // layer.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            backgroundPaintColor = attributes.getColor(R.styleable.ClearProgressView_cpv_background_color, backgroundPaintColor)
        } finally {
            attributes.recycle()
        }
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = backgroundPaintColor
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)

        // Half the smaller side: a 200x100 view gets radius 50.
        radius = Math.min(measuredWidth, measuredHeight) / 2f

        centerX = (measuredWidth / 2).toFloat()
        centerY = (measuredHeight / 2).toFloat()

        // Integer halving means an odd width of 101 gives centerX 50 and a 100-wide rectangle. On
        // a non-square view the wedge follows this full rectangle, not the circle.
        arcRectangle.set(0f, 0f, centerX * 2, centerY * 2)
    }

    override fun onDraw(canvas: Canvas) {
        // For example, 25 out of 100 gives 90 degrees, so a quarter of the circle is cleared.
        val angle = 360 * progressValue / progressMax
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint)
        canvas.drawArc(arcRectangle, angleFrom, angle, true, progressPaint)
        super.onDraw(canvas)
    }

    fun updateSmoothProgressValue(fromValue: Float, toValue: Float, duration: Long, callback: () -> Unit) {
        progressValue = fromValue

        // This cancels the View's animation property. An animator started by an earlier call
        // keeps running.
        animation?.cancel()

        // animates progressValue through its setter on each frame
        val animator = ValueAnimator.ofFloat(progressValue, toValue)
        // Each frame goes through the setter, which clamps to progressMax and calls invalidate.
        animator.addUpdateListener { progressValue = it.animatedValue as Float }
        animator.duration = duration
        animator.interpolator = DecelerateInterpolator()

        animator.addListener(object : AnimatorEventCallback() {
            override fun onAnimationEnd(animation: Animator) = callback()
        })

        animator.start()
    }

}
