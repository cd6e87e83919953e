/*
 * Hosts the cash-button dashboard inside a FrameLayout: it inflates its layout as its own child
 * and connects the bottom tab menu, the dashboard container, the linear banner, the bubble tips
 * and the random reward view. `init` must run first, because the tab and dashboard callbacks only
 * act while `activity` is set, and `opened` also returns early without it. The host forwards
 * lifecycle calls: `onResume`, `onPause`, `onDestroy`, and `opened`/`hid` for showing and hiding.
 * The reward view's animation callback moves that view and the dashboard contents in opposite
 * directions.
 */
package com.zenrovel.sdk.cashbutton.ui.common.dashboard

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.widget.bottomtab.IBottomTabCallback
import com.zenrovel.sdk.cashbutton.core.widget.dashboard.IDashboardCallback
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyCashbuttonDashboardContentViewBinding
import com.zenrovel.sdk.cashbutton.ui.cashmore.MainMenuHelper
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity

class DashboardContentsView constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    companion object {
        const val NAME = "Dashboard#ContentsView"
    }

    /**
     * attachToRoot is true, so the inflated layout becomes this FrameLayout's child and needs no
     * separate addView.
     */
    private val binding = AvtcbLyCashbuttonDashboardContentViewBinding.inflate(LayoutInflater.from(context), this, true)
    var activity: Activity? = null

    /**
     * Slide distance in pixels, read from the bottom-margin dimension once the reward view has
     * been posted; it stays 0 until then.
     */
    var animationYPoint = 0F
    var selectItemCode: String = ""

    fun init(activity: Activity) {
        this.activity = activity

        binding.avtCpBaseBottomTabMenuView.setCallback(activity, CallbackBottomTab())
        binding.avtCpBaseLyDashboardContainer.callbackDashboard = CallbackDashboard()
        // The hidden starting state (transparent and shifted down by the margin) is applied in a
        // posted runnable, so it runs after the view is attached rather than during construction.
        binding.avtCpRandomRewardView.post {
            animationYPoint = context.resources.getDimensionPixelSize(
                R.dimen.avt_cp_base_Button_margin_bottom
            ).toFloat()
            binding.avtCpRandomRewardView.alpha = 0F
            binding.avtCpRandomRewardView.y = animationYPoint
        }
        // slide the reward view in while the dashboard contents move up and fade out
        binding.avtCpRandomRewardView.setAnimationCallback { alpha ->
            binding.avtCpRandomRewardView.alpha = alpha
            // With animationYPoint 48 and alpha 0.5, the reward view sits at y 24 and the contents
            // at y -24 with alpha 0.5; at alpha 1 the reward view reaches y 0 and the contents are
            // at -48, fully transparent.
            binding.avtCpRandomRewardView.y = animationYPoint - animationYPoint * alpha
            binding.avtCpLyDashboardContentsView.y = -(animationYPoint * alpha)
            binding.avtCpLyDashboardContentsView.alpha = 1 - alpha
        }
    }

    fun updateBalance(cash: Int) {
        binding.avtCpBaseLyDashboardContainer.updateBalance()
    }

    fun loadLinearView() {
        binding.avtCpBaseLinearBanner.load()
    }

    fun loadItems() {
        binding.avtCpBaseLyDashboardContainer.loadDashboard()
    }

    fun onResume() {
        binding.avtCpBaseLinearBanner.onResume()
        binding.avtCpBaseLyDashboardContainer.onResume()
        bindTabOnMark()
    }

    fun onDestroy() {
        binding.avtCpBaseLinearBanner.release()
    }

    fun onPause() {
        binding.avtCpRandomRewardView.dismiss()
    }

    fun closeTips() {
        binding.avtCpBaseDashboardBottomBubbletips.dismiss()
    }

    fun showTips() {
        binding.avtCpBaseDashboardBottomBubbletips.show()
    }

    /**
     * Resumes the banner at once and requests a reward on the main looper 500 ms later, using the
     * activity captured at call time.
     */
    fun opened() {
        val activity = activity ?: return
        binding.avtCpBaseLinearBanner.onResume()
        Handler(Looper.getMainLooper()).postDelayed({
            binding.avtCpRandomRewardView.request(activity)
        }, 500)
    }

    /**
     * Counterpart of opened: pauses the banner and dismisses any reward view shown.
     */
    fun hid() {
        binding.avtCpBaseLinearBanner.onPause()
        binding.avtCpRandomRewardView.dismiss()
    }

    fun bindTabOnMark() {
        binding.avtCpBaseBottomTabMenuView.bindTabOnMark()
    }

    private inner class CallbackBottomTab : IBottomTabCallback {
        override fun onSelected(selectTab: BottomTabMenuType) {
            selectedBottomMenu(selectTab)
        }

        private fun selectedBottomMenu(selectTab: BottomTabMenuType) {
            activity?.let { activity ->
                AvtDashBoardMainActivity.start(
                    activity,
                    MainParcel.createWithTab(selectTab),
                )
                // Resets the tab after launching the main activity, so no tab stays marked as
                // selected in this view.
                binding.avtCpBaseBottomTabMenuView.currentTab = BottomTabMenuType.NONE
            }
        }
    }

    private inner class CallbackDashboard : IDashboardCallback {
        override fun onSelected(
            itemType: DashboardItemType,
            itemCode: String,
        ) {
            activity?.let { activity ->
                selectItemCode = itemCode
                MainMenuHelper.landingTab(activity, itemType.typeName, itemCode)
            }
        }

        override fun onLoaded() {
            // NOP
        }
    }
}
