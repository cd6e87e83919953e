/*
 * Keeps a floating cash button and its dashboard over an activity's content. The companion's init
 * adds one layout to android.R.id.content, or finds the one already there by its tag, and hands
 * over the newest callback. The constructor wires every tap and shows the cached balance. Flower
 * events reach the layout only between attach and detach, and most of them re-read AppDataStore or
 * refresh one widget. showDashBoard and hideDashBoard flip state, swap the floating button for the
 * dashboard container and back, and report the new state to the callback.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenrovel.sdk.cashbutton.ICashButtonBackPressedListener
import com.zenrovel.sdk.cashbutton.ICashButtonCallback
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCoinBalance
import com.zenrovel.sdk.cashbutton.core.extension.AnimationExtension
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventReceiver
import com.zenrovel.sdk.cashbutton.core.flow.IFlowerEventListener
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiCash
import com.zenrovel.sdk.cashbutton.core.widget.dialog.AttendanceBoxPopupDialog
import com.zenrovel.sdk.cashbutton.core.widget.dialog.CashBoxGuidePopupDialog
import com.zenrovel.sdk.cashbutton.core.widget.dialog.PopPopBoxGuidePopupDialog
import com.zenrovel.sdk.cashbutton.core.widget.dialog.UnauthenticatedPopupDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyCashbuttonRootBinding
import com.zenrovel.sdk.cashbutton.ui.common.roulette.RouletteListActivity

/**
 * The cash button on an activity: the floating button with the user's balance over the
 * activity's content and, on a tap, its dashboard (items, banner, bottom tabs, boxes). One layout
 * per activity; it goes when the button is snoozed or turned off (Flower's cash-button dismiss).
 */
@SuppressLint("ViewConstructor")
class CashButtonLayout private constructor(
    private val activity: Activity
) : FrameLayout(activity), IFlowerEventListener {

    /**
     * HIDDEN shows the floating button; EXPANDED shows the dashboard container in its place.
     */
    enum class State {
        EXPANDED, HIDDEN
    }

    companion object {
        const val NAME = "CashButtonLayout"

        /**
         * Puts the cash button on the activity (or takes the one already there) and hands it to
         * the callback; null while the button is snoozed or off or the user is not signed in.
         */
        fun init(activity: Activity, callback: ICashButtonCallback) {
            // Both checks run on each call, so while the button is off or the user is signed out
            // the caller gets null even if a layout is still on the activity.
            if (!ZenrovelSDK.getCashButtonStatus() || !AppConstants.Account.isLogin) {
                LogTracer.i { "$NAME -> init -> no button (status: ${ZenrovelSDK.getCashButtonStatus()}, login: ${AppConstants.Account.isLogin})" }
                callback.onSuccess(null)
                return
            }
            // findViewWithTag searches the content tree for the tag the constructor sets, so a
            // second init on the same activity reuses that layout instead of stacking another. A
            // new one is added last at MATCH_PARENT, so it draws over the activity's own views.
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            val layout = content.findViewWithTag(NAME) ?: CashButtonLayout(activity).also {
                content.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
            // Each init replaces the callback, so only the latest caller hears dashboard state
            // changes.
            layout.callback = callback
            callback.onSuccess(layout)
        }
    }

    /**
     * Inflated straight into this FrameLayout, so the binding's views are this layout's children
     * from construction on.
     */
    val binding = AvtcbLyCashbuttonRootBinding.inflate(LayoutInflater.from(activity), this, true)
    private var callback: ICashButtonCallback? = null
    /**
     * Created with the layout but registered only in onAttachedToWindow and destroyed on detach,
     * so events sent while the layout is detached are not seen.
     */
    private val flowerEventReceiver = FlowerEventReceiver.create(activity, this).setFilter(Flower.makeFlowerFilter())
    /**
     * Held so onWindowVisibilityChanged can resume the guide when the user comes back to the
     * activity; each tap on the pop-pop box button replaces it with a new dialog.
     */
    private var popPopBoxGuide: PopPopBoxGuidePopupDialog? = null

    var state: State = State.HIDDEN
        private set

    init {
        tag = NAME
        // The container starts hidden to match state HIDDEN; only showDashBoard reveals it.
        binding.avtCpBaseLyBaseContainer.toVisible(false)
        binding.avtCpBaseDashboard.init(activity)
        binding.avtCpBaseCashButtonView.setOnClickListener { onClickCashButton() }
        binding.avtCpBaseViewBackgroundActionLayer.setOnClickListener { hideDashBoard() }
        binding.avtCpBaseAcsIvDockDownArrow.setOnClickListener { hideDashBoard() }
        binding.avtCpBasePoppopBoxButton.setOnClickListener { popPopBoxGuide = PopPopBoxGuidePopupDialog(activity).apply { show() } }
        binding.avtCpBaseCashBoxButton.setOnClickListener {
            CashBoxGuidePopupDialog(activity, object : CashBoxGuidePopupDialog.IPopupAction {
                override fun onAction(actionType: CashBoxGuidePopupDialog.PopupActionType) {}
            }).show()
        }
        binding.avtCpBaseTicketButton.setOnClickListener { RouletteListActivity.start(activity) }
        // The attendance popup is shown through a fragment manager, so it needs a
        // FragmentActivity; on any other activity the tap does nothing.
        binding.avtCpBaseAttendanceBoxButton.setOnClickListener {
            (activity as? FragmentActivity)?.let { AttendanceBoxPopupDialog().show(it.supportFragmentManager, AttendanceBoxPopupDialog.NAME) }
        }
        // Shows the cached cash balance at once; later cash events re-read it through
        // onCashUpdate.
        updateBalance()
        AppDataStore.Coin.synchronization()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach pairs with destroy on detach, so a layout taken off its activity
        // stops reacting to events.
        flowerEventReceiver.build()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        flowerEventReceiver.destroy()
        binding.avtCpBaseDashboard.onDestroy()
        binding.avtCpBaseMediationBanner.release()
    }

    /** A tap takes the coins waiting on the button into the balance and opens the dashboard. */
    private fun onClickCashButton() {
        // Read before the request, so the flying text shows the coins waiting at the tap: a
        // balance of 350 shows "+" and 350 in toLocale form, even if the store changes before the
        // answer.
        val coin = AppDataStore.Coin.balance
        // Nothing is posted when no coins are waiting or during inspection; the dashboard opens
        // either way.
        if (coin > 0 && !ZenrovelSDK.inspecting) {
            ApiCash.postButton(object : IEnvelopeCallback<ResCoinBalance> {
                override fun onSuccess(success: ResCoinBalance) {
                    // The server's coin count after the post replaces the stored one, and
                    // Flower.coinUpdate then tells the registered listeners.
                    PrefRepository.Account.coin = success.coin
                    binding.avtCpBaseTvFlyCoin.text = "+${coin.toLocale}"
                    AnimationExtension.fadeIn(binding.avtCpBaseTvFlyCoin)
                    Flower.coinUpdate()
                    AppDataStore.Cash.synchronization()
                }

                // A failed post shows nothing and leaves the stored coins as they were.
                override fun onFailure(failure: EnvelopeFailure) {}
            })
        }
        // Opened without waiting for the post's answer, so the dashboard can show before the coins
        // are credited.
        showDashBoard()
    }

    fun showDashBoard() {
        // A repeated call while open, from a tap or the notification landing, does nothing, so the
        // loads and the callback run once per opening.
        if (state == State.EXPANDED) return
        state = State.EXPANDED
        binding.avtLyFloatingButton.toVisible(false)
        binding.avtCpBaseLyBaseContainer.toVisible(true)
        binding.avtCpBaseTvNickname.text = PrefRepository.Account.nickname
        binding.avtCpBaseInspectionView.update()
        binding.avtCpBaseDashboard.loadItems()
        binding.avtCpBaseDashboard.loadLinearView()
        binding.avtCpBaseDashboard.onResume()
        binding.avtCpBaseDashboard.opened()
        binding.avtCpBaseDashboard.showTips()
        binding.avtCpBaseMediationBanner.requestAD()
        binding.avtCpBaseMediationBanner.updateOffset(0f)
        AppDataStore.CashBox.synchronization()
        AppDataStore.PopPopBox.synchronization()
        AppDataStore.AttendanceBox.synchronization()
        binding.avtCpBaseBottomSheetPopup.onStateChanged(BottomSheetBehavior.STATE_EXPANDED)
        AnimationExtension.slideUp(binding.avtCpBaseDashboard)
        // The callback hears EXPANDED only after the views are loaded and the slide-up has
        // started.
        callback?.onDashBoardStateChange(State.EXPANDED)
    }

    fun hideDashBoard() {
        // Hiding a hidden layout is a no-op, so dismiss on a closed dashboard sends no HIDDEN
        // callback.
        if (state == State.HIDDEN) return
        state = State.HIDDEN
        binding.avtCpBaseDashboard.hid()
        // The banner is released on every close and requested again on the next showDashBoard.
        binding.avtCpBaseMediationBanner.release()
        binding.avtCpBaseDashboard.closeTips()
        binding.avtCpBaseDashboardBubbletips.dismiss()
        binding.avtCpBaseBottomSheetPopup.onStateChanged(BottomSheetBehavior.STATE_HIDDEN)
        binding.avtCpBaseLyBaseContainer.toVisible(false)
        binding.avtLyFloatingButton.toVisible(true)
        callback?.onDashBoardStateChange(State.HIDDEN)
    }

    /** Back closes an open dashboard (the listener is told true); else it is not handled here. */
    fun onBackPressed(listener: ICashButtonBackPressedListener) {
        if (state == State.EXPANDED) {
            hideDashBoard()
            listener.onBackPressed(true)
        } else {
            listener.onBackPressed(false)
        }
    }

    /** Takes the button off its activity. */
    fun dismiss() {
        // Closing first sends HIDDEN to the callback if the dashboard was open; removal then
        // detaches the view, and onDetachedFromWindow unregisters the receiver.
        hideDashBoard()
        (parent as? ViewGroup)?.removeView(this)
    }

    private fun updateBalance() {
        // The floating label and the dashboard are set from the same AppDataStore.Cash.balance
        // read, so they show the same value.
        binding.avtCpBaseTvBalance.text = AppDataStore.Cash.balance.toLocale
        binding.avtCpBaseDashboard.updateBalance(AppDataStore.Cash.balance)
    }

    /**
     * The event's cash and coin values are not used; the store is re-read instead.
     */
    override fun onCashUpdate(cash: Int, coin: Int) = updateBalance()

    /**
     * The button refreshes itself; the coin value is not passed on.
     */
    override fun onCoinUpdate(coin: Int) = binding.avtCpBaseCashButtonView.update()

    /**
     * A dismiss event from Flower takes the button off this activity the same way a direct dismiss
     * does.
     */
    override fun updateCashButtonDismiss() = dismiss()

    override fun inspection() {
        binding.avtCpBaseCashButtonView.update()
        binding.avtCpBaseInspectionView.update()
    }

    /** A refused sign-in: the user is offered to snooze the button. */
    override fun unAuthenticated() = UnauthenticatedPopupDialog(activity).show()

    override fun updateMenuOnNewMark() = binding.avtCpBaseDashboard.bindTabOnMark()

    /** The ticket landing (the CashPop bar's ticket button) opens the roulette, where tickets are got and used. */
    override fun landingTicket(context: Context) = RouletteListActivity.start(context)

    override fun onTicketUpdate(ticketReceivable: Int, rvTicketReceivable: Int, ticketQuantity: Int) = binding.avtCpBaseTicketButton.update()

    override fun onCashBoxUpdate(isAvailable: Boolean) = binding.avtCpBaseCashBoxButton.update()

    override fun onPopPopBoxUpdate(isAvailable: Boolean) = binding.avtCpBasePoppopBoxButton.update()

    override fun onAttendanceBoxUpdate(isAvailable: Boolean) = binding.avtCpBaseAttendanceBoxButton.update()

    /** The notification bar's tap (Flower's dashboard landing) opens the dashboard. */
    override fun landingDashboard(context: Context) = showDashBoard()

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Coming back visible resumes the dashboard, bottom sheet and banner only when the
        // dashboard is open. Going invisible pauses the banner whether or not it is open.
        if (visibility == View.VISIBLE && state == State.EXPANDED) {
            binding.avtCpBaseDashboard.onResume()
            binding.avtCpBaseBottomSheetPopup.onResume()
            binding.avtCpBaseMediationBanner.onResume()
        } else if (visibility != View.VISIBLE) {
            binding.avtCpBaseMediationBanner.onPause()
        }
        // back from the overlay permission's settings: the guide's switch starts the CashPop
        if (visibility == View.VISIBLE) popPopBoxGuide?.takeIf { it.isShowing }?.onResume()
    }
}
