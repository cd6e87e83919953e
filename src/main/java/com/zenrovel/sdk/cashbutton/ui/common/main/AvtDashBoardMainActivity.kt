/*
 * Hosts one tab fragment at a time in the content area and keeps it in step with the bottom tab
 * menu. A launch or a new intent goes through landing, which takes the tab from the MainParcel and
 * falls back to the offerwall. A menu tap goes through the same selectTab. The activity also
 * passes activity results and SDK events to whatever fragments the manager holds, so the tabs
 * react to balance, profile, sign-up and new-mark changes without subscribing themselves.
 */
package com.zenrovel.sdk.cashbutton.ui.common.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.bottomtab.IBottomTabCallback
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyDashBoardMainActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.common.feed.FeedAdsTabFragment
import com.zenrovel.sdk.cashbutton.ui.common.inventory.InventoryMainFragment
import com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferwallMainFragment
import com.zenrovel.sdk.cashbutton.ui.common.use.UseCashMainFragment
import com.zenrovel.sdk.cashbutton.ui.cashmore.MainMenuFragment

/**
 * The SDK's main screen: the tab the dashboard or a menu item lands on (MainParcel) over the
 * bottom tab menu; the tab fragments get the SDK's events.
 */
class AvtDashBoardMainActivity : AppBaseActivity<AvtcbLyDashBoardMainActivityBinding>() {

    companion object {
        fun start(activity: Activity, mainParcel: MainParcel, close: Boolean = false) {
            val intent = Intent(activity, AvtDashBoardMainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(MainParcel.NAME, mainParcel)
            activity.start(intent, ActivityTransitionType.NONE.value, close)
        }
    }

    /**
     * Only selectTab sets this, and it stays NONE until the first landing.
     */
    var currentTab: BottomTabMenuType = BottomTabMenuType.NONE
        private set
    /**
     * Holds the last parcel read by landing, or an empty MainParcel when the intent carries none.
     */
    var mainParcel: MainParcel = MainParcel()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Menu taps take the same selectTab path as landing, so the menu highlight and the
        // fragment always change together.
        binding.avtCpDbmaBottomTabMenu.setCallback(this, object : IBottomTabCallback {
            override fun onSelected(selectTab: BottomTabMenuType) = selectTab(selectTab)
        })
        landing(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The stored intent is replaced so that later reads of the activity's intent see the new
        // extras rather than the launch ones.
        setIntent(intent)
        landing(intent)
    }

    private fun landing(intent: Intent) {
        mainParcel = extraParcel<MainParcel>(MainParcel.NAME) ?: MainParcel()
        // NONE means no tab was asked for. A parcel holding NONE, or no parcel at all, lands on
        // OFFERWALL.
        val tab = mainParcel.bottomTabMenuType.takeIf { it != BottomTabMenuType.NONE } ?: BottomTabMenuType.OFFERWALL
        selectTab(tab)
    }

    private fun selectTab(tab: BottomTabMenuType) {
        LogTracer.i { "$NAME -> selectTab -> $tab" }
        currentTab = tab
        // The menu highlight is set here too, because a landing call does not come from a menu
        // tap.
        binding.avtCpDbmaBottomTabMenu.currentTab = tab
        // A fresh fragment is built every time, even when the same tab is chosen again, so that
        // tab's screen reloads.
        val fragment: Fragment = when (tab) {
            BottomTabMenuType.OFFERWALL -> OfferwallMainFragment()
            // the news-pick tab: the tab menu lights it for both and selects the feed
            BottomTabMenuType.NEWS, BottomTabMenuType.FEED -> FeedAdsTabFragment()
            BottomTabMenuType.USE -> UseCashMainFragment.createInstance()
            BottomTabMenuType.INVENTORY -> InventoryMainFragment.createInstance()
            // more: the CashMore main menu
            else -> MainMenuFragment.createInstance()
        }
        // commitNow replaces the content synchronously. The new fragment is therefore in the
        // manager before this method returns, and sendEvent reaches it at once. The tab name
        // serves as the fragment's tag.
        supportFragmentManager.beginTransaction()
            .replace(binding.avtCpDbmaLyContent.id, fragment, tab.name)
            .commitNow()
    }

    /** Hands a screen's result to the tabs (the inventory item started with the activity, request 20001). */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every attached fragment receives the result and has to check the request code itself.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /** Closes the main screen (a tab's close button). */
    fun actionClose() {
        finish()
    }

    private fun sendEvent(actionName: String) {
        // Only MainBaseFragment tabs take events; the safe cast skips any other fragment.
        supportFragmentManager.fragments.forEach { (it as? MainBaseFragment<*>)?.onReceiveEvent(actionName) }
    }

    /**
     * The amounts are not forwarded. Tabs get only the action name and read the balance
     * themselves.
     */
    override fun onCashUpdate(cash: Int, coin: Int) = sendEvent(Flower.ACTION_NAME_CASH_UPDATE)

    override fun updateProfile() = sendEvent(Flower.ACTION_NAME_PROFILE_UPDATE)

    override fun onSignUp() = sendEvent(Flower.ACTION_NAME_SIGN_UP)

    override fun updateMenuOnNewMark() {
        // The menu's marks are redrawn before the tabs are told.
        binding.avtCpDbmaBottomTabMenu.bindTabOnMark()
        sendEvent(Flower.ACTION_NAME_MENU_ON_MARK)
    }
}
