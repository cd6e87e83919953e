/*
 * Issues the news requests through Envelope with BEARER authorization and version 1.0.0, passing
 * the response class and the caller's callback to enqueue. The list call sends only a page number.
 * The single-item and reward calls both send newsID, appID and userID, and the last two are read
 * when the method runs.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.news.ResNews
import com.zenrovel.sdk.cashbutton.core.entity.network.response.news.ResNewsList
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiNews {

    /**
     * page defaults to 1 but comes before response, so a caller that leaves page out must pass
     * response by name. The value is sent as given, with no check for zero or negative numbers.
     */
    fun getNewsList(page: Int = 1, response: IEnvelopeCallback<in ResNewsList>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/news/contents",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "page" to page
            )
        ).enqueue(ResNewsList::class.java, response)
    }

    fun getNews(newsID: String, response: IEnvelopeCallback<in ResNews>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/news/content",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "newsID" to newsID,
                "appID" to ZenrovelSDK.appID,
                "userID" to AppConstants.Account.userID
            )
        ).enqueue(ResNews::class.java, response)
    }

    /**
     * Takes the same parameters as getNews but sends them as a POST to the reward path.
     */
    fun postNewsReward(newsID: String, response: IEnvelopeCallback<in ResNews>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/news/reward",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "newsID" to newsID,
                "appID" to ZenrovelSDK.appID,
                "userID" to AppConstants.Account.userID
            )
        ).enqueue(ResNews::class.java, response)
    }
}
