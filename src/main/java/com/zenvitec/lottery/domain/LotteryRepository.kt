/*
 * Rx contract for the lottery ticket; both the fetch and a draw emit one whole ticket or fail.
 */
package com.zenvitec.lottery.domain

import com.zenvitec.lottery.LotteryTicket

import io.reactivex.Single

/** The user's ticket of the current lottery, and a draw of its next number. */
interface LotteryRepository {
    fun getLotteryTicket(): Single<LotteryTicket>

    fun draw(lotteryId: Long): Single<LotteryTicket>
}
