/*
 * Supplies a toolbar menu's notification count by delegating to the injected SdkFeedGame and
 * returning its Single<Int> unchanged.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.roulette

import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.usecase.GetNotificationCountUseCase
import io.reactivex.Single
import javax.inject.Inject

class RouletteGetNotificationCountUseCase @Inject constructor(
    buzzRoulette: SdkFeedGame
): GetNotificationCountUseCase {
    private val feedGame: SdkFeedGame = buzzRoulette

    override fun execute(): Single<Int> {
        // Each execute call invokes getNotificationCount again, and the count or any error that
        // Single emits passes straight through.
        return feedGame.getNotificationCount()
    }
}
