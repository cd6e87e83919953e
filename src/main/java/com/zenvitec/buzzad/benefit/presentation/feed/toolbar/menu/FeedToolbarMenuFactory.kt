package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu

import android.content.Context

import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeedTheme
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry.InquiryGetNotificationCountUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry.SettingsGetNotificationCountUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.DefaultToolbarMenu
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.ToolbarMenu
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.layout.DefaultMenuLayout
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.layout.NumberNotificationMenuLayout
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.roulette.RouletteGetNotificationCountUseCase
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecTheme

import javax.inject.Inject

/**
 * Builds one toolbar menu per MenuType, pairing a layout with the use case that supplies its badge
 * count.
 */
internal class FeedToolbarMenuFactory @Inject constructor(
    private val rouletteGetNotificationBadgeCountUseCase: RouletteGetNotificationCountUseCase,
    private val settingsGetNotificationBadgeCountUseCase: SettingsGetNotificationCountUseCase,
    private val inquiryGetNotificationBadgeCountUseCase: InquiryGetNotificationCountUseCase,
) : ToolbarMenuFactory {

    /**
     * Read on every create call, so a theme set here affects only menus created afterwards.
     */
    var buzzAdFeedTheme: ZenvitecTheme<BuzzAdFeedTheme?> = BuzzAdFeedTheme.getDefault()

    override fun create(context: Context, type: MenuType): ToolbarMenu? {
        return when (type) {
            // The roulette icon is passed a null tint, so changeTint leaves it untinted; only this
            // menu shows a numeric badge.
            MenuType.ROULETTE -> DefaultToolbarMenu(
                NumberNotificationMenuLayout(context, R.drawable.bz_feed_toolbar_roulette, null),
                rouletteGetNotificationBadgeCountUseCase
            )
            MenuType.SETTINGS -> DefaultToolbarMenu(
                DefaultMenuLayout(context, R.drawable.bzv_ic_menu_hamburger, buzzAdFeedTheme.colorPrimary(context)),
                settingsGetNotificationBadgeCountUseCase
            )
            MenuType.INQUIRY -> DefaultToolbarMenu(
                DefaultMenuLayout(context, R.drawable.bzv_ic_circle_question, buzzAdFeedTheme.colorPrimary(context)),
                inquiryGetNotificationBadgeCountUseCase
            )
            else -> null
        }
    }
}
