/*
 * Coordinates a cash-exchange round trip between the SDK and the host app. request posts the item
 * through ApiExchange. On success it sets isReqeusted and passes the returned transaction ID to
 * the listener registered through init. The host then reports the outcome through onCompleted,
 * which forwards it to Flower only while isReqeusted is set. When request fails or cannot start,
 * it reports false to Flower itself, and traceExchangeErrorLog logs which precondition was
 * missing.
 */
package com.zenrovel.sdk.cashbutton

import android.util.Log

import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiExchange

import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.ResExchangeTransferEntity

object CashButtonExchangeConfig {
    private const val NAME = "Zenrovel#ExChange#Config"
    internal const val FLOWER_EXTRA_NAME_EXCHANGE_COMPLETED = "Flower:extra-exchange-completed"
    /**
     * Built by appending ":message" to the completed key, giving
     * "Flower:extra-exchange-completed:message".
     */
    internal const val FLOWER_EXTRA_NAME_EXCHANGE_COMPLETED_MESSAGE = "$FLOWER_EXTRA_NAME_EXCHANGE_COMPLETED:message"

    /**
     * Set only after a successful post and cleared only in onCompleted, so it decides whether a
     * completion from the host is forwarded.
     */
    internal var isReqeusted: Boolean = false
    private var exchangeListener: IExchangeListener? = null

    interface IExchangeListener {
        fun onRequestExchange(transactionID: String)
    }

    @JvmStatic
    fun init(exchangeListener: IExchangeListener) {
        this.exchangeListener = exchangeListener
    }

    internal fun request(exchangeItemID: String) {
        // Both the app setting and a registered listener are required; otherwise no network call
        // is made.
        if (AppConstants.Setting.AppInfo.useExchange && this.exchangeListener != null) {
            ApiExchange.postExchange(exchangeItemID, object : IEnvelopeCallback<ResExchangeTransferEntity> {
                override fun onSuccess(success: ResExchangeTransferEntity) {
                    LogTracer.i { "$NAME -> request ->  : ${success.transactionID}" }
                    this@CashButtonExchangeConfig.isReqeusted = true
                    // The listener is read again here, so if init replaced it while the post was
                    // running, the new one receives the ID.
                    exchangeListener?.onRequestExchange(success.transactionID)
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    // A failed post leaves isReqeusted unchanged and reports false with the
                    // failure message.
                    this@CashButtonExchangeConfig.onExchangeCompleted(false, failure.message)
                }
            })
        } else {
            // exchange disabled or listener not initialized
            this.onExchangeCompleted(false)
            // Runs after the failure is reported; one of the first two checks in
            // traceExchangeErrorLog holds here, so the banner prints.
            this.traceExchangeErrorLog()
        }
    }

    @Suppress("unused")
    @JvmStatic
    fun onCompleted(isSuccess: Boolean, errorMessage: String = "") {
        LogTracer.i { "$NAME -> onCompleted -> ACTION_NAME_EXCHANGE_EVENT_COMPLETED -> isReqeusted : $isReqeusted -> isSuccess : $isSuccess ${if (errorMessage.length > 0) "/ errorMessage -> $errorMessage" else ""}" }

        if (isReqeusted) {
            // Cleared before forwarding, so a second onCompleted for the same request takes the
            // else branch and only logs.
            this.isReqeusted = false
            this.onExchangeCompleted(isSuccess, errorMessage)
        } else {
            this.traceExchangeErrorLog()
        }
    }

    internal fun onExchangeCompleted(
        isSuccess: Boolean,
        errorMessage: String = ""
    ) {
        Flower.onExchangeCompleted(isSuccess, errorMessage)
    }

    private fun traceExchangeErrorLog() {
        // The banner prints if any one of the three conditions fails, and each inner block names
        // the one that failed.
        if (AppConstants.Setting.AppInfo.useExchange.not() || this.exchangeListener == null || isReqeusted.not()) {
            Log.e(NAME, "****************************$NAME*************************************")
            if (AppConstants.Setting.AppInfo.useExchange.not()) {
                Log.e(NAME, "캐시전환 기능이 활성화 되어있지 않습니다. 문의 후 연동해주세요!!! ")
                Log.e("ZenrovelSDK", "* 연동문의: https://www.sdk-vendor.example/support")
            }
            if (exchangeListener == null) {
                Log.e(NAME, "ZenrovelExchangeConfig is not initialized !!!!!!!!!!")
                Log.e("ZenrovelSDK", "* Please reference to https://sdk-docs.example/cash.button/android/android-sdk/5.SDK-reference/5.6/client")
            }
            if (isReqeusted.not()) {
                Log.e(NAME, "Exchange request not found !!!!!!!!!!")
                Log.e("ZenrovelSDK", "* Please reference to https://sdk-docs.example/cash.button/android/android-sdk/5.SDK-reference/5.6/process")
            }
            Log.e(NAME, "****************************$NAME*************************************")
        }
    }
}
