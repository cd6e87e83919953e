/*
 * Shows the on or off box image from AppDataStore.AttendanceBox.isAvailable. init draws it once;
 * later changes appear only when a caller calls update.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore

/**
 * The attendance box of the dashboard and the offerwall: on while today's box is waiting.
 */
class AttendanceBoxButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        update()
    }

    fun update() {
        setImageResource(if (AppDataStore.AttendanceBox.isAvailable) R.drawable.avtcb_shp_box_on else R.drawable.avtcb_shp_box_off)
    }
}
