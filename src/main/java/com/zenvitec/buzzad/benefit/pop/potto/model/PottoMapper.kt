/*
 * Turns a lottery ticket into a Potto. Each ticket number becomes an item, labelled with a
 * localized short weekday chosen by its position. An item is flagged drawable when the ticket
 * lists its index as drawable. The status flags and winning numbers are copied from the ticket and
 * its lottery.
 */
package com.zenvitec.buzzad.benefit.pop.potto.model

import android.content.Context
import com.zenvitec.buzzad.benefit.pop.R
import com.zenvitec.lottery.LotteryTicket
import javax.inject.Inject

class PottoMapper @Inject constructor(
        val context: Context
) {

    fun transform(lotteryTicket: LotteryTicket): Potto {
        val items = arrayListOf<PottoItem>()
        lotteryTicket.numbers.forEachIndexed { index, number ->
            // Index 0 is Monday, up to index 5 for Saturday
            val dayOfWeek: String = when (index) {
                // Indices past 5 fall to the else branch and get an empty label, so a seventh
                // number still yields an item.
                0 -> context.getString(R.string.bz_day_of_week_mon_short)
                1 -> context.getString(R.string.bz_day_of_week_tue_short)
                2 -> context.getString(R.string.bz_day_of_week_wed_short)
                3 -> context.getString(R.string.bz_day_of_week_thu_short)
                4 -> context.getString(R.string.bz_day_of_week_fri_short)
                5 -> context.getString(R.string.bz_day_of_week_sat_short)
                else -> ""
            }
            // The flag follows the item's position in the list, not the number it holds.
            val drawable = lotteryTicket.getDrawableIndices().contains(index)
            items.add(PottoItem(number, dayOfWeek, drawable))
        }
        return Potto(
                lotteryId = lotteryTicket.lottery.id,
                items = items,
                failed = lotteryTicket.failed(),
                drawable = lotteryTicket.drawable(),
                win = lotteryTicket.isWinner(),
                complete = lotteryTicket.isComplete(),
                lastDay = lotteryTicket.lottery.isLastDay(),
                winningNumbers = lotteryTicket.lottery.winningNumbers
        )
    }
}
