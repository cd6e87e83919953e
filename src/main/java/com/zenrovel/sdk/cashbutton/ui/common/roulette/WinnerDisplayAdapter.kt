/*
 * Shows a list of winners in a RecyclerView and scrolls it forward one row every few seconds on
 * the main thread. setWinners either keeps the caller's list or swaps in two fixed promotional
 * rows, then refreshes the view. On the first call it creates the handler and starts the scroll
 * loop; later calls only replace the data. startAutoScroll re-posts itself after each tick, and
 * destroyed clears the context and handler so the next tick stops. bindView picks a format string
 * from the row and the placeholder flag.
 */
package com.zenrovel.sdk.cashbutton.ui.common.roulette

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item.WinnerEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RankingEntity
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.extension.toFeedTime
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyListRowWinnerDisplayBinding
import java.lang.ref.WeakReference

internal class WinnerDisplayAdapter(
    private var context: Context?,
    private val layoutManager: RecyclerView.LayoutManager
) : RecyclerView.Adapter<WinnerDisplayAdapter.ItemViewHolder>() {

    /**
     * Holds the caller's list itself, not a copy, or the two placeholder rows.
     */
    private var winners = mutableListOf<RankingEntity>()
    /**
     * True while the placeholder rows are shown. It makes bindView use the placeholder format and
     * stops repeated empty calls from rebuilding the list.
     */
    private var isEmpty = false
    /**
     * Index of the row the next tick scrolls to; it wraps back to 0 after the last row.
     */
    private var currentPosition = 0
    private var noneHandler: NoneLeakHandler? = null

    // Runs before millisPerInch and scrollLoopInterval below are initialized
    init {
        setWinners()
    }

    private val millisPerInch = 500f
    private val scrollLoopInterval: Long = 5000L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = AvtcbLyListRowWinnerDisplayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int = winners.count()
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int)
        = holder.bindView(winners[position])

    fun setWinners(_winners: MutableList<RankingEntity>? = null) {
        if (_winners == null || _winners.isEmpty()) {
            // A second empty call returns early, without a refresh and without touching the scroll
            // loop.
            if (isEmpty) return
            winners = mutableListOf()
            winners.add(RankingEntity(
                nickname = "1시간에 2장씩",
                rewardText = "티켓을 모아",
                createDateTime = null
            ))
            winners.add(RankingEntity(
                nickname = "꽝 없는 캐시뽑기",
                rewardText = "에서 대박을 노려보세요!",
                createDateTime = null
            ))
            isEmpty = true
        } else {
            isEmpty = false
            winners = _winners
        }

        notifyDataSetChanged()

        // Only the first call gets here, and that call comes from init. Later calls keep the
        // running loop and its currentPosition. If that first call had one row or none, no tick is
        // posted, and adding rows later does not start the loop.
        if (noneHandler == null) {
            currentPosition = 0
            noneHandler = NoneLeakHandler(context)
            startAutoScroll()
        }
    }

    fun startAutoScroll() {
        if (context == null || noneHandler == null) return
        // With zero or one row there is nothing to cycle through, so no tick is posted.
        if (winners.count() <= 1) return

        noneHandler?.postDelayed({
            // With 3 rows the ticks go to 0, then smooth-scroll to 1, then to 2, then jump back to
            // 0 without animation.
            when (currentPosition) {
                0 -> layoutManager.scrollToPosition(0)
                else -> layoutManager.startSmoothScroll(makeScroller(currentPosition))
            }
            // Example: with 3 rows and currentPosition 2, 3 > 3 is false, so the next target is 0.
            currentPosition = if (winners.count() > currentPosition + 1) (currentPosition + 1) else 0
            // Each tick posts the next one, so the loop runs until context or noneHandler is null.
            this.startAutoScroll()
        }, scrollLoopInterval)
    }

    /**
     * A tick that is already posted still runs once. It then calls startAutoScroll, which sees the
     * nulls and stops.
     */
    fun destroyed() {
        try {
            context = null
            noneHandler = null
        } catch (exception: Exception) {
            LogTracer.i { "WinnerDisplayAdapter -> destroyed -> Exception { ${exception.message} }" }
        }
    }
    private fun makeScroller(position: Int): LinearSmoothScroller {
        return object : LinearSmoothScroller(ZenrovelSDK.appContext) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Time per pixel is millisPerInch divided by screen dpi, so one inch takes 500 ms.
                // At 500 dpi that is 1 ms per pixel.
                return millisPerInch / displayMetrics.densityDpi
            }
        }.also {
            it.targetPosition = position
        }
    }

    inner class ItemViewHolder(
        private val itemBinding: AvtcbLyListRowWinnerDisplayBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bindView(entity: RankingEntity) {
            itemBinding.avtCpLrwdlTvTitle.text = run {
                // Order matters: an empty nickname gets the plain null string even for placeholder
                // rows. Each branch shows "-" once context has been cleared.
                when {
                    entity.nickname.isEmpty() -> {
                        context?.getString(R.string.zenrovel_string_who_won_null)?.let {
                            it.toHtml
                        } ?: "-"
                    }
                    isEmpty -> {
                        context?.getString(R.string.zenrovel_string_who_won_null_display)?.let {
                            String.format(
                                it,
                                entity.nickname,
                                entity.rewardText
                            )
                        }?.let {
                            it.toHtml
                        } ?: "-"
                    }
                    else -> {
                        context?.getString(R.string.zenrovel_string_who_won_display)?.let {
                            String.format(
                                it,
                                entity.nickname,
                                entity.rewardText
                            )
                        }?.let {
                            it.toHtml
                        } ?: "-"
                    }
                }
            }
            itemBinding.avtCpLrwdlTvDatetime.run {
                entity.createDateTime?.let {
                    text = it.toFeedTime()
                    // A row with a date but an empty nickname still hides the date.
                    visibility = if (entity.nickname.isEmpty()) View.GONE else View.VISIBLE
                } ?: run {
                    text = ""
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Keeps the context only weakly. Handler.postDelayed goes through sendMessageAtTime, so once
     * the context is collected new ticks are dropped and false is returned.
     */
    inner class NoneLeakHandler(val context: Context?) : Handler(Looper.getMainLooper()) {

        private val weakReference = WeakReference<Context?>(context)

        /**
         * Posted runnables run their own callback, so this receives nothing from the scroll loop.
         */
        override fun handleMessage(msg: Message) = weakReference.get().let {

        }

        override fun sendMessageAtTime(msg: Message, uptimeMillis: Long): Boolean {
            return weakReference.get()?.run {
                super.sendMessageAtTime(msg, uptimeMillis)
            } ?: false
        }
    }

    companion object {
        /**
         * Copies the three fields of each winner into a new list in the same order. An empty input
         * gives an empty list.
         */
        fun convertWinnerToRanking(winners: ArrayList<WinnerEntity>): MutableList<RankingEntity> {
            return winners.mapTo(ArrayList()) {
                RankingEntity(
                    nickname = it.nickname,
                    rewardText = it.rewardText,
                    createDateTime = it.createDateTime
                )
            }
        }
    }
}
