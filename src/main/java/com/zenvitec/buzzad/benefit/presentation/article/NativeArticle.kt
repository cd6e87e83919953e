/*
 * Tracks one article's impression and clicks. Each event asks CampaignEventDispatcher to send the
 * article's tracking URLs, and a click also opens the landing URL through the SDK's launcher with
 * no listener.
 */
package com.zenvitec.buzzad.benefit.presentation.article

import android.content.Context
import android.net.Uri
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher
import com.zenvitec.buzzad.benefit.core.models.Article
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo
import com.zenvitec.buzzad.benefit.presentation.NativeCampaign

/** One loaded article of a unit; [NativeArticleView] reports its impression and clicks. */
class NativeArticle(unitId: String, val article: Article) : NativeCampaign(unitId) {
    var isImpressed = false
        private set
    var isClicked = false
        private set

    fun onImpression() {
        // Impressions are reported once per object; later calls return early.
        if (isImpressed) return
        isImpressed = true
        CampaignEventDispatcher.dispatch(CampaignEventDispatcher().requestImpression(article.impressionUrls))
    }

    fun onClick(context: Context) {
        // Clicks are not deduplicated: every call sends the click URL again and relaunches.
        isClicked = true
        CampaignEventDispatcher.dispatch(CampaignEventDispatcher().requestClick(article.clickUrl))
        // Without a landing URL the click is still tracked, but nothing opens.
        article.landingUrl?.let {
            val launchInfo = LaunchInfo.Builder(Uri.parse(it)).unitId(unitId).article(article).build()
            BuzzAdBenefitBase.getInstance().launcher.launch(context, launchInfo, null)
        }
    }
}
