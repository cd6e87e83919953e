/*
 * Connects a menu layout to its count source: updateNotificationBadge runs the use case and
 * forwards the emitted count to the layout. Zero, negative counts and errors all become
 * HIDE_BADGE_COUNT. No scheduler is set and the subscription is neither stored nor disposed.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter

import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.layout.MenuLayout
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.usecase.GetNotificationCountUseCase

internal class DefaultToolbarMenu(
    override val layout: MenuLayout,
    private val countUseCase: GetNotificationCountUseCase
) : ToolbarMenu {

    private fun applyBadgeCount(count: Int) {
        when {
            // Negative counts are mapped to HIDE_BADGE_COUNT, so layouts only receive 0 or a
            // positive count from here.
            count <= 0 -> {
                layout.updateNotificationBadge(MenuLayout.HIDE_BADGE_COUNT)
            }
            else -> {
                layout.updateNotificationBadge(count)
            }
        }
    }

    private fun hideBadgeOnError(e: Throwable) {
        layout.updateNotificationBadge(MenuLayout.HIDE_BADGE_COUNT)
    }

    override fun updateNotificationBadge() {
        countUseCase.execute()
            .subscribe(
                { applyBadgeCount(it) },
                { hideBadgeOnError(it) },
            )
    }

}
