/*
 * Restyles a pop feed toolbar. It sets the title with or without the reward, makes the title bold,
 * sets a back-arrow icon with an emphasis tint whose click goes to the listener, and tints the
 * right menu icon. Holders that are not DefaultPopToolbarHolderNew are left untouched. The holder
 * builds the title text, and the designer only decides which variant to use and applies the
 * styling.
 */
package com.zenvitec.buzzad.benefit.pop.toolbar

import androidx.core.content.ContextCompat
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.FeedToolbarHolder

class PopToolbarNewUiDesigner(private val newUiEventListener: NewUiEventListener) {

    companion object

    private fun applyTitleWithStyle(toolbarHolder: DefaultPopToolbarHolderNew, totalReward: Int?, pointUnit: String?) {
        applyTitle(toolbarHolder, totalReward, pointUnit)
        // The appearance is applied after the text is set, on the same toolbar.
        toolbarHolder.getToolbar().setTitleTextAppearance(R.style.bzv_h5_bold)
    }

    private fun applyTitle(toolbarHolder: DefaultPopToolbarHolderNew, totalReward: Int?, pointUnit: String?) {
        // For totalReward 500 with pointUnit "P", the title includes the points. For a null or
        // zero reward, or a null pointUnit, the let chain yields null and the elvis falls back to
        // the plain title.
        totalReward
            ?.takeIf { it > 0 }
            ?.let { reward ->
                pointUnit?.let {
                    setTitleWithPoints(toolbarHolder, reward, it)
                }
            } ?: setTitleWithoutPoints(toolbarHolder)
    }

    fun applyNewDesign(toolbarHolder: FeedToolbarHolder, totalReward: Int?, pointUnit: String?) {
        if (toolbarHolder is DefaultPopToolbarHolderNew) {
            applyTitleWithStyle(toolbarHolder, totalReward, pointUnit)
            applyToolbarStyle(toolbarHolder)
        }
    }

    private fun applyToolbarStyle(toolbarHolder: DefaultPopToolbarHolderNew) {
        toolbarHolder.getToolbar().let { toolbar ->
            toolbar.setIconResource(R.drawable.bzv_feed_ic_arrow_left_new)
            toolbar.setIconTint(ContextCompat.getColor(toolbar.context, R.color.bz_text_emphasis))
            // A back click is forwarded to the listener; the designer does not navigate on its
            // own.
            toolbar.setIconOnClickListener { newUiEventListener.onBackButtonPressed() }
            toolbar.setRightMenuIconTint(ContextCompat.getColor(toolbar.context, R.color.bz_text_emphasis))
        }
    }

    private fun setTitleWithoutPoints(toolbarHolder: DefaultPopToolbarHolderNew) {
        val context = toolbarHolder.getToolbar().context
        toolbarHolder.getToolbar().setTitle(
            toolbarHolder.buildTitleTextWithoutPointInfo(
                context
            )
        )
    }

    private fun setTitleWithPoints(toolbarHolder: DefaultPopToolbarHolderNew, totalReward: Int, pointUnit: String) {
        val context = toolbarHolder.getToolbar().context
        toolbarHolder.getToolbar().setTitle(
            toolbarHolder.buildTitleTextWithPointInfo(
                context,
                totalReward,
                pointUnit
            )
        )
    }

    /**
     * Supplied by the screen that owns the toolbar, to handle the back arrow that
     * applyToolbarStyle installs.
     */
    interface NewUiEventListener {
        fun onBackButtonPressed()
    }
}
