/*
 * Builds the support requests for notices, contact-reward inquiries and notification popups, and
 * hands each one, with its response class and callback, to Envelope.enqueue. The notice and popup
 * reads use BASIC authorization and send no userID. The contact-reward calls use BEARER, and those
 * that identify the user read userID from AppConstants.Account. Versions differ per call: the
 * inquiry submission and the popups use 1.1.0, and the rest use 1.0.0.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.request.support.ReqContactReward
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResContactRewardInfo
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResContactRewardList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResNotice
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResNoticeList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResPopup
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

internal object ApiSupport {

    /**
     * 고객센터(Support) - 공지사항 목록 조회
     */
    fun getNotices(offset: Int = 0, limit: Int = 50, response: IEnvelopeCallback<in ResNoticeList>) {
        // offset defaults to 0 and limit to 50, and both are sent as given. Because they come
        // before response, a caller that keeps the defaults must name response; for example,
        // getNotices(response = cb) asks for offset 0 and limit 50.
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/support/notices",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "offset" to offset,
                "limit" to limit
            )
        ).enqueue(ResNoticeList::class.java, response)
    }

    /**
     * 고객센터(Support) - 공지사항 상세 조회
     */
    fun getNotice(noticeID: String, response: IEnvelopeCallback<in ResNotice>) {
        // Sends only noticeID, with no appID, under BASIC authorization.
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/support/notice",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                "noticeID" to noticeID
            )
        ).enqueue(ResNotice::class.java, response)
    }

    /**
     * 고객센터(Support) - 1:1 문의하기 요청
     */
    fun postContactReward(reqEntity: ReqContactReward, response: IEnvelopeCallback<in ResVoid>) {
        // Unlike the other calls, the parameter map is not built here but taken whole from
        // reqEntity.getBodyArgs(), so what is sent depends entirely on ReqContactReward. The
        // callback is typed to ResVoid.
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/support/contact/reward",
            version = "1.1.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            reqEntity.getBodyArgs()
        ).enqueue(ResVoid::class.java, response)
    }

    /**
     * 고객센터(Support) - 1:1 문의하기 요청 리스트 조회
     */
    fun getContactRewards(response: IEnvelopeCallback<in ResContactRewardList>) {
        // Sends appID and userID, both read when the call runs, under BEARER authorization.
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/support/contact/rewards",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "userID" to AppConstants.Account.userID
            )
        ).enqueue(ResContactRewardList::class.java, response)
    }

    /**
     * 고객센터(Support) - 1:1 문의하기 요청 상세 정보 조회
     */
    fun getContactRewardInfo(advertiseID: String, response: IEnvelopeCallback<in ResContactRewardInfo>) {
        // Looks up a single inquiry by advertiseID alone, and no appID or userID goes with it.
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/support/contact/reward/info",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "advertiseID" to advertiseID
            )
        ).enqueue(ResContactRewardInfo::class.java, response)
    }

    /**
     * 알림 팝업
     */
    fun getPopups(response: IEnvelopeCallback<in ResPopup>) {
        // Sends only appID with BASIC authorization at version 1.1.0.
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/support/popups",
            version = "1.1.0",
            authorizationType = Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf(
                "appID" to ZenrovelSDK.appID
            )
        ).enqueue(ResPopup::class.java, response)
    }
}
