/*
 * Reads the game's id from the intent, then loads the title and plate image, loads the winners and
 * shows the ticket count from AppDataStore. A click on play sends the spin to
 * ApiRoulette.postParticipate. Its answer spins the plate, shows the result layer, stores the new
 * ticket count and asks the ticket, cash and winner data to refresh. Tickets are read again on
 * onTicketUpdate, and a failed game load closes the screen.
 */
package com.zenrovel.sdk.cashbutton.ui.common.roulette

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResParticipateRoulette
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRanking
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRouletteGame
import com.zenrovel.sdk.cashbutton.core.entity.parcel.RouletteParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiRoulette
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyRouletteViewActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

/**
 * One roulette game (RouletteParcel): its plate, the tickets held and needed, the play button
 * (one ticket a spin; the item won shows in the result, its cash goes to the balance) and the
 * winners (the rolling line and the list).
 */
internal class RouletteViewActivity : AppBaseActivity<AvtcbLyRouletteViewActivityBinding>() {

    companion object {
        /**
         * Used only for the need-ticket text. play() neither checks the tickets held nor sends
         * this count, so the participate call decides whether a spin is allowed.
         */
        private const val NEED_TICKET = 1

        fun start(activity: Activity, parcel: RouletteParcel) {
            activity.start(Intent(activity, RouletteViewActivity::class.java).putExtra(RouletteParcel.NAME, parcel), ActivityTransitionType.NONE.value)
        }
    }

    private var winnerDisplayAdapter: WinnerDisplayAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.avtCpRvaHeader.actionClose { finish() }
        // Without the parcel the game is unknown, so the screen closes and the rest of onCreate is
        // skipped.
        val parcel = extraParcel<RouletteParcel>(RouletteParcel.NAME) ?: return finish()
        binding.avtCpRvaTvCashTicketNeedCount.text = getString(R.string.zenrovel_string_roulette_need_ticket, NEED_TICKET)
        // Closing only hides the result layer; the plate and the play button are left as they are.
        binding.avtCpRvaTvRouletteResultClose.setOnClickListener { binding.avtCpRvaLyRouletteResultContainer.toVisible(false) }
        // play() disables the button until the answer comes, so only one spin is in flight at a
        // time.
        binding.avtCpRvaLyRoulettePlay.setOnClickWithDebounce { play(parcel.rouletteID) }
        val layoutManager = LinearLayoutManager(this)
        binding.avtCpRvaRcvWinnerList.layoutManager = layoutManager
        winnerDisplayAdapter = WinnerDisplayAdapter(this, layoutManager).also { binding.avtCpRvaRcvWinnerList.adapter = it }
        bindTickets()
        ApiRoulette.getGame(parcel.rouletteID, object : IEnvelopeCallback<ResRouletteGame> {
            override fun onSuccess(success: ResRouletteGame) {
                // A response without a game leaves the header and the plate as they were.
                val game = success.game ?: return
                binding.avtCpRvaHeader.updateTitleText(game.title)
                glider.load(game.imageUrl).placeholder(R.drawable.avtcb_ic_roulette_plate).into(binding.avtCpRvaIvRoulettePlate)
            }

            // The screen can't show a game it failed to load, so it closes after the message.
            override fun onFailure(failure: EnvelopeFailure) {
                failure.showToast(this@RouletteViewActivity)
                finish()
            }
        })
        requestWinners()
    }

    override fun onDestroy() {
        winnerDisplayAdapter?.destroyed()
        super.onDestroy()
    }

    override fun onTicketUpdate(ticketReceivable: Int, rvTicketReceivable: Int, ticketQuantity: Int) = bindTickets()

    private fun bindTickets() {
        binding.avtCpRvaTvCashTicketCount.text = getString(R.string.zenrovel_string_roulette_ticket_quantity, AppDataStore.Ticket.quantity)
    }

    /** Spins with one ticket: the plate turns, the result shows, the tickets, balance and winners are read anew. */
    private fun play(rouletteID: String) {
        binding.avtCpRvaLyRoulettePlay.isEnabled = false
        ApiRoulette.postParticipate(rouletteID, object : IEnvelopeCallback<ResParticipateRoulette> {
            override fun onSuccess(success: ResParticipateRoulette) {
                binding.avtCpRvaLyRoulettePlay.isEnabled = true
                // Turns the plate from 0 to 1080 degrees, which is three full turns, in 1000 ms.
                // Because every spin starts at 0, each one looks the same, and the end angle looks
                // like the start.
                ObjectAnimator.ofFloat(binding.avtCpRvaIvRoulettePlate, "rotation", 0f, 1080f).setDuration(1000L).start()
                // The reward text is used when it isn't empty. Otherwise the item's name is used,
                // or empty text if there is no item. For example, an empty reward text and an item
                // named Coin show Coin.
                binding.avtCpRvaIvRouletteResultText.text = success.rewardText.ifEmpty { success.item?.name ?: "" }
                binding.avtCpRvaLyRouletteResultContainer.toVisible(true)
                // The count from the response is written before the ticket update is sent out.
                PrefRepository.Ticket.use = success.ticketCount
                Flower.ticketQuantityUpdate()
                AppDataStore.TicketCondition.synchronizationUpdate()
                AppDataStore.Cash.synchronization()
                // Read again because this spin may now be among the winners.
                requestWinners()
            }

            override fun onFailure(failure: EnvelopeFailure) {
                // On failure the plate and the result layer stay as they were; only the button
                // comes back and the message shows.
                binding.avtCpRvaLyRoulettePlay.isEnabled = true
                failure.showToast(this@RouletteViewActivity)
            }
        })
    }

    private fun requestWinners() {
        ApiRoulette.getRanking(object : IEnvelopeCallback<ResRanking> {
            override fun onSuccess(success: ResRanking) {
                // An empty list and a failed request look the same: the list hides and the
                // no-winners text shows.
                val empty = success.rankingList.isEmpty()
                binding.avtCpRvaRcvWinnerList.toVisible(!empty)
                binding.avtCpRvaTvWinnerListNull.toVisible(empty)
                winnerDisplayAdapter?.setWinners(success.rankingList)
            }

            override fun onFailure(failure: EnvelopeFailure) {
                binding.avtCpRvaRcvWinnerList.toVisible(false)
                binding.avtCpRvaTvWinnerListNull.toVisible(true)
            }
        })
    }
}
