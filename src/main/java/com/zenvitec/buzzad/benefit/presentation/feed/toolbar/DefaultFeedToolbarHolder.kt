/*
 * Builds the default feed toolbar: an icon tinted with the theme's primary colour, a background, a
 * title, and then roulette and settings menu buttons made by a factory. Each created menu is kept
 * so that its notification badge can be refreshed later. A click on a menu reports its MenuType to
 * the click listener. The factory, roulette and theme are read while getView builds the view, so
 * they must be set before it; the click listener is read at click time, so it can be set
 * afterwards.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.FeedToolbarMenuFactory
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.MenuType
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.ToolbarMenuFactory
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.ToolbarMenu
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.layout.MenuLayout
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecTheme
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class DefaultFeedToolbarHolder : BuzzToolbarHolder {
    /**
     * When this is null, the roulette menu item is added but stays hidden.
     */
    private var roulette: SdkFeedGame? = null

    private var menuClickListener: BuzzToolbarHolder.MenuClickListener? = null
    private var toolbarMenuFactory: ToolbarMenuFactory? = null
    /**
     * Every menu created by addMenuItem; updateNotificationBadges walks this list.
     */
    private val menus = ArrayList<ToolbarMenu>()

    /**
     * Assigned inside createToolbarView; reading it before getView has run throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var toolbar: FeedToolbar
    private var theme: ZenvitecTheme<*> = BuzzAdTheme.globalTheme

    override fun setToolbarMenuClickListener(toolbarMenuClickListener: BuzzToolbarHolder.MenuClickListener) {
        this.menuClickListener = toolbarMenuClickListener
    }

    /**
     * Each call builds a new toolbar and points the toolbar field at it.
     */
    override fun getView(activity: Activity, unitId: String): View {
        return createToolbarView(activity)
    }

    override fun updateNotificationBadges() {
        menus.forEach {
            it.updateNotificationBadge()
        }
    }

    override fun onTotalRewardUpdated(totalReward: Int) {
        // no impl.
    }

    override fun setToolbarMenuFactory(toolbarMenuFactory: FeedToolbarMenuFactory) {
        this.toolbarMenuFactory = toolbarMenuFactory
    }

    fun setRoulette(roulette: SdkFeedGame) {
        this.roulette = roulette
    }

    fun setTheme(zenvitecTheme: ZenvitecTheme<*>) {
        this.theme = zenvitecTheme
    }

    protected fun addInquiryMenuItemView(context: Context) {
        addMenuItem(context, MenuType.INQUIRY)
    }

    protected fun addRouletteMenuItemView(context: Context) {
        // addMenuItem returns null when no factory is set; in that case nothing happens.
        with (addMenuItem(context, MenuType.ROULETTE)) {
            if (this != null) {
                // Hidden at first, so that it appears only after the game reports success.
                visibility = View.GONE
                roulette?.let { game ->
                    game.launch(context)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Shown only if launch emits true and isAvailable also holds; for
                            // example, true with an unavailable game keeps it hidden.
                            if (it && game.isAvailable()) {
                                visibility = View.VISIBLE
                                // Refreshes the badges of all menus, not only the roulette menu.
                                updateNotificationBadges()
                            } else {
                                visibility = View.GONE
                            }
                        }, {
                            // A launch error hides the item, the same as a false result.
                            visibility = View.GONE
                        })
                }
            }
        }
    }

    protected fun addSettingsMenuItemView(context: Context) {
        addMenuItem(context, MenuType.SETTINGS)
    }

    /**
     * Fires the listener directly, without any view click.
     */
    protected fun showInquiry() {
        menuClickListener?.onClick(MenuType.INQUIRY)
    }

    protected fun showRoulette() {
        menuClickListener?.onClick(MenuType.ROULETTE)
    }

    private fun addMenuItem(context: Context, type: MenuType): MenuLayout? {
        // With no factory, the menu is neither recorded nor added to the toolbar.
        val toolbarMenu = toolbarMenuFactory?.create(context, type) ?: return null
        menus.add(toolbarMenu)
        val menuLayout = toolbarMenu.layout.also {
            toolbar.addRightMenuButton(it)
        }

        // Looks up menuClickListener on each click, so a listener set later still receives clicks.
        menuLayout.setOnClickListener {
            menuClickListener?.onClick(type)
        }

        return menuLayout
    }

    private fun createToolbarView(context: Context): View {
        return FeedToolbar(context).apply {
            setIconResource(R.drawable.bz_ic_newspaper)
            setIconTint(theme.colorPrimary(context))
            setBackgroundColor(ContextCompat.getColor(context, R.color.bz_background_base))
            setTitle(context.getString(R.string.bz_feed_toolbar_title))

            // This must happen before the add*MenuItemView calls below, because addMenuItem adds
            // buttons to toolbar.
            this@DefaultFeedToolbarHolder.toolbar = this

            addRouletteMenuItemView(context)
            addSettingsMenuItemView(context)
        }.let {
            toolbar
        }
    }

    protected fun getTheme() = theme
}
