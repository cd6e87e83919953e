/*
 * Confirms the exchange of one product for cash: it reads an ExchangeProductParcel from the
 * intent, shows its icon, title and cost, and keeps the won and cash amounts in
 * `currentExchangeEntity`. The transfer button compares the cost with `AppDataStore.Cash.balance`.
 * If the cost is higher, a popup offers to move to the offerwall. Otherwise the loading dialog is
 * shown and `CashButtonExchangeConfig.request` is sent. The outcome comes back through the base
 * class's `onCompleteExchanged`, which closes the dialog and opens the complete screen, shows an
 * error dialog, or shows a snackbar.
 */
package com.zenrovel.sdk.cashbutton.ui.common.exchange

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.CashButtonExchangeConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.base.CustomSnackbarType
import com.zenrovel.sdk.cashbutton.core.entity.exchange.ExchangeTransferEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.ExchangeProductParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.showSnackBar
import com.zenrovel.sdk.cashbutton.core.extension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.core.extension.startResult
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.ExchangeLoadingDialog
import com.zenrovel.sdk.cashbutton.core.widget.dialog.TransferPopupDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyExchangeConfirmActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity

internal class ExchangeConfirmActivity : AppBaseActivity<AvtcbLyExchangeConfirmActivityBinding>() {

    companion object {
        const val NAME = "ExchangeConfirmActivity"
        /**
         * Passed to startResult so the calling activity can tell this screen's result apart from
         * others.
         */
        const val REQUEST_CODE: Int = 30001
        const val CODE: String = "00000"

        /**
         * The extra key used here must match the one that onCreate reads with extraParcel;
         * CLEAR_TOP reuses an existing instance in the task instead of stacking another.
         */
        fun start(activity: Activity, parcel: ExchangeProductParcel, options: Bundle?) {
            activity.startResult(
                Intent(activity, ExchangeConfirmActivity::class.java).apply {
                    this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    this.putExtra("parcel:banking-list", parcel)
                },
                REQUEST_CODE,
                ActivityTransitionType.NONE.value,
                options
            )
        }
    }

    private var parcel: ExchangeProductParcel? = null

    /**
     * Assigned only when a parcel is present and read by requestExchange.
     */
    private lateinit var exchangeItemID: String
    private lateinit var exchangeLoadingDialog: ExchangeLoadingDialog
    /**
     * Starts as a default entity and takes its won and cash from the parcel; the cost check and
     * the shortfall popup both read it.
     */
    private var currentExchangeEntity = ExchangeTransferEntity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parcel = extraParcel("parcel:banking-list")
        exchangeLoadingDialog = ExchangeLoadingDialog(this)
        binding.avtCpEcaHeader.actionClose {
            supportFinishAfterTransition()
        }

        parcel?.let { parcel ->
            exchangeItemID = parcel.id
            glider.load(parcel.imageUrl).into(binding.avtCpEcaIvIcon)
            binding.avtCpEcaIvIcon.setBackgroundResource(parcel.iconBgResId)
            currentExchangeEntity.won = parcel.exchangeAmount
            currentExchangeEntity.cash = parcel.useAmount

            binding.avtCpEcaTvWon.text = parcel.title
            binding.avtCpEcaTvCash.text = String.format(
                getString(R.string.zenrovel_string_banking_product_cash),
                parcel.useAmount
            )
            binding.avtCpEcaButtonTransfer.text = String.format(
                getString(R.string.zenrovel_string_exchange_transfer_amount),
                parcel.useAmount,
                parcel.title
            ).toHtml
        }

        // The comparison is strict, so a balance equal to the cost proceeds: with cost 1000 and
        // balance 1000 the request is sent.
        binding.avtCpEcaButtonTransfer.setOnClickWithDebounce {
            if (currentExchangeEntity.cash > AppDataStore.Cash.balance) {
                showLackOfCashPopup()
            } else {
                requestExchange()
            }
        }
    }

    /**
     * An exception from dismissing the dialog is caught and logged, so super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            exchangeLoadingDialog.dismiss()
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> exchangeLoadingDialog -> dismiss -> error -> ${e.message}" }
        }
        super.onDestroy()
    }

    override fun onCashUpdate(cash: Int, coin: Int) {
        super.onCashUpdate(cash, coin)
        binding.avtCpEcaHeader.refreshBalance()
    }

    /**
     * The loading dialog is closed first in every case. On success the complete screen opens; a
     * non-empty server message is shown in a confirm dialog that finishes this screen; otherwise a
     * generic snackbar finishes it when its action runs.
     */
    override fun onCompleteExchanged(success: Boolean, errorMessage: String) {
        super.onCompleteExchanged(success, errorMessage)
        exchangeLoadingDialog.dismiss()
        if (success) {
            ExchangeCompleteActivity.start(this@ExchangeConfirmActivity, true)
        } else if (errorMessage.isNotEmpty()) {
            MessageDialogHelper.confirm(this@ExchangeConfirmActivity, errorMessage) {
                finish()
            }.show()
        } else {
            showSnackBar(
                R.string.zenrovel_string_exchange_transfer_toast_failure_message,
                CustomSnackbarType.LENGTH_LONG
            ) {
                exchangeLoadingDialog.dismiss()
                finish()
            }
        }
    }

    private fun requestExchange() {
        exchangeLoadingDialog.show(false)
        CashButtonExchangeConfig.request(exchangeItemID)
    }

    private fun showLackOfCashPopup() {
        // Shortfall shown to the user: a cost of 1500 with a balance of 1000 gives 500.
        val lackOfCash = currentExchangeEntity.cash - AppDataStore.Cash.balance
        TransferPopupDialog(
            activity = this@ExchangeConfirmActivity,
            message = String.format(
                getString(R.string.zenrovel_string_exchange_product_lack_of_cash_description),
                parcel?.title ?: currentExchangeEntity.won.toLocale,
                currentExchangeEntity.cash.toLocale,
                lackOfCash.toLocale
            ).toHtml,
            cancelText = getString(R.string.zenrovel_string_button_close),
            confirmText = getString(R.string.zenrovel_string_button_move_offerwall),
            popupAction = object : TransferPopupDialog.IPopupAction {
                override fun onAction() {
                    // Marks the result OK for the caller before opening the main dashboard on the
                    // offerwall tab.
                    setResult(Activity.RESULT_OK)
                    AvtDashBoardMainActivity.start(
                        this@ExchangeConfirmActivity,
                        MainParcel(BottomTabMenuType.OFFERWALL),
                        true
                    )
                }

                // Cancelling does nothing besides closing the popup; setCancelable below also lets
                // back or an outside touch dismiss it.
                override fun onCancel() {}
            }
        ).apply {
            setCancelable(true)
        }.show()
    }
}
