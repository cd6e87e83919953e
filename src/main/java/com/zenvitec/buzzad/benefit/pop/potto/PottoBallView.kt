/*
 * Text view whose whole look comes from status. Each assignment rewrites the label and replaces
 * the background with a fresh oval in the matching colour.
 */
package com.zenvitec.buzzad.benefit.pop.potto

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zenvitec.buzzad.benefit.pop.R

/** One ball of the potto lottery: its number on a coloured ball, a grey one, or a pending "?". */
class PottoBallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    sealed class PottoBallStatus {
        data class Active(val number: String) : PottoBallStatus()
        data class Disabled(val number: String) : PottoBallStatus()
        object Pending : PottoBallStatus()
    }

    /**
     * The initializer value bypasses the setter, so init assigns Pending again to draw the first
     * label and background.
     */
    var status: PottoBallStatus = PottoBallStatus.Pending
        set(value) {
            field = value
            // Active and Disabled differ only in colour; both show their number string as given.
            val (label, color) = when (value) {
                is PottoBallStatus.Active -> value.number to R.color.bz_potto_ball_active
                is PottoBallStatus.Disabled -> value.number to R.color.bz_potto_ball_disabled
                PottoBallStatus.Pending -> "?" to R.color.bz_potto_ball_pending
            }
            text = label
            // A new drawable is built on every set, so an earlier status leaves nothing behind.
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(context, color))
            }
        }

    init {
        gravity = Gravity.CENTER
        // Without this assignment the view would show no label or ball until status was first set.
        status = PottoBallStatus.Pending
    }
}
