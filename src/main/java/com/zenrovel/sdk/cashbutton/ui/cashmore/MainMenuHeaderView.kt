/*
 * Shows the head of CashMore's main menu. The init block sets the app bar icon from CashMoreConfig
 * and fills in name and cash. update rereads the nickname and cash balance from their stores, and
 * MainMenuFragment calls it on resume. setTabs rebuilds the tab row from the server's list.
 * tabName turns a server type string into the label shared by tabs and menu cards.
 */
package com.zenrovel.sdk.cashbutton.ui.cashmore

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.CashMoreConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResMain
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtCmMainMenuHeaderBinding
import com.zenrovel.sdk.cashbutton.ui.cashmore.menu.MainMenuTabItem

/**
 * The head of CashMore's main menu: the app bar icon, the user's name and cash, and the menu's
 * tabs (/app/main's menu), each handed to the tab callback.
 */
internal class MainMenuHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFrameLayout<AvtCmMainMenuHeaderBinding>(context, attrs) {

    init {
        binding.avtCmMfIvTitle.setImageResource(CashMoreConfig.appBarIconResID)
        // Filled at construction, so name and cash show before the fragment's first onResume.
        update()
    }

    fun update() {
        binding.avtCmMfTvName.text = PrefRepository.Account.nickname
        binding.avtCmMfTvCash.text = AppDataStore.Cash.balance.toLocale
    }

    fun setTabs(tabs: List<ResMain.MainMenuItemEntity>, onTab: (ResMain.MainMenuItemEntity) -> Unit) {
        // Cleared first, so another setTabs call replaces the tabs rather than appending.
        binding.avtCmMfLyTabItems.removeAllViews()
        // Tabs with use false are skipped; the rest keep the server's order.
        tabs.filter { it.use }.forEach { tab ->
            binding.avtCmMfLyTabItems.addView(TextView(context).apply {
                // Padding is in pixels; the callback receives the whole entity, and
                // MainMenuFragment uses its type.
                text = tabName(tab.type)
                setPadding(24, 12, 24, 12)
                setOnClickListener { onTab(tab) }
            })
        }
    }

    /** The name a menu type shows under, on its tab and its card. */
    fun tabName(type: String): String = when (MainMenuTabItem.TabType.from(type)) {
        // The when covers every TabType without an else. Fixed types get string resources, while
        // WEB shows the raw type string as its name.
        MainMenuTabItem.TabType.ACCUMULATE -> context.getString(R.string.avt_cm_tab_accumulate)
        MainMenuTabItem.TabType.ROULETTE -> context.getString(R.string.avt_cm_tab_roulette)
        MainMenuTabItem.TabType.CASH_USE -> context.getString(R.string.avt_cm_tab_cash_use)
        MainMenuTabItem.TabType.WEB -> type
    }
}
