/*
 * Works out a ticket's drawing state by comparing how many of its numbers are filled in with the
 * lottery's current day.
 */
package com.zenvitec.lottery

class LotteryTicket(val lottery: Lottery,
                    val numbers: List<Int?>) {

    private val drawnNumberSize: Int
        get() = numbers.count { it != null }

    fun getDrawableIndices(): ArrayList<Int> {
        return arrayListOf<Int>().apply {
            if (drawable()) {
                // For day 3 with 2 or 3 numbers drawn, this returns indices 2 and 3.
                add(lottery.day - 1)
                add(lottery.day)
            }
        }
    }

    fun drawable(): Boolean {
        return lottery.active
                && (lottery.day == drawnNumberSize
                || lottery.day == drawnNumberSize + 1)
    }

    /**
     * Fails when an inactive lottery's count differs from its day, or when an active one is more
     * than one draw behind.
     */
    fun failed(): Boolean {
        return !lottery.active && lottery.day != drawnNumberSize
                || lottery.active && drawnNumberSize < lottery.day - 1
    }

    fun isWinner(): Boolean {
        val winningNumbers = lottery.winningNumbers
        return winningNumbers != null && winningNumbers.isNotEmpty() &&
                winningNumbers.containsAll(numbers)
    }

    fun isComplete(): Boolean {
        return drawnNumberSize == 6
    }
}
