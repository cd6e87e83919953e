/*
 * Plain value holder whose only logic is isLastDay: day 5 gives true, while day 4 or any other
 * value gives false.
 */
package com.zenvitec.lottery

/**
 * One week's lottery. day is the index of today's number in a ticket (0 Monday .. 5 Saturday);
 * winningNumbers stays null until the drawing.
 */
class Lottery(val id: Long,
              val day: Int,
              val active: Boolean,
              val winningNumbers: List<Int>?) {

    fun isLastDay(): Boolean {
        return day == LAST_DAY
    }

    companion object {
        private const val LAST_DAY = 5
    }
}
