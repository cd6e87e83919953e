/*
 * Declares the callbacks a FlowerEventReceiver forwards: balance and box updates, landing
 * requests, refresh requests, tip prompts and account or service states. Every method has an empty
 * body, so an implementer may ignore any event, and adding a method here breaks no existing
 * listener.
 */
package com.zenrovel.sdk.cashbutton.core.flow

import android.content.Context
import com.zenrovel.sdk.cashbutton.core.entity.base.AppLandingType
import com.zenrovel.sdk.cashbutton.core.flow.define.LifeCycleData

/**
 * The events a FlowerEventReceiver hands on; a listener overrides those it handles.
 */
interface IFlowerEventListener {
    fun onActivityLifecycle(lifeCycleData: LifeCycleData) {}
    fun onCashUpdate(cash: Int, coin: Int) {}
    fun onCoinUpdate(coin: Int) {}
    /**
     * All three ticket counts arrive together in one call.
     */
    fun onTicketUpdate(ticketReceivable: Int, rvTicketReceivable: Int, ticketQuantity: Int) {}
    fun onCashBoxUpdate(isAvailable: Boolean) {}
    fun onPopPopBoxUpdate(isAvailable: Boolean) {}
    fun onAttendanceBoxUpdate(isAvailable: Boolean) {}
    /**
     * errorMessage is a non-null String, so a success still passes some string.
     */
    fun onCompleteExchanged(isSuccess: Boolean, errorMessage: String) {}
    fun onUserWithdraw() {}
    fun onSignUp() {}
    fun landing(landingType: AppLandingType, landingDetail: String) {}
    fun landingTicket(context: Context) {}
    fun landingDashboard(context: Context) {}
    fun landingCashbox(context: Context) {}
    fun landingCashPop(context: Context) {}
    fun landingCheck() {}
    fun updateConfig() {}
    fun updateProfile() {}
    fun updateOfferwallList() {}
    fun updateMenuOnNewMark() {}
    fun updateCashButtonDismiss() {}
    fun updateAttendanceGuideDismiss() {}
    fun updateCashPopTotalReward(context: Context) {}
    fun updateServiceNotification() {}
    fun updateTime(context: Context) {}
    fun screenState(isScreenOn: Boolean) {}
    fun notifyTips() {}
    fun showCashBoxTips() {}
    fun showPopPopBoxTips() {}
    fun showAttendanceBoxTips() {}
    /**
     * These four carry no data; the call itself is the whole message.
     */
    fun unAuthenticated() {}
    fun forbidden() {}
    fun inspection() {}
    fun needPhoneVerification() {}
}
