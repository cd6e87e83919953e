/*
 * Parses a main-screen response body into two lists of menu entries and three feature flags.
 * makeBody first reads the "menu" array into tabItems, then reads the "mainMenuItems" array into
 * menuItems. Each "mainMenuItems" entry gets its nested "items" list from getMainMenuItemList.
 * Both arrays can set the roulette and cash-use flags, but only "menu" can set accumulate. Any
 * parse error is printed and swallowed, so the object keeps whatever was added before the failure.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.app

import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.ui.cashmore.menu.MainMenuItem
import com.zenrovel.sdk.cashbutton.ui.cashmore.menu.MainMenuTabItem
import org.json.JSONArray
import org.json.JSONObject

internal class ResMain : EnvelopeSuccess() {
    /**
     * Sticky flag: once true it stays true, because the setter takes aValue only while the field
     * is still false. For example, setting true and then false leaves true.
     */
    var useAccumulate: Boolean = false
        set(aValue) {
            field = if (this.useAccumulate) true else aValue
        }
    /**
     * Same rule as useAccumulate, so a later entry cannot switch cash use back off.
     */
    var useCashUse: Boolean = false
        set(aValue) {
            field = if (this.useCashUse) true else aValue
        }
    /**
     * Same rule again, shared by the "menu" and "mainMenuItems" parsing paths.
     */
    var useRoulette: Boolean = false
        set(aValue) {
            field = if (this.useRoulette) true else aValue
        }
    /**
     * Filled in response order from "menu" and never cleared, so a second makeBody call appends to
     * the earlier results.
     */
    var tabItems = ArrayList<MainMenuItemEntity>()

    var menuItems = ArrayList<MainMenuItemEntity>()

    override fun makeBody(responseValue: String) {
        try {
            val jsonObject = JSONObject(responseValue)

            // A missing "menu" key throws straight to the catch, which skips "mainMenuItems"
            // entirely.
            val tempRes = jsonObject.getJSONArray("menu")
            tempRes.until {
                val menu = MainMenuItemEntity(
                    use = it.getBoolean("show"),
                    type = it.getString("itemType")
                )
                this.tabItems.add(menu)
                val type = MainMenuTabItem.TabType.from(menu.type)
                when (type) {
                    MainMenuTabItem.TabType.ACCUMULATE -> this.useAccumulate = menu.use
                    MainMenuTabItem.TabType.ROULETTE -> this.useRoulette = menu.use
                    MainMenuTabItem.TabType.CASH_USE -> this.useCashUse = menu.use
                    // WEB entries are kept in tabItems but change no flag.
                    MainMenuTabItem.TabType.WEB -> {

                    }
                }
            }

            val tempMainMenuItems = jsonObject.getJSONArray("mainMenuItems")
            tempMainMenuItems.until {
                // A missing "items" key throws and abandons this entry and every entry after it.
                val listItems = this.getMainMenuItemList(it.getJSONArray("items"))
                // Unlike the "menu" array, "show" is optional here and defaults to false. Because
                // the flags are sticky, that false cannot undo a true set earlier.
                val menu = MainMenuItemEntity(
                    use = if (it.has("show")) it.getBoolean("show") else false,
                    type = it.getString("itemType"),
                    listEntity = listItems

                )
                this.menuItems.add(menu)

                // Matches the raw itemType string against the MenuType values; any other type is
                // only stored.
                if(menu.type == MainMenuItem.MenuType.Roulette.value){
                    this.useRoulette = menu.use
                }else if(menu.type == MainMenuItem.MenuType.CashUse.value){
                    this.useCashUse = menu.use
                }

            }
        } catch (e: Exception) {
            // The failure is only printed, so the caller cannot tell a partial parse from a full
            // one.
            e.printStackTrace()
        }
    }

    internal data class MainMenuItemEntity(
        var use: Boolean = true,
        var type: String,
        var listEntity: ArrayList<MainMenuListItemEntity> = arrayListOf(),
    )

    /**
     * actionBgColor is never set by getMainMenuItemList, so it stays empty.
     */
    internal data class MainMenuListItemEntity(
        var itemID: String = "",
        var title: String = "",
        var description: String = "",
        var amount: Int = 0,
        var imageUrl: String = "",
        var itemType: String = "",
        var actionBgColor: String = "",
    )

    /**
     * Requires "amount", "title", "itemID" and "itemType". "imageUrl" and "description" fall back
     * to an empty string. A missing required key throws out to makeBody's catch.
     */
    private fun getMainMenuItemList(jsonArray: JSONArray): java.util.ArrayList<MainMenuListItemEntity>{
        return ArrayList<MainMenuListItemEntity>().apply {
            jsonArray.until {
                LogTracer.i { "ResMain -> ${it.toString(2)}" }
                val entity = MainMenuListItemEntity(
                    amount = it.getInt("amount"),
                    title = it.getString("title"),
                    itemID = it.getString("itemID"),
                    itemType = it.getString("itemType"),
                    imageUrl =  if (it.has("imageUrl")) it.getString("imageUrl") else "",
                    description = if (it.has("description")) it.getString("description") else ""
                )
                this@apply.add(entity)
            }
        }
    }
}
