/*
 * With a null listener both callbacks do nothing. Otherwise a start becomes onGameStarted and a
 * failure becomes onGameStartFailed, one call each.
 */
package com.zenvitec.buzzad.benefit.interactor

import com.zenvitec.buzzad.benefit.presentation.feed.game.FeedGameStartListener
import com.zenvitec.buzzroulette.BuzzRoulette

/**
 * Hands the roulette's start result on to the feed's [FeedGameStartListener].
 */
internal class BuzzRouletteStartListener(private val listener: FeedGameStartListener?) : BuzzRoulette.StartListener {
    override fun onStarted() {
        listener?.onGameStarted()
    }

    override fun onFailure() {
        listener?.onGameStartFailed()
    }
}
