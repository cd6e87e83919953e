/*
 * Holds the on-screen state of one in-app POP: the container, the hover view added to it and the
 * controller that drives it. show() first hides any previous POP, then picks the container,
 * creates a full-size hover view inside it and starts a controller on that view. hide() releases
 * the controller and removes the view. The container must be set before the hover view is created,
 * because the view is added to it.
 */
package com.zenvitec.buzzad.benefit.pop.inapppop

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.zenvitec.buzzad.benefit.pop.BuzzAdPopTheme
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.popicon.PopHoverViewController
import com.zenvitec.buzzad.benefit.pop.preview.domain.model.PopParams
import com.zenvitec.buzzad.benefit.presentation.feed.container.FeedContainerType
import io.mattcarroll.hover.HoverView

internal class BuzzAdInAppPopUseCase(
    popConfig: PopConfig,
    popTheme: BuzzAdPopTheme,
) {
    private val popConfig: PopConfig = popConfig
    private val popTheme: BuzzAdPopTheme = popTheme

    private var container: ViewGroup? = null
    private var hoverView: HoverView? = null
    private var popHoverViewController: PopHoverViewController? = null

    private fun showPopInActivity(
        activity: Activity,
        popParams: PopParams
    ) {
        val applicationContext = activity.applicationContext

        val hoverView = createHoverView(activity)

        val popHoverViewController = PopHoverViewController(
            applicationContext,
            popConfig,
            popParams,
            popTheme,
            true,
            hoverView
        ).apply {
            // Every feed opened from this POP uses the full-screen container type.
            setFeedOpenInterceptor { feedOpenTask ->
                feedOpenTask(FeedContainerType.FullScreen)
            }
        }

        // Kept so that hide() can release it later.
        this@BuzzAdInAppPopUseCase.popHoverViewController = popHoverViewController

        popHoverViewController.showPop()
    }

    fun hide() {
        popHoverViewController?.release()
        removeHoverView()
    }

    fun show(activity: Activity, popParams: PopParams, container: ViewGroup? = null) {
        // Removing the previous view needs the old container, so it runs before the container is
        // replaced.
        hide()
        // With no container given, the root view of the activity's content view is used.
        this.container = container ?: activity.findViewById<View>(android.R.id.content).rootView as ViewGroup

        showPopInActivity(activity, popParams)
    }

    private fun createHoverView(activity: Activity): HoverView {
        val hoverView = HoverView.createForView(activity)
        // Adding the view first lets the container give it layout params, which are then set to
        // fill the container.
        container?.addView(hoverView)
        hoverView.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            hoverView.elevation = 1000f // Use a high value
        }

        this.hoverView = hoverView

        return hoverView
    }

    private fun removeHoverView() {
        // When no view is shown this does nothing, so calling hide() again only repeats the
        // release call.
        if (hoverView != null) {
            container?.removeView(hoverView)
            hoverView = null
        }
    }
}
