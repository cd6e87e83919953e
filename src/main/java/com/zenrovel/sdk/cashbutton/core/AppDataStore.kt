package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashBalance
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCoinBalance
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiApp
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiCash
import com.zenrovel.sdk.cashbutton.core.widget.dashboard.ResDashboardOfferWall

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

    /** The dashboard's guide message (the settings' bubbleTip) and its offerwall items. */
    object DashBoard {
        var useGuideMessage: Boolean = false
        var guideMessage: String = ""
        var guideMessageBgColor: String = "#FFFFFF"
        var guideMessageTextColor: String = "#212121"

        /**
         * Reads the dashboard's offerwall items (/app/dashboard/offerwall) into the preferences;
         * tells whether there are any now.
         */
        fun synchronization(callback: (Boolean) -> Unit) {
            ApiApp.getDashboardOfferWall(object : IEnvelopeCallback<ResDashboardOfferWall> {
                override fun onSuccess(success: ResDashboardOfferWall) {
                    PrefRepository.DashBoard.offerWalls = success.toString()
                    callback(success.dashboardOfferWallItems.isNotEmpty())
                }

                override fun onFailure(failure: EnvelopeFailure) = callback(false)
            })
        }
    }
}
