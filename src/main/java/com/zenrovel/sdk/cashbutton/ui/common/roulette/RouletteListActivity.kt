/*
 * Builds the roulette list screen in onCreate and feeds it from three sources. The games go
 * through requestGames into the shared games list that GameAdapter reads. The winners go once into
 * WinnerDisplayAdapter. The ticket numbers come from AppDataStore through bindTickets, which runs
 * in onCreate, on every onResume and on each onTicketUpdate, so the numbers follow tickets gained
 * on the acquire screens. The games are fetched only in onCreate and by the list's retry action,
 * and the banner view is resumed and paused with the activity.
 */
package com.zenrovel.sdk.cashbutton.ui.common.roulette

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRanking
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRouletteGames
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RouletteGameEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.RouletteParcel
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiRoulette
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView.ComplexStatus
import com.zenrovel.sdk.cashbutton.core.widget.TicketAcquireButtonView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyRouletteListActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

/**
 * The roulette games, the tickets held, the two ticket acquire buttons (touch and video) and the
 * latest winners; a game opens RouletteViewActivity. Opened by the ticket landing (the CashPop
 * bar's ticket button) and the dashboard's ticket button.
 */
internal class RouletteListActivity : AppBaseActivity<AvtcbLyRouletteListActivityBinding>() {

    companion object {
        /**
         * Reuses a list already in the task instead of stacking a second one: CLEAR_TOP drops the
         * screens above it and SINGLE_TOP keeps the same instance. Android requires NEW_TASK when
         * starting from a context that isn't an Activity, such as an application or service
         * context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RouletteListActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    /**
     * Only requestGames fills this list. GameAdapter reads it directly, so a new adapter over it
     * shows the latest games.
     */
    private val games = mutableListOf<RouletteGameEntity>()
    /**
     * Kept so onDestroy can reach the adapter; it is null until onCreate builds it.
     */
    private var winnerDisplayAdapter: WinnerDisplayAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.avtCpRlaHeader.actionClose { finish() }
        binding.avtCpRlaButtonCashTicketAcquire.initialize(this, TicketAcquireButtonView.TYPE_CASH_TICKET)
        binding.avtCpRlaButtonCashTicketRvAcquire.initialize(this, TicketAcquireButtonView.TYPE_RV_TICKET)
        binding.avtCpRlaWrapList.setListLayoutManager(LinearLayoutManager(this))
        binding.avtCpRlaWrapList.setListAdapter(GameAdapter())
        // A retry runs the same request as the first load, which puts the list back into LOADING.
        binding.avtCpRlaWrapList.actionRetry { requestGames() }
        val layoutManager = LinearLayoutManager(this)
        binding.avtCpRlaRcvWinnerList.layoutManager = layoutManager
        winnerDisplayAdapter = WinnerDisplayAdapter(this, layoutManager).also { binding.avtCpRlaRcvWinnerList.adapter = it }
        // The winners are asked for once per screen. A failure is dropped with no message and no
        // retry.
        ApiRoulette.getRanking(object : IEnvelopeCallback<ResRanking> {
            override fun onSuccess(success: ResRanking) {
                winnerDisplayAdapter?.setWinners(success.rankingList)
            }

            override fun onFailure(failure: EnvelopeFailure) {}
        })
        bindTickets()
        requestGames()
    }

    override fun onResume() {
        super.onResume()
        // The banner view follows the activity: it is resumed after super.onResume here and paused
        // before super.onPause below.
        binding.avtCpFmfLinearBannerView.onResume()
        // The counts can change while an acquire screen sits on top, so they are read again each
        // time this screen comes back.
        bindTickets()
    }

    override fun onPause() {
        binding.avtCpFmfLinearBannerView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        winnerDisplayAdapter?.destroyed()
        super.onDestroy()
    }

    /**
     * The passed numbers are not used; bindTickets reads the same values from AppDataStore.
     */
    override fun onTicketUpdate(ticketReceivable: Int, rvTicketReceivable: Int, ticketQuantity: Int) = bindTickets()

    /** The tickets held and, on each acquire button, how many it can still give. */
    private fun bindTickets() {
        binding.avtCpRlaTvCashTicketQuantity.text = getString(R.string.zenrovel_string_roulette_ticket_quantity, AppDataStore.Ticket.quantity)
        binding.avtCpRlaButtonCashTicketAcquire.ticketCount = AppDataStore.TicketCondition.receivableCount
        binding.avtCpRlaButtonCashTicketRvAcquire.ticketCount = AppDataStore.RvTicketCondition.receivableCount
    }

    private fun requestGames() {
        binding.avtCpRlaWrapList.status = ComplexStatus.LOADING
        ApiRoulette.getGames(object : IEnvelopeCallback<ResRouletteGames> {
            override fun onSuccess(success: ResRouletteGames) {
                // Clearing first keeps a repeat or a retry from doubling the games.
                games.clear()
                games.addAll(success.games)
                // For example, a response with no games shows EMPTY, and one with two games shows
                // CONTENT.
                binding.avtCpRlaWrapList.status = if (games.isEmpty()) ComplexStatus.EMPTY else ComplexStatus.CONTENT
                // Setting a fresh adapter makes the list bind every row again from the refreshed
                // games.
                binding.avtCpRlaWrapList.setListAdapter(GameAdapter())
            }

            override fun onFailure(failure: EnvelopeFailure) {
                binding.avtCpRlaWrapList.status = ComplexStatus.ERROR
            }
        })
    }

    private inner class GameAdapter : RecyclerView.Adapter<GameAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val image: ImageView = view.findViewById(R.id.avt_cp_lrr_iv_image)
            val title: TextView = view.findViewById(R.id.avt_cp_lrr_tv_title)
            val items: TextView = view.findViewById(R.id.avt_cp_lrr_tv_items)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.avtcb_ly_list_row_roulette, parent, false))

        override fun getItemCount() = games.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val game = games[position]
            holder.title.text = game.title
            // For example, items named A, B and C give "A · B · C", and a game with no items gets
            // empty text.
            holder.items.text = game.participateItems.joinToString(" · ") { it.name }
            glider.load(game.imageUrl).placeholder(R.drawable.avtcb_ic_roulette_plate).into(holder.image)
            // The row passes only the game's rouletteID; the next screen loads the rest itself.
            holder.itemView.setOnClickListener { RouletteViewActivity.start(this@RouletteListActivity, RouletteParcel(game.rouletteID)) }
        }
    }
}
