/*
 * Maps landing code strings to screen targets, matching case-insensitively in both from and
 * equals, and an unknown code becomes NONE.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

enum class AppLandingType(val value: String) {
    NONE(""),
    OFFERWALL("CashButton.Offerwall.Tab"),
    NEWSPICK("CashButton.NewsPick.Tab"),
    ITEMPICK("CashButton.Pick.Tab"),
    INVENTORY("CashButton.Inventory.Tab"),
    NOTICE("CashButton.More.NoticeList"),
    FROM_NOTIFICATION("CashButton.Landing.From.Notification"),
    EXTERNAL_LINK("ExternalLink");

    val NAME = "LADING_CODE"

    fun equals(other: String): Boolean = this.value.equals(other, true)

    companion object {
        // For example, from("cashbutton.offerwall.tab") returns OFFERWALL because the match
        // ignores case.
        fun from(value: String): AppLandingType = AppLandingType.values().firstOrNull { it.value.equals(value, true) } ?: NONE
    }
}
