package com.zenrovel.sdk.cashbutton.core.entity.network.response.app

import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.item.DashboardItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.json.JSONObject

/**
 * The dashboard's items, in the server's order.
 */
internal class ResDashboard : EnvelopeSuccess() {
    val dashboardItems = mutableListOf<DashboardItemEntity>()

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).toJSONArrayValue("dashboardItems").until {
            dashboardItems.add(
                DashboardItemEntity(
                    type = it.toStringValue("type"),
                    id = it.toStringValue("id"),
                    name = it.toStringValue("name"),
                    imageUrl = it.toStringValue("imageUrl"),
                    cash = it.toIntValue("cash"),
                    random = it.toBooleanValue("random"),
                    itemType = DashboardItemType.from(it.toStringValue("type"))
                )
            )
        }
    }
}
