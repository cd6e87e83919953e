/*
 * Wraps each /user endpoint in one Envelope and enqueues it with the response class Envelope
 * parses into, handing the result to the caller's callback. Login and recovery use BASIC
 * authorization; the rest use BEARER. Calls with a request entity send its arguments as queryMap
 * with a null bodyMap, even for POST.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUser
import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUserLink
import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUserLinkRecovery
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResTokenVerify
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLink
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLogin
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserMe
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserRecovery
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

/**
 * /user: sign-in with the app's credentials (BASIC), then the signed-in user's calls (BEARER).
 */
internal object ApiUser {

    /**
     * Nothing is stored here; whatever follows sign-in happens in the caller's callback.
     */
    fun postLogin(reqEntity: ReqUser, response: IEnvelopeCallback<ResUserLogin>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/user/login",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BASIC,
            bodyMap = null,
            queryMap = reqEntity.getBodyArgs()
        ).enqueue(ResUserLogin::class.java, response)
    }

    /**
     * Takes no arguments; the signed-in user's details come back as ResUserMe.
     */
    fun getMe(response: IEnvelopeCallback<ResUserMe>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/user/me",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER
        ).enqueue(ResUserMe::class.java, response)
    }

    /**
     * Links the signed-in account using ReqUserLink's arguments and parses the answer as
     * ResUserLink.
     */
    fun postLink(reqEntity: ReqUserLink, response: IEnvelopeCallback<ResUserLink>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/user/link",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            bodyMap = null,
            queryMap = reqEntity.getBodyArgs()
        ).enqueue(ResUserLink::class.java, response)
    }

    /**
     * Uses BASIC rather than BEARER, the same as postLogin.
     */
    fun postRecovery(reqEntity: ReqUserLinkRecovery, response: IEnvelopeCallback<ResUserRecovery>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/user/recovery",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BASIC,
            bodyMap = null,
            queryMap = reqEntity.getBodyArgs()
        ).enqueue(ResUserRecovery::class.java, response)
    }

    /**
     * Like getMe, a GET with no arguments beyond its BEARER authorization; the answer is parsed as
     * ResTokenVerify.
     */
    fun getTokenVerify(response: IEnvelopeCallback<ResTokenVerify>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/user/token/verify",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER
        ).enqueue(ResTokenVerify::class.java, response)
    }
}
