/*
 * Restyles a toolbar holder into the new design, but only when the holder is a
 * DefaultFeedToolbarHolderNew. It chooses a title with or without reward points, applies a bold
 * title style, and swaps the icon for a back arrow whose click goes to the listener. It also tints
 * the menu icons. Call it after the holder's view and menus exist, because the toolbar is read
 * then and only existing menus are tinted.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar

import androidx.core.content.ContextCompat
import com.zenvitec.buzzad.benefit.presentation.feed.R

class FeedToolbarNewUiDesigner(private val eventListener: NewUiEventListener) {
    companion object {

    }

    interface NewUiEventListener {
        fun onBackButtonPressed()
    }

    fun applyNewDesign(
        toolbarHolder: FeedToolbarHolder?,
        totalReward: Int?,
        pointUnit: String?
    ) {
        // Any other holder type, including null, is left unchanged.
        if (toolbarHolder is DefaultFeedToolbarHolderNew) {
            applyTitleStyle(toolbarHolder, totalReward, pointUnit)
            applyToolbarIcons(toolbarHolder)
        }
    }

    private fun applyTitleStyle(
        toolbarHolder: DefaultFeedToolbarHolderNew,
        totalReward: Int?,
        pointUnit: String?
    ) {
        applyRewardTitle(toolbarHolder, totalReward, pointUnit)
        applyTitleStyle(toolbarHolder)
    }

    private fun applyToolbarIcons(toolbarHolder: DefaultFeedToolbarHolderNew) {
        with(toolbarHolder.getToolbar()) {
            // Replaces the earlier icon; a click now reports back presses instead.
            setIconResource(R.drawable.bzv_feed_ic_arrow_left_new)
            setIconTint(ContextCompat.getColor(context, R.color.bz_text_emphasis))
            setIconOnClickListener {
                eventListener.onBackButtonPressed()
            }
            setRightMenuIconTint(ContextCompat.getColor(context, R.color.bz_text_emphasis))
        }
    }

    private fun applyTitleStyle(toolbarHolder: DefaultFeedToolbarHolderNew) {
        with(toolbarHolder.getToolbar()) {
            setTitleTextAppearance(R.style.bzv_h5_bold)
        }
    }

    private fun applyRewardTitle(
        toolbarHolder: DefaultFeedToolbarHolderNew,
        totalReward: Int?,
        pointUnit: String?
    ) {
        // For example, a total of 150 with a non-null unit gives the point title, while 0, a
        // negative total or a null value gives the plain title.
        if (totalReward == null || totalReward <= 0 || pointUnit == null) {
            applyDefaultTitle(toolbarHolder)
        } else {
            applyPointTitle(toolbarHolder, totalReward, pointUnit)
        }
    }

    private fun applyDefaultTitle(toolbarHolder: DefaultFeedToolbarHolderNew) {
        with (toolbarHolder.getToolbar()) {
            setTitle(toolbarHolder.buildTitleTextWithoutPointInfo(context))
        }
    }

    /**
     * The text comes from the holder's open builder, so subclasses control the wording.
     */
    private fun applyPointTitle(toolbarHolder: DefaultFeedToolbarHolderNew, totalReward: Int, pointUnit: String) {
        with (toolbarHolder.getToolbar()) {
            setTitle(toolbarHolder.buildTitleTextWithPointInfo(context, totalReward, pointUnit))
        }
    }
}
