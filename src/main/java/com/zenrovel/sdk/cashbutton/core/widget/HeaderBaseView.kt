/*
 * A header bar that takes its title, close-button visibility and balance options from XML
 * attributes, then shows the stored cash balance with a dot that marks a new balance. In init it
 * builds a FlowerEventReceiver with this view as listener, filtered to the cash-update action.
 * onCashUpdate redraws the amount and dot through refreshBalance. The receiver is destroyed in
 * onDetachedFromWindow.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventReceiver
import com.zenrovel.sdk.cashbutton.core.flow.IFlowerEventListener
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentHeaderBaseBinding
import com.zenrovel.sdk.cashbutton.ui.common.history.CashHistoryListActivity

internal class HeaderBaseView(context: Context, attrs: AttributeSet? = null) : BaseFrameLayout<AvtcbLyComponentHeaderBaseBinding>(context, attrs), IFlowerEventListener {

    /**
     * Gates the balance icon, amount and dot, both in init and on every refreshBalance.
     */
    private var visibleBalance: Boolean = false
    /**
     * Only read once in init, and only matters together with visibleBalance.
     */
    private var actionBalance: Boolean = false

    private lateinit var flowerRecevier: FlowerEventReceiver

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.HeaderBaseView)
        try {
            array.apply {
                getString(R.styleable.HeaderBaseView_title)?.let {
                    binding.avtCpChblTvHeaderTitle.text = it
                }

                binding.avtCpChblIvHeaderClose.toVisible(getBoolean(R.styleable.HeaderBaseView_hbv_visible_close, false))

                visibleBalance = getBoolean(R.styleable.HeaderBaseView_hbv_visible_balance, false)
                actionBalance = getBoolean(R.styleable.HeaderBaseView_hbv_action_balance, false)

                binding.avtCpChblIvHeaderBalanceIcon.toVisible(visibleBalance)
                binding.avtCpChblTvHeaderBalance.toVisible(visibleBalance)

                // The click handler is wired only when both flags are true; otherwise tapping the
                // balance area does nothing.
                if (visibleBalance && actionBalance) {
                    // clear the new-balance mark and open the cash history
                    binding.avtCpChblLyBalance.setOnClickListener {
                        binding.avtCpChblVwHeaderBalanceDot.toVisible(false)
                        // Clearing the stored flag keeps the dot hidden on later refreshes until
                        // the flag is set again elsewhere.
                        PrefRepository.IsNew.cashBalance = false
                        (context as? Activity)?.let { activity ->
                            CashHistoryListActivity.start(activity)
                        }
                    }
                }

                flowerRecevier = FlowerEventReceiver.create(context, this@HeaderBaseView)
                    .addFilter(Flower.ACTION_NAME_CASH_UPDATE)
                    .build()
            }
        } catch (e: Exception) {
            LogTracer.e { "HeaderBaseView -> obtainStyledAttributes -> ${e.message}" }
        } finally {
            // Runs in finally so the TypedArray is returned even when reading an attribute throws.
            array.recycle()
        }

        // Set after the try block, so the amount and dot are filled in even if attribute reading
        // failed.
        binding.avtCpChblTvHeaderBalance.text = AppDataStore.Cash.balance.toLocale
        // With visibleBalance false the dot stays hidden whatever the stored flag is; it shows
        // only when both are true.
        binding.avtCpChblVwHeaderBalanceDot.toVisible((visibleBalance && PrefRepository.IsNew.cashBalance))
    }

    fun updateTitleText(title: String) {
        binding.avtCpChblTvHeaderTitle.setText(title)
    }

    /**
     * With the default id 0, the title is cleared instead of looking up a resource.
     */
    fun updateTitleResource(@StringRes resourceId: Int = 0) {
        if (resourceId == 0) {
            binding.avtCpChblTvHeaderTitle.text = ""
        } else {
            binding.avtCpChblTvHeaderTitle.setText(resourceId)
        }
    }

    fun actionClose(action: ((View) -> Unit)) {
        // Replaces any earlier close listener; the clicked view is passed to the action.
        binding.avtCpChblIvHeaderClose.setOnClickListener { action(it) }
    }

    /**
     * Re-reads the current stored balance and new flag, matching what init does.
     */
    fun refreshBalance() {
        binding.avtCpChblTvHeaderBalance.text = AppDataStore.Cash.balance.toLocale
        binding.avtCpChblVwHeaderBalanceDot.toVisible((visibleBalance && PrefRepository.IsNew.cashBalance))
    }

    /**
     * The cash and coin arguments are not used for the text, which comes from AppDataStore.
     */
    override fun onCashUpdate(cash: Int, coin: Int) {
        super.onCashUpdate(cash, coin)
        refreshBalance()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        flowerRecevier.destroy()
    }
}
