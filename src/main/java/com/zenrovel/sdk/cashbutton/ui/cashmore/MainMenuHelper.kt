/*
 * Maps a dashboard or menu item's type name to the screen that opens for it. landingTab is the
 * single entry point and keeps no state: it logs, turns an empty item code into no item id, and
 * matches typeName against each DashboardItemType's typeName. A type name that matches no branch
 * opens nothing.
 */
package com.zenrovel.sdk.cashbutton.ui.cashmore

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.UseCashParcel
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.banking.BankingMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.exchange.ExchangeMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.invite.InviteFriendMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.pick.PickMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.purchase.PurchaseMainActivity

/**
 * Lands a menu or dashboard item on its screen: pick and purchase open their lists at the item,
 * banking, exchange and invite their screens, the others their tab of the main screen.
 */
internal object MainMenuHelper {

    /** typeName is the item's type (DashboardItemType.typeName), itemCode the item it names. */
    fun landingTab(activity: Activity, typeName: String, itemCode: String) {
        // The log is the only trace left by a type that matches no branch.
        LogTracer.i { "MainMenuHelper -> landingTab -> $typeName, $itemCode" }
        // An empty code becomes null, so pick and purchase open their lists with no preset item; a
        // non-empty code passes through unchanged.
        val itemID = itemCode.ifEmpty { null }
        // Matching on strings: any typeName outside these branches falls through and nothing
        // starts.
        when (typeName) {
            DashboardItemType.PICK.typeName -> PickMainActivity.start(activity, UseCashParcel(landingItemID = itemID))
            DashboardItemType.PURCHASE.typeName -> PurchaseMainActivity.start(activity, UseCashParcel(landingItemID = itemID))
            // Banking and exchange get an empty parcel, and the item code is ignored.
            DashboardItemType.BANKING.typeName -> BankingMainActivity.start(activity, UseCashParcel())
            DashboardItemType.EXCHANGE.typeName -> ExchangeMainActivity.start(activity, UseCashParcel())
            DashboardItemType.DEFAULT_FRIEND_INVITE.typeName -> InviteFriendMainActivity.start(activity)
            // Offerwall and news get the raw itemCode, which may be empty, not the null-mapped
            // itemID.
            DashboardItemType.OFFERWALL.typeName -> AvtDashBoardMainActivity.start(activity, MainParcel.createWithOfferwall(itemCode))
            DashboardItemType.NEWS.typeName -> AvtDashBoardMainActivity.start(activity, MainParcel.createWithNews(itemCode))
            // Cash, inventory and more each open a fixed bottom tab of the main screen, and the
            // item code is ignored.
            DashboardItemType.DEFAULT_CASH.typeName -> AvtDashBoardMainActivity.start(activity, MainParcel.createWithTab(BottomTabMenuType.USE))
            DashboardItemType.DEFAULT_INVENTORY.typeName -> AvtDashBoardMainActivity.start(activity, MainParcel.createWithTab(BottomTabMenuType.INVENTORY))
            DashboardItemType.MENU_MORE.typeName -> AvtDashBoardMainActivity.start(activity, MainParcel.createWithTab(BottomTabMenuType.MORE))
        }
    }
}
