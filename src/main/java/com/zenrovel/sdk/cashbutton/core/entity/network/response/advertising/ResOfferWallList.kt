package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item.OfferWallTabEntity
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * The offerwall: its tabs (each listing the sections it shows) and its ads.
 */
internal class ResOfferWallList : EnvelopeSuccess() {
    val tabs = mutableListOf<OfferWallTabEntity>()
    val offerwalls = mutableListOf<OfferWallItem>()

    data class OfferWallItem(
        val advertiseID: String, val title: String, val description: String, val imageUrl: String,
        val reward: Int, val section: String, val participated: Boolean
    )

    override fun makeBody(responseValue: String) {
        val json = JSONObject(responseValue)
        json.toJSONArrayValue("tabs").until { tab ->
            val sections = tab.toJSONArrayValue("sectionList").let { array -> (0 until array.length()).map { array.optString(it) } }
            tabs.add(OfferWallTabEntity(tab.toStringValue("tabID"), tab.toStringValue("tabName"), sortOrder = tab.toIntValue("sortOrder"), sectionList = sections))
        }
        tabs.sortBy { it.sortOrder }
        json.toJSONArrayValue("offerwalls").until {
            offerwalls.add(OfferWallItem(it.toStringValue("advertiseID"), it.toStringValue("title"), it.toStringValue("description"),
                it.toStringValue("imageUrl"), it.toIntValue("reward"), it.toStringValue("section"), it.toBooleanValue("participated")))
        }
    }
}
