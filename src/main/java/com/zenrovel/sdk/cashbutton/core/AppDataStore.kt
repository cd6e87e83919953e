/*
 * Caches the user's balances, ticket counts and box flags. Each group has a synchronization call
 * that fetches from the server, stores the answer and sends a Flower event so screens refresh.
 * Most values are kept in PrefRepository and survive a restart, but the CashBox and AttendanceBox
 * flags are held only in memory. A failed request keeps the stored value, and a callback is told
 * only where one is passed in.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.attendancebox.ResAttendanceBoxUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashBalance
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox.ResCashBoxUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.poppopbox.ResPopPopBoxUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCoinBalance
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiApp
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAttendanceBox
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiCash
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInventory
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicket
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiCashBox
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiPopPopBox
import com.zenrovel.sdk.cashbutton.core.widget.dashboard.ResDashboardOfferWall

/**
 * The user's balances and counters as the screens show them; synchronization reads them from the
 * server, stores them and tells the listeners through Flower.
 */
internal object AppDataStore {

    object Cash {
        val balance: Int
            get() = PrefRepository.Account.cash

        /**
         * The optional callback gets true after the balance is stored and the event is sent, and
         * false on failure with the old balance kept.
         */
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
                    // getButton's answer carries the coin count.
                    PrefRepository.Account.coin = success.coin
                    Flower.coinUpdate()
                }

                // A failure keeps the stored coin count and sends no event.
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

        /** Tells the listeners of the stored count. */
        fun synchronization() = Flower.ticketConditionUpdate()

        /** Reads from the server how many tickets a touch can still give (and the tickets held). */
        fun synchronizationUpdate() = ticketUpdate(1)
    }

    object RvTicketCondition {
        val receivableCount: Int
            get() = PrefRepository.RvTicket.receivableCount

        fun synchronization() = Flower.rvTicketConditionUpdate()

        /** Reads from the server how many tickets a video can still give (and the tickets held). */
        fun synchronizationUpdate() = ticketUpdate(2)
    }

    /** The roulette ticket's count and what the give type can still give; the listeners hear of a change. */
    private fun ticketUpdate(giveType: Int) {
        // Needs a signed-in user and the ticket item from the settings; without either, nothing is
        // requested and no event is sent.
        if (!AppConstants.Account.isLogin || AppConstants.Setting.App.ticketItemID.isEmpty()) return
        ApiInventory.getTicket(AppConstants.Setting.App.ticketItemID, giveType, object : IEnvelopeCallback<ResTicket> {
            override fun onSuccess(success: ResTicket) {
                // Compared before writing so the event fires only on a real change: with 3 stored,
                // an answer of 3 sends nothing, and an answer of 4 sends ticketQuantityUpdate.
                val quantityChanged = PrefRepository.Ticket.use != success.count
                PrefRepository.Ticket.use = success.count
                if (quantityChanged) Flower.ticketQuantityUpdate()
                // The receivable count goes to the store for its give type, 1 to Ticket and 2 to
                // RvTicket, and only when it changed; any other type updates only the quantity.
                if (giveType == 1 && PrefRepository.Ticket.receivableCount != success.receivableCount) {
                    PrefRepository.Ticket.receivableCount = success.receivableCount
                    Flower.ticketConditionUpdate()
                } else if (giveType == 2 && PrefRepository.RvTicket.receivableCount != success.receivableCount) {
                    PrefRepository.RvTicket.receivableCount = success.receivableCount
                    Flower.rvTicketConditionUpdate()
                }
            }

            // On failure every stored count stays and no event is sent.
            override fun onFailure(failure: EnvelopeFailure) {}
        })
    }

    object CashBox {
        /**
         * Held in memory only, so it reads false after a restart until synchronized.
         */
        var isAvailable: Boolean = false

        /** Reads whether a box waits (/cashbox/user) and tells the listeners. */
        fun synchronization() = ApiCashBox.getCashBoxUser(object : IEnvelopeCallback<ResCashBoxUser> {
            override fun onSuccess(success: ResCashBoxUser) {
                // The event is sent on every success, even when the flag did not change.
                isAvailable = success.isAvailable
                Flower.cashBoxAvailableUpdate()
            }

            override fun onFailure(failure: EnvelopeFailure) {}
        })
    }

    object PopPopBox {
        val isAvailable: Boolean
            get() = PrefRepository.PopPopBox.isAvailable

        fun synchronization() = ApiPopPopBox.getPopPopBoxUser(object : IEnvelopeCallback<ResPopPopBoxUser> {
            override fun onSuccess(success: ResPopPopBoxUser) {
                // Unlike the cash box flag, this one is saved in preferences.
                PrefRepository.PopPopBox.isAvailable = success.isAvailable
                Flower.poppopBoxAvailableUpdate()
            }

            override fun onFailure(failure: EnvelopeFailure) {}
        })
    }

    object AttendanceBox {
        /**
         * Held in memory only, like the cash box flag, so it is false until the first sync
         * succeeds.
         */
        var isAvailable: Boolean = false

        fun synchronization() = ApiAttendanceBox.getAttendanceBoxUser(object : IEnvelopeCallback<ResAttendanceBoxUser> {
            override fun onSuccess(success: ResAttendanceBoxUser) {
                isAvailable = success.isAvailable
                Flower.attendanceBoxAvailableUpdate()
            }

            override fun onFailure(failure: EnvelopeFailure) {}
        })
    }

    /** The dashboard's guide message (the settings' bubbleTip) and its offerwall items. */
    object DashBoard {
        var useGuideMessage: Boolean = false
        var guideMessage: String = ""
        /**
         * Default colours, kept when the bubbleTip settings give none.
         */
        var guideMessageBgColor: String = "#FFFFFF"
        var guideMessageTextColor: String = "#212121"

        /**
         * Reads the dashboard's offerwall items (/app/dashboard/offerwall) into the preferences;
         * tells whether there are any now.
         */
        fun synchronization(callback: (Boolean) -> Unit) {
            ApiApp.getDashboardOfferWall(object : IEnvelopeCallback<ResDashboardOfferWall> {
                override fun onSuccess(success: ResDashboardOfferWall) {
                    // The whole answer is stored as its toString text. The callback reports
                    // whether it holds any items, and a failure keeps the stored items and reports
                    // false.
                    PrefRepository.DashBoard.offerWalls = success.toString()
                    callback(success.dashboardOfferWallItems.isNotEmpty())
                }

                override fun onFailure(failure: EnvelopeFailure) = callback(false)
            })
        }
    }
}
