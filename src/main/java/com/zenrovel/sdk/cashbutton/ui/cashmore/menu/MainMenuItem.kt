/*
 * Holds the main menu's item kinds, each paired with its string value.
 */
package com.zenrovel.sdk.cashbutton.ui.cashmore.menu

/**
 * An item of the CashMore main menu (here: the types /app/main names).
 */
internal class MainMenuItem {
    enum class MenuType(val value: String) {
        Roulette("roulette"), CashUse("cashUse")
    }
}
