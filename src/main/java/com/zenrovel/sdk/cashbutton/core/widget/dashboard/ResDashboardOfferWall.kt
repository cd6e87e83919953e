/*
 * Parses an offer wall JSON response into a list of item entities and can write that list back out
 * in the same shape. makeBody hands the raw response to parser, which stores it, reads the array
 * under KEY_OFFER_WALL and appends one entity for each element visited by until. toString later
 * rebuilds the JSON from the list, not from the stored response.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dashboard

import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import org.json.JSONArray
import org.json.JSONObject

internal class ResDashboardOfferWall : EnvelopeSuccess() {

    /**
     * Only parser fills this list and it never clears it, so a second parse appends to the items
     * already held.
     */
    var dashboardOfferWallItems = mutableListOf<DashboardOfferWallItemEntity>()

    override fun makeBody(responseValue: String) = this.parser(responseValue)

    fun parser(responseValue: String) {
        this.responseValue = responseValue
        // A JSON failure is logged and swallowed, so items added before the failing element stay
        // in the list. A response without the key leaves the list unchanged.
        try {
            val contentJSONObject = JSONObject(responseValue)
            if (contentJSONObject.has(KEY_OFFER_WALL)) {
                val offerWalls = contentJSONObject.getJSONArray(KEY_OFFER_WALL)
                offerWalls.until {
                    dashboardOfferWallItems.add(
                        DashboardOfferWallItemEntity(
                            itemID = it.toStringValue("itemID"),
                            title = it.toStringValue("title"),
                            amount = it.toIntValue("amount"),
                            imageUrl = it.toStringValue("imageUrl"),
                            actionName = it.toStringValue("actionName"),
                            actionBGColor = it.toStringValue("actionBGColor")
                        )
                    )
                }
            }
        } catch (e: Exception) {
            LogTracer.i { "ResDashboardOfferWall -> parsing Error : ${e.message}" }
        }
    }

    override fun toString(): String {
        val contentJSONObject = JSONObject()
        val itemJSONArray = JSONArray()
        dashboardOfferWallItems.forEach { item ->
            itemJSONArray.put(
                JSONObject().also {
                    it.put("itemID", item.itemID)
                    it.put("title", item.title)
                    it.put("amount", item.amount)
                    it.put("imageUrl", item.imageUrl)
                    it.put("actionName", item.actionName)
                    it.put("actionBGColor", item.actionBGColor)
                }
            )
        }
        // The array is written under the same key parser reads, so the output can be parsed again.
        // An empty list yields an empty array under that key.
        contentJSONObject.put(KEY_OFFER_WALL, itemJSONArray)
        return contentJSONObject.toString()
    }

    companion object {
        const val KEY_OFFER_WALL = "offerwalls"
    }
}
