/*
 * Sends the two pop-pop box requests: a GET for the user's state and a POST to use the box. Both
 * are BEARER-authorized at version 1.0.0 and carry only appID and userID. Results go to the
 * caller's callback through Envelope.enqueue.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.entity.network.response.poppopbox.ResPopPopBoxUse
import com.zenrovel.sdk.cashbutton.core.entity.network.response.poppopbox.ResPopPopBoxUser
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

internal object ApiPopPopBox {

    /**
     * 팝팝박스 - 유저
     */
    fun getPopPopBoxUser(response: IEnvelopeCallback<in ResPopPopBoxUser>) {
        // userID is read from PrefRepository.Account rather than AppConstants.Account, which the
        // other request builders use.
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/poppopbox/user",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "userID" to PrefRepository.Account.userID
            )
        ).enqueue(ResPopPopBoxUser::class.java, response)
    }

    /**
     * 팝팝박스 - 사용
     */
    fun postPopPopBoxUse(response: IEnvelopeCallback<in ResPopPopBoxUse>) {
        // Takes no item or count argument, so the request names only the app and the user.
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/poppopbox/use",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "userID" to PrefRepository.Account.userID
            )
        ).enqueue(ResPopPopBoxUse::class.java, response)
    }

}
