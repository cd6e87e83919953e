package com.zenvitec.buzzad.benefit.pop

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecTheme

/**
 * Copies icon fields from another BuzzAdPopTheme, otherwise only the base theme fields; the
 * negative placeholders stay distinct until a real resource ID is set.
 */
class BuzzAdPopTheme(zenvitecTheme: ZenvitecTheme<*>) : ZenvitecTheme<BuzzAdPopTheme>() {
    @DrawableRes
    var iconResId: Int = -1
        private set

    @DrawableRes
    var rewardReadyIconResId: Int = -2
        private set

    @DrawableRes
    var popFeedCloseIconResId: Int = -3
        private set

    @DrawableRes
    val removePreviewIconResId: Int = R.drawable.bz_remove_pop_icon

    @StringRes
    var popName: Int =
        R.string.bz_pop_default_name
        private set

    init {
        // Only a BuzzAdPopTheme source carries the pop icon fields, so any other theme type goes
        // through the base apply alone.
        if (zenvitecTheme is BuzzAdPopTheme) {
            this.apply(zenvitecTheme)
        } else {
            super.apply(zenvitecTheme)
        }
    }

    /**
     * popName and removePreviewIconResId are not copied here, so a copied theme keeps its own
     * default name.
     */
    fun apply(buzzAdPopTheme: BuzzAdPopTheme) {
        super.apply(buzzAdPopTheme)

        this.iconResId = buzzAdPopTheme.iconResId
        this.rewardReadyIconResId = buzzAdPopTheme.rewardReadyIconResId
        this.popFeedCloseIconResId = buzzAdPopTheme.popFeedCloseIconResId
    }

    /**
     * Set the icon resource ID.
     *
     * @param iconResId resource ID of the icon to use
     * @return the [BuzzAdPopTheme]
     */
    fun iconResId(@DrawableRes iconResId: Int): BuzzAdPopTheme {
        this.iconResId = iconResId
        return this
    }

    /**
     * Set the icon to show for the reward ready notification.
     *
     * @param rewardReadyIconResId resource ID of the icon to use
     * @return the [BuzzAdPopTheme]
     */
    fun rewardReadyIconResId(@DrawableRes rewardReadyIconResId: Int): BuzzAdPopTheme {
        this.rewardReadyIconResId = rewardReadyIconResId
        return this
    }

    /**
     * Set the icon resource ID to use for the feed close button.
     *
     * @param popFeedCloseIconResId resource ID of the icon to use
     * @return the [BuzzAdPopTheme]
     */
    fun popFeedCloseIconResId(@DrawableRes popFeedCloseIconResId: Int): BuzzAdPopTheme {
        this.popFeedCloseIconResId = popFeedCloseIconResId
        return this
    }

    fun popName(@StringRes popName: Int): BuzzAdPopTheme {
        this.popName = popName
        return this
    }

    companion object {
        @JvmStatic
        fun getDefault(): BuzzAdPopTheme {
            return BuzzAdPopTheme(
                BuzzAdTheme.getGlobalTheme()
            )
        }
    }
}
