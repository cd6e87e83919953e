package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashBalance
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCoinBalance
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiCash

/**
 * The user's balances and counters as the screens show them; synchronization reads them from the
 * server, stores them and tells the listeners through Flower.
 */
internal object AppDataStore {

    object Cash {
        val balance: Int
            get() = PrefRepository.Account.cash

        fun synchronization(callback: ((Boolean) -> Unit)? = null) {
            ApiCash.getBalance(object : IEnvelopeCallback<ResCashBalance> {
                override fun onSuccess(success: ResCashBalance) {
                    PrefRepository.Account.cash = success.cash
                    Flower.cashUpdate()
                    callback?.invoke(true)
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    callback?.invoke(false)
                }
            })
        }
    }

    object Coin {
        val balance: Int
            get() = PrefRepository.Account.coin

        fun synchronization() {
            ApiCash.getButton(object : IEnvelopeCallback<ResCoinBalance> {
                override fun onSuccess(success: ResCoinBalance) {
                    PrefRepository.Account.coin = success.coin
                    Flower.coinUpdate()
                }

                override fun onFailure(failure: EnvelopeFailure) {}
            })
        }
    }

    object Ticket {
        val quantity: Int
            get() = PrefRepository.Ticket.use
    }

    object TicketCondition {
        val receivableCount: Int
            get() = PrefRepository.Ticket.receivableCount
    }

    object RvTicketCondition {
        val receivableCount: Int
            get() = PrefRepository.RvTicket.receivableCount
    }

    object CashBox {
        var isAvailable: Boolean = false
    }

    object PopPopBox {
        val isAvailable: Boolean
            get() = PrefRepository.PopPopBox.isAvailable
    }

    object AttendanceBox {
        var isAvailable: Boolean = false
    }

    /** The dashboard's guide message under the ad banner; off while no answer gives one. */
    object DashBoard {
        var useGuideMessage: Boolean = false
        var guideMessage: String = ""
        var guideMessageBgColor: String = "#FFFFFFFF"
        var guideMessageTextColor: String = "#FF212121"
    }
}
