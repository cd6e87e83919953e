/*
 * Turns the pop on if it is off and logs an ENABLE event for it. It then preloads the feed and
 * shows the pop once the preload ends.
 */
package com.zenvitec.buzzad.benefit.pop.application

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker
import com.zenvitec.buzzad.benefit.pop.optin.BuzzAdPopOptInManager
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler
import javax.inject.Inject

class PreloadAndShowPopUseCase @Inject constructor(
    private val feedHandler: FeedHandler,
    private val showPopUseCase: ShowPopUseCase,
    private val popEventTracker: PopEventTracker,
    private val popOptInManager: BuzzAdPopOptInManager
) {

    fun execute() {
        if(!popOptInManager.isPopEnabled()) {
            popOptInManager.enablePop()
            popEventTracker.trackEvent(PopEventTracker.EventType.ENABLE, PopEventTracker.EventName.POP)
        }

        feedHandler.preload(object : FeedHandler.FeedPreloadListener {
            override fun onPreloaded() { showPopUseCase.showPop() }
            // A failed preload still shows the pop, so the pop appears whichever way the preload
            // ends.
            override fun onError(error: AdError) { showPopUseCase.showPop() }
        })
    }
}
