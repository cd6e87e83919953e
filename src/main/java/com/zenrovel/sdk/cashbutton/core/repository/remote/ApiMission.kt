/*
 * Builds the mission requests and hands each one, with the expected response class and the
 * caller's callback, to Envelope.enqueue. Nothing is returned or stored here. All four methods
 * send BEARER-authorized calls that carry appID, userID and a missionID, and the missionID is
 * always AppConstants.Setting.Mission.attendance. Every call decodes into ResMission. The ids are
 * read from ZenrovelSDK and AppConstants.Account at the moment a method runs, so the values set at
 * that time are the ones sent.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

/**
 * Keeps no state of its own. Each call builds a fresh Envelope, so the methods can be called in
 * any order and more than once.
 */
internal object ApiMission {

    /**
     * 안녕하세요 미션 - 미션완료 요청
     */
    fun postAction(response: IEnvelopeCallback<in ResMission>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/mission/action",
            version = "1.1.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "userID" to AppConstants.Account.userID,
                "missionID" to AppConstants.Setting.Mission.attendance
            )
        ).enqueue(ResMission::class.java, response)
    }

    /**
     * giveID is passed through unchanged alongside the attendance missionID, and nothing here
     * checks it.
     */
    fun postGive(giveID: String, response: IEnvelopeCallback<in ResMission>) {
        Envelope(
            method = Envelope.MethodType.POST,
            url = "/mission/reward/give",
            version = "1.1.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "userID" to AppConstants.Account.userID,
                "giveID" to giveID,
                "missionID" to AppConstants.Setting.Mission.attendance
            )
        ).enqueue(ResMission::class.java, response)
    }

    /**
     * 안녕하세요 미션 - 유저정보요청
     */
    fun getUser(response: IEnvelopeCallback<in ResMission>) {
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/mission/user",
            version = "1.1.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "userID" to AppConstants.Account.userID,
                "missionID" to AppConstants.Setting.Mission.attendance
            )
        ).enqueue(ResMission::class.java, response)
    }

    /**
     * 미션 알림정보 조회
     */
    fun getMissionUserPopup(response: IEnvelopeCallback<in ResMission>) {
        // Unlike the other three mission calls, this one asks for API version 1.0.0 rather than
        // 1.1.0.
        Envelope(
            method = Envelope.MethodType.GET,
            url = "/mission/user/popup",
            version = "1.0.0",
            authorizationType = Envelope.AuthorizationType.BEARER,
            null,
            hashMapOf(
                "appID" to ZenrovelSDK.appID,
                "userID" to AppConstants.Account.userID,
                "missionID" to AppConstants.Setting.Mission.attendance
            )
        ).enqueue(ResMission::class.java, response)
    }

}
