/*
 * Exposes the injected feed config to the entry view and reports whether the user has a session.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.entrypoint

import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import javax.inject.Inject

/**
 * The feed entry banner's state: the feed it opens, for the signed-in user.
 */
class FeedPromotionViewModel @Inject constructor(
    val config: FeedConfig,
    private val authManager: AuthManager,
    private val baseRewardUseCase: BaseRewardUseCase,
) {
    /**
     * Asks AuthManager on every call; nothing here keeps the answer.
     */
    fun hasSession(): Boolean = authManager.hasSession()
}
