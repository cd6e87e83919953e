/*
 * Parses a settings response body into one nullable JSONObject per section, which other code reads
 * once makeBody has run. Every property starts null and only makeBody fills it, mostly from
 * top-level keys of the body. Four properties come from nested objects instead: the ticket and
 * advertise sections are read first, and their children are taken from them.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.app

import com.zenrovel.sdk.cashbutton.core.extension.toJSONObjectValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

class ResSettings : EnvelopeSuccess() {

    var appInfo: JSONObject? = null
        private set

    var buttonRefresh: JSONObject? = null
        private set

    var slideAD: JSONObject? = null
        private set

    var popAD: JSONObject? = null
        private set

    var invite: JSONObject? = null
        private set

    var cashWithdraw: JSONObject? = null
        private set

    var ticket: JSONObject? = null
        private set

    /**
     * Filled from the "cash" child of ticket, so it stays null whenever ticket is null;
     * cashRvTicket below follows the same rule with "cashVideo".
     */
    var cashTicket: JSONObject? = null
        private set

    var cashRvTicket: JSONObject? = null
        private set

    var mission: JSONObject? = null
        private set

    var cashBox: JSONObject? = null
        private set

    var poppopBox: JSONObject? = null
        private set

    var attendanceBox: JSONObject? = null
        private set

    var notificationBar: JSONObject? = null
        private set

    /**
     * Taken from the "network" child of the top-level "advertise" object, not from a key of its
     * own; adPlacement does the same with "placement".
     */
    var adNetwork: JSONObject? = null
        private set

    var adPlacement: JSONObject? = null
        private set

    /**
     * Unlike most sections, this one and the next four have public setters, so code outside this
     * class can replace them after makeBody.
     */
    var offerwall: JSONObject? = null

    var bubbleTip: JSONObject? = null

    var news: JSONObject? = null

    var tutorial: JSONObject? = null

    var snooze: JSONObject? = null

    var rewardBanner: JSONObject? = null
        private set

    override fun makeBody(responseValue: String) {
        // org.json throws JSONException here if responseValue is not a JSON object, before any
        // assignment, so every property keeps the value it had.
        val json = JSONObject(responseValue)

        this.appInfo = json.toJSONObjectValue("appInfo")
        this.buttonRefresh = json.toJSONObjectValue("buttonRefresh")
        this.slideAD = json.toJSONObjectValue("slideAD")
        this.popAD = json.toJSONObjectValue("popAD")
        this.invite = json.toJSONObjectValue("invite")
        this.cashWithdraw = json.toJSONObjectValue("cashWithdraw")
        this.ticket = json.toJSONObjectValue("ticket")
        // Must come after the ticket assignment, because it reads this.ticket rather than json;
        // the ?. call skips the lookup when ticket is null.
        this.cashTicket = this.ticket?.toJSONObjectValue("cash")
        this.cashRvTicket = this.ticket?.toJSONObjectValue("cashVideo")
        val adNetworkInfo = json.toJSONObjectValue("advertise")
        this.adNetwork = adNetworkInfo?.toJSONObjectValue("network")
        // Reads the same "advertise" key as adNetworkInfo, so adNetwork and adPlacement are
        // children of one section.
        val adPlacementInfo = json.toJSONObjectValue("advertise")
        this.adPlacement = adPlacementInfo?.toJSONObjectValue("placement")
        this.mission = json.toJSONObjectValue("mission")
        this.cashBox = json.toJSONObjectValue("cashBox")
        this.poppopBox = json.toJSONObjectValue("poppopBox")
        this.attendanceBox = json.toJSONObjectValue("attendanceBox")
        this.notificationBar = json.toJSONObjectValue("notificationBar")
        this.offerwall = json.toJSONObjectValue("offerwall")
        this.bubbleTip = json.toJSONObjectValue("bubbleTip")
        this.news = json.toJSONObjectValue("news")
        this.tutorial = json.toJSONObjectValue("tutorial")
        this.snooze = json.toJSONObjectValue("snooze")
        this.rewardBanner = json.toJSONObjectValue("rewardBanner")
    }

}
