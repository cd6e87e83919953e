/*
 * Builds and sends the SDK's advertising requests: offerwall listing and tracking, postback
 * rewards, the direct banner reward, the reward-CPC flow, external ads, offerwall tabs and the
 * advertiseBox flow. Each method constructs one Envelope from an HTTP method, a path, a
 * per-endpoint version string and an authorization type, then calls enqueue with the response
 * class and the caller's callback. Nothing is returned, so results reach the caller only through
 * that callback. Every Envelope here sets bodyMap to null and carries all of its arguments in
 * queryMap. Most of the literal maps add ZenrovelSDK.appID and AppConstants.Account.userID, which
 * are read when the method runs.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.RewardType
import com.zenrovel.sdk.cashbutton.core.entity.network.request.advertising.ReqOfferWallClick
import com.zenrovel.sdk.cashbutton.core.entity.network.request.advertising.ReqOfferWallConversion
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResAdvertisingReward
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResCheckDirectBanner
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResExternal
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallAvailableReward
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallClick
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallImpression
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResRandomReward
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResRandomRewardParticipate
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResRewardCpc
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResRewardCpcClick
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

/**
 * /advertising
 */
internal object ApiAdvertising {
    /**
     * This call uses version 1.2.0, while the neighbouring offerwall endpoints use 1.0.0, so a
     * copied block must keep its own version string.
     */
    fun getOfferwalls(response: IEnvelopeCallback<ResOfferWallList>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/advertising/offerwalls",
            version = "1.2.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "userID" to AppConstants.Account.userID
            )
        ).enqueue(ResOfferWallList::class.java, response)
    }

    /**
     * It sends the same appID/userID parameters as getOfferwalls; only the path, the version and
     * the response class differ.
     */
    fun getOfferwallsAvailableReward(response: IEnvelopeCallback<ResOfferWallAvailableReward>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/advertising/offerwalls/available",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "userID" to AppConstants.Account.userID
            )
        ).enqueue(ResOfferWallAvailableReward::class.java, response)
    }

    /**
     * The impression call and postOfferwallClose build identical maps of appID, userID and the
     * given advertiseID, and differ only in path and response class. advertiseID goes into the map
     * unchecked, whether it is empty or not.
     */
    fun postOfferwallImpression(advertiseID: String, response: IEnvelopeCallback<ResOfferWallImpression>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/advertising/offerwall/impression",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "userID" to AppConstants.Account.userID,
                "advertiseID" to advertiseID
            )
        ).enqueue(ResOfferWallImpression::class.java, response)
    }

    /**
     * The parameters come entirely from reqEntity.getBodyArgs(). Despite that name, the map is
     * used as queryMap and bodyMap stays null, so appID and userID are present only if the request
     * entity puts them there.
     */
    fun postOfferwallClick(
        reqEntity: ReqOfferWallClick,
        response: IEnvelopeCallback<ResOfferWallClick>
    ) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/advertising/offerwall/click",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = reqEntity.getBodyArgs()
        ).enqueue(ResOfferWallClick::class.java, response)
    }

    /**
     * It is built like postOfferwallClick from reqEntity.getBodyArgs(), but the reply is parsed as
     * ResVoid.
     */
    fun postOfferwallConversion(
        reqEntity: ReqOfferWallConversion,
        response: IEnvelopeCallback<ResVoid>
    ) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/advertising/offerwall/conversion",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = reqEntity.getBodyArgs()
        ).enqueue(ResVoid::class.java, response)
    }

    /**
     * It sends the same parameter set as postOfferwallImpression, and the callback is typed
     * ResVoid.
     */
    fun postOfferwallClose(advertiseID: String, response: IEnvelopeCallback<ResVoid>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/advertising/offerwall/close",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "userID" to AppConstants.Account.userID,
                "advertiseID" to advertiseID
            )
        ).enqueue(ResVoid::class.java, response)
    }

    /**
     * It asks for postback rewards of one RewardType, sending rewardType.value as "type" along
     * with offset and limit as Int values. The defaults request offset 0 and limit 50, so the
     * following page would be offset = 50, limit = 50. Neither number is range-checked here.
     * Because response follows the defaulted offset and limit, a caller that keeps the defaults
     * cannot pass it positionally.
     */
    fun getPostbackReward(
        rewardType: RewardType,
        offset: Int = 0,
        limit: Int = 50,
        response: IEnvelopeCallback<ResAdvertisingReward>
    ) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/advertising/postback/rewards",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "userID" to AppConstants.Account.userID,
                "type" to rewardType.value,
                "offset" to offset,
                "limit" to limit
            )
        ).enqueue(ResAdvertisingReward::class.java, response)
    }

    /**
     * The GET and POST on this path send the same appID/userID parameters; the HTTP method and the
     * response class (ResCheckDirectBanner versus ResVoid) are the only differences.
     */
    fun getBannerDirectReward(response: IEnvelopeCallback<ResCheckDirectBanner>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/advertising/banner/direct/reward",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "userID" to AppConstants.Account.userID
            )
        ).enqueue(ResCheckDirectBanner::class.java, response)
    }

    fun postBannerDirectReward(response: IEnvelopeCallback<ResVoid>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/advertising/banner/direct/reward",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "userID" to AppConstants.Account.userID
            )
        ).enqueue(ResVoid::class.java, response)
    }

    fun getRewardCPC(
        deviceADID: String,
        response: IEnvelopeCallback<ResRewardCpc>
    ) {
        // The map is typed HashMap<String, Any> so that a key can be added after it is created.
        // deviceADID is included only when it is non-empty. For example, "" yields just appID and
        // userID, while postRewardCPC always sends the key.
        val map = hashMapOf<String, Any>("appID" to ZenrovelSDK.appID, "userID" to AppConstants.Account.userID)
        if (deviceADID.isNotEmpty())
            map["deviceADID"] = deviceADID

        // GET, POST and PUT of rewardCPC share this one path and version 1.2.0, and the HTTP
        // method alone picks the operation.
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/advertising/rewardCPC",
            version = "1.2.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = map
        ).enqueue(ResRewardCpc::class.java, response)
    }

    /**
     * It sends cpcID and deviceADID unconditionally, so an empty deviceADID is put in the map as
     * "" rather than left out as in getRewardCPC.
     */
    fun postRewardCPC(
        cpcID: String,
        deviceADID: String,
        response: IEnvelopeCallback<ResRewardCpcClick>
    ) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/advertising/rewardCPC",
            version = "1.2.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "userID" to AppConstants.Account.userID,
                "cpcID" to cpcID,
                "deviceADID" to deviceADID
            )
        ).enqueue(ResRewardCpcClick::class.java, response)
    }

    /**
     * It sends only clickID, with no appID or userID added.
     */
    fun putRewardCPC(clickID: String, response: IEnvelopeCallback<ResVoid>) {
        Envelope(
            method = Envelope.MethodType.PUT,
            url = "/advertising/rewardCPC",
            version = "1.2.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = hashMapOf(
                "clickID" to clickID
            )
        ).enqueue(ResVoid::class.java, response)
    }

    /**
     * It takes only appID, so the request does not read AppConstants.Account.userID; its version
     * is 1.1.0.
     */
    fun getExternal(response: IEnvelopeCallback<ResExternal>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/advertising/external",
            version = "1.1.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = hashMapOf(
                "appID" to ZenrovelSDK.appID
            )
        ).enqueue(ResExternal::class.java, response)
    }

    /**
     * This is the only call in this object that uses BASIC instead of BEARER authorization, and
     * its reply is parsed as ResVoid.
     */
    fun getOfferwallTabs(response: IEnvelopeCallback<ResVoid>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/advertising/offerwall/tabs",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BASIC,
            bodyMap = null,
            queryMap = hashMapOf(
                "appID" to ZenrovelSDK.appID
            )
        ).enqueue(ResVoid::class.java, response)
    }

    /**
     * The advertiseBox calls send neither appID nor userID. GET takes only deviceADID, POST adds
     * advertiseID, and PUT takes only clickID, all on the same path and version 1.0.0. Here
     * deviceADID is sent even when empty, unlike in getRewardCPC.
     */
    fun getRandomReward(
        deviceADID: String,
        response: IEnvelopeCallback<ResRandomReward>
    ) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/advertising/advertiseBox",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = hashMapOf("deviceADID" to deviceADID)
        ).enqueue(ResRandomReward::class.java, response)
    }

    fun postRandomRewardParticipate(
        deviceADID: String,
        advertiseID: String,
        response: IEnvelopeCallback<ResRandomRewardParticipate>
    ) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/advertising/advertiseBox",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = hashMapOf("deviceADID" to deviceADID, "advertiseID" to advertiseID)
        ).enqueue(ResRandomRewardParticipate::class.java, response)
    }

    /**
     * It mirrors putRewardCPC on the advertiseBox path: only clickID is sent and the reply is
     * parsed as ResVoid.
     */
    fun putRandomReward(clickID: String, response: IEnvelopeCallback<ResVoid>) {
        Envelope(
            method = Envelope.MethodType.PUT,
            url = "/advertising/advertiseBox",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = hashMapOf(
                "clickID" to clickID
            )
        ).enqueue(ResVoid::class.java, response)
    }
}
