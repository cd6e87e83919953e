/*
 * Shows the user's cash balance with an icon and a new-balance dot, driven by two boolean layout
 * attributes read once at construction. The init block reads the attributes, sets icon and text
 * visibility, wires the optional click action, and then fills in the balance text and dot.
 * refreshBalance repeats that last step so callers can update the view later. The dot and the
 * click action both use PrefRepository.IsNew.cashBalance, so clearing the flag on tap keeps the
 * dot hidden on later refreshes.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentCashpopTickerBalanceBinding
import com.zenrovel.sdk.cashbutton.ui.common.history.CashHistoryListActivity

internal class CashPopBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : BaseFrameLayout<AvtcbLyComponentCashpopTickerBalanceBinding>(context, attrs) {

    /**
     * Read in init and in refreshBalance; when false, the icon, text and dot stay hidden whatever
     * the stored flag says.
     */
    private var visibleBalance = false
    private var actionBalance = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.HeaderBaseView).run {
            try {
                visibleBalance =
                    getBoolean(R.styleable.HeaderBaseView_hbv_visible_balance, false)

                actionBalance =
                    getBoolean(R.styleable.HeaderBaseView_hbv_action_balance, false)

                binding.avtCpCctblCashpopIvToolbarBalanceIcon.toVisible(visibleBalance)
                binding.avtCpCctblCashpopTvToolbarBalance.toVisible(visibleBalance)

                // 액션 관련 처리
                if (visibleBalance && actionBalance) binding.avtCpCctblCashpopLyToolbarBalance.setOnClickListener {
                    binding.avtCpCctblCashpopVwBalanceDot.toVisible(false)
                    // Clearing the stored flag as well as hiding the dot keeps later
                    // refreshBalance calls from showing it again.
                    PrefRepository.IsNew.cashBalance = false
                    // The history screen opens only from an Activity context; otherwise the tap
                    // just clears the dot.
                    if (context is Activity) CashHistoryListActivity.start(context)
                }
            } catch (e: Exception) {
                LogTracer.e { "HeaderBaseView -> obtainStyledAttributes -> ${e.message}" }
            } finally {
                // This runs in finally so the TypedArray is released even when reading an
                // attribute throws.
                recycle()
            }
        }

        binding.avtCpCctblCashpopTvToolbarBalance.text =
            AppDataStore.Cash.balance.toLocale
        binding.avtCpCctblCashpopVwBalanceDot.toVisible(
            if (visibleBalance) PrefRepository.IsNew.cashBalance else false
        )
    }

    /**
     * This updates the binding views set in init with the current balance and dot state.
     */
    fun refreshBalance() {
        binding.avtCpCctblCashpopTvToolbarBalance.text =
            AppDataStore.Cash.balance.toLocale
        binding.avtCpCctblCashpopVwBalanceDot.toVisible(
            if (visibleBalance) PrefRepository.IsNew.cashBalance else false
        )
    }
}
