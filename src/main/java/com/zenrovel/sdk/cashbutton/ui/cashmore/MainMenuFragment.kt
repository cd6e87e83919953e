/*
 * Loads CashMore's main data once the view binding exists. It fills the header's tabs, rebuilds
 * the scroll container with one card per used menu, and shows the guide the first time. A failed
 * load shows the network error view instead. Taps on tabs and items pass a type and an item code
 * through landing to MainMenuHelper. onResume refreshes the header's name and cash.
 */
package com.zenrovel.sdk.cashbutton.ui.cashmore

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResMain
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiApp
import com.zenrovel.sdk.cashbutton.databinding.AvtCmMainMenuFragmentBinding
import com.zenrovel.sdk.cashbutton.databinding.AvtCmMainMenuItemBaseBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseFragment

/**
 * CashMore's main menu (/app/main): the header with the menu's tabs, then a card per shown menu
 * with its items; a tab or an item lands through MainMenuHelper. On its first load it shows the
 * CashMore guide with a page per shown menu. CashMore's main screen (CashButtonMainActivity) holds it.
 */
class MainMenuFragment : AppBaseFragment<AvtCmMainMenuFragmentBinding>() {

    companion object {
        const val NAME = "MainMenuFragment"
        fun createInstance() = MainMenuFragment()
    }

    override fun onCompleteViewBinding() {
        load()
    }

    private fun load() {
        ApiApp.getCashMoreMain(object : IEnvelopeCallback<ResMain> {
            override fun onSuccess(success: ResMain) {
                // The response can arrive after the view is gone, so both callbacks check
                // isAvailable before they touch binding.
                if (!isAvailable()) return
                binding.avtCmNetWorkError.visibility = View.GONE
                // Tabs land with an empty item code, which MainMenuHelper turns into no item id.
                binding.avtCmMfHeader.setTabs(success.tabItems) { landing(it.type, "") }
                // Existing cards are cleared before new ones are added, so a load never stacks a
                // second set.
                binding.avtCmmFScrollView.removeAllViews()
                // Menus with use false get no card, which matches the header's filter on tabs.
                success.menuItems.filter { it.use }.forEach { addMenu(it) }
                showGuide(success)
            }

            override fun onFailure(failure: EnvelopeFailure) {
                if (isAvailable()) binding.avtCmNetWorkError.visibility = View.VISIBLE
            }
        })
    }

    private fun addMenu(menu: ResMain.MainMenuItemEntity) {
        // With attachToParent true, each card is added to the scroll container in response order.
        val card = AvtCmMainMenuItemBaseBinding.inflate(LayoutInflater.from(requireContext()), binding.avtCmmFScrollView, true)
        // The card's title comes from the header's tabName, so a card and its tab share a name.
        card.avtCmWucTvSection.text = binding.avtCmMfHeader.tabName(menu.type)
        menu.listEntity.forEach { item ->
            card.avtCmWucLyListItemContainer.addView(TextView(requireContext()).apply {
                // Two spaces separate the title from the formatted amount; the padding is in
                // pixels.
                text = "${item.title}  ${item.amount.toLocale}"
                setPadding(0, 16, 0, 16)
                setOnClickListener { landing(item.itemType, item.itemID) }
            })
        }
    }

    private fun landing(typeName: String, itemCode: String) {
        activity?.let { MainMenuHelper.landingTab(it, typeName, itemCode) }
    }

    private fun showGuide(main: ResMain) {
        // The flag is set before the dialog is shown, so the guide appears only once, even if it
        // is closed at once.
        if (PrefRepository.CashMore.guideShown) return
        PrefRepository.CashMore.guideShown = true
        // The page order is fixed as accumulate, roulette, box, cash use, and box is always
        // included. For example, only useRoulette true gives [ROULETTE, BOX].
        val pages = listOfNotNull(
            CashMoreGuideDialog.CashMoreGuidePageType.ACCUMULATE.takeIf { main.useAccumulate },
            CashMoreGuideDialog.CashMoreGuidePageType.ROULETTE.takeIf { main.useRoulette },
            CashMoreGuideDialog.CashMoreGuidePageType.BOX,
            CashMoreGuideDialog.CashMoreGuidePageType.CASH_USE.takeIf { main.useCashUse },
        )
        CashMoreGuideDialog.show(requireActivity(), pages)
    }

    override fun onResume() {
        super.onResume()
        // Rereads name and cash on every resume, so a change made on another screen shows on
        // return.
        binding.avtCmMfHeader.update()
    }
}
