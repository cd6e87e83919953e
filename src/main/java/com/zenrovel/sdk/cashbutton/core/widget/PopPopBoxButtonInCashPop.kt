/*
 * Shows a box button whose icon and quantity text ("1" or "0") come from the
 * AppDataStore.PopPopBox availability flag. It redraws at construction and again whenever the
 * pop-pop-box-available broadcast arrives. The broadcast receiver is registered only while the
 * view is attached to a window. The owner must call action() to install the click handler, which
 * either opens PopPopBoxViewActivity or shows a snackbar.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.AttributeSet
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper
import com.zenrovel.sdk.cashbutton.core.extension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.core.extension.showSnackBar
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentPoppopBoxInCashpopBinding
import com.zenrovel.sdk.cashbutton.ui.common.poppopbox.PopPopBoxViewActivity

internal class PopPopBoxButtonInCashPop
constructor(context: Context, attrs: AttributeSet? = null) : BaseFrameLayout<AvtcbLyComponentPoppopBoxInCashpopBinding>(context, attrs) {

    companion object {
        internal const val NAME = "PopPopBoxButtonInCashPop"
    }

    // Draws the current availability right away, so the view is correct before any broadcast
    // arrives.
    init {
        this.update()
    }

    // Availability is read at click time, not taken from the icon, so the choice stays right even
    // if the icon is stale. The cast assumes the view's context is an Activity, and a click throws
    // ClassCastException otherwise.
    internal fun action() {
        this.setOnClickWithDebounce {
            val activity = this.context as Activity
            if (AppDataStore.PopPopBox.isAvailable) {
                PopPopBoxViewActivity.start(activity = activity, isPopPopBoxReviewMode = false)
            } else {
                activity.showSnackBar(R.string.zenrovel_string_poppop_box_toast_is_not_available_info_message_in_pop)
            }
        }
        this.update()
    }

    private fun update() {
        this.binding.avtCpCpbticlPoppopBoxIcon.setImageResource(
            if (AppDataStore.PopPopBox.isAvailable) {
                R.drawable.avtcb_vd_poppop_box_button_on
            } else {
                R.drawable.avtcb_vd_poppop_box_button_off
            }
        )
        // The quantity can only be "1" or "0", since it mirrors a single boolean flag rather than
        // a stored count.
        this.binding.avtCpCpbticlPopPopBoxQuantity.text = if (AppDataStore.PopPopBox.isAvailable) {
            "1"
        } else {
            "0"
        }
    }

    // Lets unregisterReceivers skip unregistering a receiver that was never registered.
    private var isRegisterReceiver = false
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Null intents and any other action are ignored, so only the availability broadcast
            // triggers a redraw.
            if (intent != null && intent.action == Flower.ACTION_NAME_POP_POP_BOX_AVAILABLE) {
                update()
            }
        }
    }

    private fun registerReceivers() {
        LogTracer.i { "${NAME} -> registerReceivers" }
        val filter = IntentFilter().apply {
            this.addAction(Flower.ACTION_NAME_POP_POP_BOX_AVAILABLE)
        }
        // On API 33 and up, the not-exported flag keeps the receiver private to the app. Older
        // versions instead limit senders to holders of a permission named after the package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(actionReceiver, filter, "${context.packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
        isRegisterReceiver = true
    }

    private fun unregisterReceivers() {
        LogTracer.i { "${NAME} -> unregisterReceivers" }
        // An unregister failure, such as IllegalArgumentException for an unknown receiver, is only
        // logged, so it cannot escape from onDetachedFromWindow.
        try {
            if (isRegisterReceiver) {
                // The service notification refresh runs only when a registration was recorded, and
                // it happens before the receiver is removed.
                NotifyHelper.updateServiceNotification(context)
                context.unregisterReceiver(actionReceiver)
            }
        } catch (exception: Exception) {
            LogTracer.e { "${NAME}-> unregisterReceivers -> exception: ${exception.message}" }
        }
    }

    // Tying registration to attach and detach keeps the receiver alive only while the view is on
    // screen.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.registerReceivers()
        LogTracer.i { "${NAME}-> onAttachedToWindow" }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.unregisterReceivers()
        LogTracer.i { "${NAME}-> onDetachedFromWindow" }
    }
}
