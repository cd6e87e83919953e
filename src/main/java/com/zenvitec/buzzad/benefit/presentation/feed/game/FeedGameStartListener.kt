/*
 * Callbacks for the two outcomes of starting a feed game.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.game

/** Hears how a [FeedGame]'s start ends. */
interface FeedGameStartListener {
    fun onGameStarted()

    fun onGameStartFailed()
}
