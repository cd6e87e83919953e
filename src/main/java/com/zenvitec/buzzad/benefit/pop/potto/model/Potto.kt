/*
 * Holds a lottery ticket's display state: one item per ticket number, the status flags and any
 * winning numbers.
 */
package com.zenvitec.buzzad.benefit.pop.potto.model

class Potto(
        val lotteryId: Long,
        val items: List<PottoItem>,
        val failed: Boolean = false,
        val drawable: Boolean = false,
        val win: Boolean = false,
        val complete: Boolean = false,
        val lastDay: Boolean = false,
        val winningNumbers: List<Int>? = null
) {

    /**
     * Counts only items whose number is set, so numbers [3, null, 7] give 2.
     */
    fun drawnNumberSize(): Int {
        return items.count { it.number != null }
    }

    companion object {
        fun empty(): Potto {
            return Potto(0L, arrayListOf())
        }
    }
}
