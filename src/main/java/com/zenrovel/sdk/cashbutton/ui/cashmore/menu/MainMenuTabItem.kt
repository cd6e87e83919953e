/*
 * Lists the main menu's tab kinds by string value; from matches a string ignoring case, so
 * "CashUse" gives CASH_USE, and any unmatched string falls back to WEB.
 */
package com.zenrovel.sdk.cashbutton.ui.cashmore.menu

/**
 * A tab of the CashMore main menu (here: its types, as /app/main names them).
 */
internal class MainMenuTabItem {
    enum class TabType(val value: String) {
        ACCUMULATE("accumulate"), ROULETTE("roulette"), CASH_USE("cashUse"), WEB("web");

        companion object {
            fun from(value: String): TabType = values().firstOrNull { it.value.equals(value, true) } ?: WEB
        }
    }
}
