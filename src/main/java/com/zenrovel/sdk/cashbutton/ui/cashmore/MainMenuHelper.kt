package com.zenrovel.sdk.cashbutton.ui.cashmore

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity

/**
 * Lands a menu or dashboard item on its tab of the main screen (the cash-use items on the cash-use
 * tab).
 */
internal object MainMenuHelper {

    /** typeName is the item's type (DashboardItemType.typeName), itemCode the item it names. */
    fun landingTab(activity: Activity, typeName: String, itemCode: String) {
        LogTracer.i { "MainMenuHelper -> landingTab -> $typeName, $itemCode" }
        when (typeName) {
            DashboardItemType.PICK.typeName, DashboardItemType.PURCHASE.typeName, DashboardItemType.BANKING.typeName,
            DashboardItemType.EXCHANGE.typeName ->
                AvtDashBoardMainActivity.start(activity, MainParcel.createWithTab(BottomTabMenuType.USE))
            DashboardItemType.OFFERWALL.typeName -> AvtDashBoardMainActivity.start(activity, MainParcel.createWithOfferwall(itemCode))
            DashboardItemType.NEWS.typeName -> AvtDashBoardMainActivity.start(activity, MainParcel.createWithNews(itemCode))
            DashboardItemType.DEFAULT_CASH.typeName -> AvtDashBoardMainActivity.start(activity, MainParcel.createWithTab(BottomTabMenuType.USE))
            DashboardItemType.DEFAULT_INVENTORY.typeName -> AvtDashBoardMainActivity.start(activity, MainParcel.createWithTab(BottomTabMenuType.INVENTORY))
            DashboardItemType.MENU_MORE.typeName -> AvtDashBoardMainActivity.start(activity, MainParcel.createWithTab(BottomTabMenuType.MORE))
        }
    }
}
