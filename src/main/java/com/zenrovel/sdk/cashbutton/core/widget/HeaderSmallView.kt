/*
 * Shows a compact header with a title, an optional back arrow and an optional cash balance with a
 * "new" dot. XML attributes read once in the initializer decide whether the balance shows and
 * whether tapping it opens the cash history. The balance text and dot are then filled from the
 * app's stored cash and the new-balance preference. A receiver built in the initializer calls
 * onCashUpdate, which reruns refreshBalance, and that receiver is destroyed when the view leaves
 * the window.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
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
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentHeaderSmallBinding
import com.zenrovel.sdk.cashbutton.ui.common.history.CashHistoryListActivity

internal class HeaderSmallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFrameLayout<AvtcbLyComponentHeaderSmallBinding>(context, attrs), IFlowerEventListener {

    /**
     * Set only from the hsv_visible_balance attribute; while it is false, every refresh keeps the
     * dot hidden whatever the preference holds.
     */
    private var visibleBalance: Boolean = false
    /**
     * Matters only together with visibleBalance, because the balance click handler is attached
     * only when both are true.
     */
    private var actionBalance: Boolean = false
    private lateinit var flowerRecevier: FlowerEventReceiver

    init {
        // The typed array is recycled in the finally block even when reading an attribute throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderSmallView)
        try {
            typedArray.getString(R.styleable.HeaderSmallView_title)?.let {
                this@HeaderSmallView.binding.avtCpChslTvHeaderTitle.text = it
            }
            typedArray.getBoolean(R.styleable.HeaderSmallView_hsv_visible_back, false).also {
                this@HeaderSmallView.binding.avtCpChslIvArrowBack.toVisible(it)
            }
            this@HeaderSmallView.visibleBalance =
                typedArray.getBoolean(R.styleable.HeaderSmallView_hsv_visible_balance, false)
            this@HeaderSmallView.actionBalance =
                typedArray.getBoolean(R.styleable.HeaderSmallView_hsv_action_balance, false)
            this@HeaderSmallView.binding.avtCpChslTvHeaderBalance.toVisible(this@HeaderSmallView.visibleBalance)
            this@HeaderSmallView.binding.avtCpChslIvHeaderBalanceIcon.toVisible(this@HeaderSmallView.visibleBalance)
            if (this@HeaderSmallView.visibleBalance && this@HeaderSmallView.actionBalance) {
                // A tap clears both the dot and the preference flag, so later refreshes keep the
                // dot hidden. It then opens the history only when the context is an Activity.
                this@HeaderSmallView.binding.avtCpChslTvHeaderBalance.setOnClickListener {
                    this@HeaderSmallView.binding.avtCpChslVwHeaderBalanceDot.toVisible(false)
                    PrefRepository.IsNew.cashBalance = false
                    (context as? Activity)?.also {
                        CashHistoryListActivity.start(it)
                    }
                }
            }
            // Filtered to the cash-update action, so only those events reach onCashUpdate.
            this@HeaderSmallView.flowerRecevier =
                FlowerEventReceiver.create(context, this@HeaderSmallView)
                    .addFilter(Flower.ACTION_NAME_CASH_UPDATE)
                    .build()
        } catch (exception: Exception) {
            LogTracer.e { "HeaderSmallView -> obtainStyledAttributes -> ${exception.message}" }
        } finally {
            typedArray.recycle()
        }

        // Runs after the attribute block, so visibleBalance already holds its final value when the
        // dot is decided.
        this@HeaderSmallView.binding.avtCpChslTvHeaderBalance.text = AppDataStore.Cash.balance.toLocale
        this@HeaderSmallView.binding.avtCpChslVwHeaderBalanceDot.toVisible(
            if (this@HeaderSmallView.visibleBalance) {
                PrefRepository.IsNew.cashBalance
            } else false
        )
    }

    fun updateTitleText(title: String) {
        binding.avtCpChslTvHeaderTitle.text = title
    }

    /**
     * Zero, the default, clears the title instead of looking up a string resource.
     */
    fun updateTitleResource(@StringRes resourceId: Int = 0) {
        if (resourceId == 0) {
            binding.avtCpChslTvHeaderTitle.text = ""
        } else {
            binding.avtCpChslTvHeaderTitle.setText(resourceId)
        }
    }

    fun actionBack(action: (view: View) -> Unit) {
        this@HeaderSmallView.binding.avtCpChslIvArrowBack.setOnClickListener {
            action(it)
        }
        // The title acts as a back target only while the arrow is visible; with the arrow hidden,
        // a title tap does nothing.
        this@HeaderSmallView.binding.avtCpChslTvHeaderTitle.setOnClickListener {
            if (this@HeaderSmallView.binding.avtCpChslIvArrowBack.isVisible) {
                action(it)
            }
        }
    }

    /**
     * For example, with visibleBalance true and the preference still true, the dot is shown again;
     * after a balance tap sets the preference false, it stays hidden.
     */
    fun refreshBalance() {
        this@HeaderSmallView.binding.avtCpChslTvHeaderBalance.text = AppDataStore.Cash.balance.toLocale
        this@HeaderSmallView.binding.avtCpChslVwHeaderBalanceDot.toVisible(
            if (this@HeaderSmallView.visibleBalance) {
                PrefRepository.IsNew.cashBalance
            } else false
        )
    }

    override fun onCashUpdate(cash: Int, coin: Int) {
        super.onCashUpdate(cash, coin)
        this@HeaderSmallView.refreshBalance()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the receiver set up in the initializer, so no cash events reach this view once it
        // is detached.
        this@HeaderSmallView.flowerRecevier.destroy()
    }
}
