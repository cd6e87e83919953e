/*
 * Shows a coin balance inside a custom frame layout and keeps it current. action() syncs the coin
 * store, sets a click that sends a pending broadcast for the dashboard landing action, and then
 * reads the balance. Setting coin drives allowAcquisition, whose setter swaps the drawables. While
 * the view is attached to a window, a receiver listens for the coin-update action and re-reads the
 * balance through update(). Registration happens in onAttachedToWindow and unregistration in
 * onDetachedFromWindow, guarded by a flag.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.AttributeSet
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentCashpopCashbuttonBinding

internal class CashButtonInCashPop(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFrameLayout<AvtcbLyComponentCashpopCashbuttonBinding>(context, attrs) {

    /**
     * Both branches pass the same three views to toVisible(true), so the state only changes which
     * drawables are shown; alpha is reset to fully opaque on every call.
     */
    private fun setButtonStateBind() {
        alpha = 1.0F
        when (allowAcquisition) {
            true -> {
                binding.avtCpCcclCashpopCashButtonFrame.setBackgroundResource(R.drawable.avtcb_vd_cashbutton_frame_on)
                binding.avtCpCcclCashbuttonHole.setImageResource(R.drawable.avtcb_vd_in_cashpop_cashbutton_hole_on)
                binding.avtCpCcclCashbuttonCoin.setImageResource(R.drawable.avtcb_vd_cashbutton_coin_on)
                binding.avtCpCcclTvCoin.toVisible(true)
                binding.avtCpCcclCashbuttonHole.toVisible(true)
                binding.avtCpCcclCashbuttonCoin.toVisible(true)
            }

            else -> {
                binding.avtCpCcclCashpopCashButtonFrame.setBackgroundResource(R.drawable.avtcb_vd_cashbutton_frame_off)
                binding.avtCpCcclCashbuttonHole.setImageResource(R.drawable.avtcb_vd_in_cashpop_cashbutton_hole_off)
                binding.avtCpCcclCashbuttonCoin.setImageResource(R.drawable.avtcb_vd_cashbutton_coin_off)
                binding.avtCpCcclTvCoin.toVisible(true)
                binding.avtCpCcclCashbuttonHole.toVisible(true)
                binding.avtCpCcclCashbuttonCoin.toVisible(true)
            }
        }
    }

    companion object {
        const val NAME = "CashButtonInCashPop"
    }

    /**
     * The custom setter re-applies the drawables on every assignment, even when the value is
     * unchanged.
     */
    private var allowAcquisition: Boolean = true
        set(value) {
            field = value
            this.setButtonStateBind()
        }

    // A positive balance switches the button to its "on" look
    var coin: Int = 0
        /**
         * Zero and negative values pick the off drawables, e.g. 0 gives off and 1 gives on; the
         * text is updated after the state, from value.toLocale.
         */
        private set(value) {
            field = value
            this.allowAcquisition = value > 0
            binding.avtCpCcclTvCoin.text = value.toLocale
        }


    /**
     * setOnClickListener replaces any earlier listener, so calling action() more than once still
     * leaves a single click handler.
     */
    internal fun action() {
        AppDataStore.Coin.synchronization()
        setOnClickListener {
            NotifyHelper.getPendingBroadCastIntent(context, Flower.ACTION_NAME_DASH_BOARD_LANDING)
                .send()
        }
        update()
    }

    /**
     * Because the coin setter is private, this method and action() (through it) are the only ways
     * coin changes, copying AppDataStore.Coin.balance.
     */
    fun update() {
        this.coin = AppDataStore.Coin.balance
    }

    /**
     * Set by registerReceivers so that unregisterReceivers skips unregistering a receiver that was
     * never registered.
     */
    private var isRegisterReceiver = false

    // Refreshes the shown balance whenever a coin update is broadcast
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent, or any action other than the coin update, is ignored.
            intent?.also {
                when (it.action) {
                    Flower.ACTION_NAME_COIN_UPDATE -> {
                        update()
                    }
                }
            }
        }
    }

    private fun registerReceivers() {
        LogTracer.i { "$NAME -> registerReceivers" }
        IntentFilter().also {
            it.addAction(Flower.ACTION_NAME_COIN_UPDATE)
            // From API 33 (TIRAMISU) an explicit not-exported flag is passed; older versions
            // instead require senders to hold a permission whose name is built from the package
            // name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(actionReceiver, it, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(actionReceiver, it, "${context.packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
            }
        }
        isRegisterReceiver = true
    }

    private fun unregisterReceivers() {
        LogTracer.i { "$NAME -> unregisterReceivers" }
        when (isRegisterReceiver) {
            true -> {
                // Exceptions from either call are only logged, so detaching does not throw from
                // here.
                try {
                    NotifyHelper.updateServiceNotification(context)
                    context.unregisterReceiver(actionReceiver)
                } catch (exception: Exception) {
                    LogTracer.e { "$NAME-> unregisterReceivers -> exception: ${exception.message}" }
                }
            }

            else -> {}
        }
    }

    /**
     * Registering here means broadcast-driven refreshes start when the view enters a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.registerReceivers()
        LogTracer.i { "$NAME -> onAttachedToWindow" }
    }

    /**
     * Pairs with onAttachedToWindow so the receiver registered there is released when the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.unregisterReceivers()
        LogTracer.i { "$NAME -> onDetachedFromWindow" }
    }
}
