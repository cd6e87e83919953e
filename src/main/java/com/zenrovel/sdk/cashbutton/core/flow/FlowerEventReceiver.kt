/*
 * Turns SDK broadcast actions and a few system intents into calls on an IFlowerEventListener
 * through one dynamically registered BroadcastReceiver. A caller gets an instance from create, may
 * add actions with addFilter or replace the filter with setFilter, and then calls build to
 * register; destroy unregisters. Most callbacks take their values from PrefRepository or
 * AppDataStore rather than from the intent, so those stores must already hold the new values when
 * the broadcast arrives. Lifecycle broadcasts are matched against the activity class name recorded
 * at creation. An ON_DESTROY for that activity unregisters the receiver on its own.
 */
package com.zenrovel.sdk.cashbutton.core.flow

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.Lifecycle
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.parcel.BroadcastDataParcel
import com.zenrovel.sdk.cashbutton.core.flow.define.LifeCycleData
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

/**
 * Registration and unregistration both go through this same context, so it must stay the one the
 * receiver was registered on.
 */
class FlowerEventReceiver(private var context: Context) {

    companion object {
        const val FLOWER_EXTRA_NAME_DATA = "Flower-extra:data"
        /**
         * Key of the string extra that LifeCycleData.parsing reads on lifecycle broadcasts.
         */
        const val FLOWER_EXTRA_NAME_LIFE_CYCLE_DATA = "Flower-landing:life-cycle:data"
        const val FLOWER_EXTRA_NAME_SUB_CODE = "Flower-extra:code"

        const val NAME = "Flower#EventReceiver"

        /**
         * The activity class name is recorded only when the context is an Activity. For any other
         * context, nothing ties the receiver to an activity's ON_DESTROY, so the caller must call
         * destroy itself, as the logged message asks.
         */
        fun create(context: Context, eventListener: IFlowerEventListener? = null): FlowerEventReceiver {
            val eventReceiver = FlowerEventReceiver(context).setListener(eventListener)
            if (context is Activity) {
                eventReceiver.activityTag = context.javaClass.name
                LogTracer.i { "Flower#EventReceiver -> create -> ${eventReceiver.activityTag}" }
            } else {
                LogTracer.e { "Flower#EventReceiver -> create -> context($context) is not Activity plz flower.destroy() call from destroyed view" }
            }
            return eventReceiver
        }

    }

    /**
     * Combines NAME with the context's simple class name, for example
     * "Flower#EventReceiver:MainActivity" for an activity class MainActivity.
     */
    private val TAG = "$NAME:${context.javaClass.simpleName}"
    // 반복 호출 방지를 위한 flag
    private var isRegisted: Boolean = false
    /**
     * Set by create and compared with the tag parsed from each lifecycle broadcast.
     */
    internal var activityTag: String = ""
    private var eventListener: IFlowerEventListener? = null
    /**
     * Collects the actions to listen for. registerReceivers adds five more actions to whatever
     * this holds.
     */
    private var intentFilter = IntentFilter()

    internal fun setListener(eventListener: IFlowerEventListener?): FlowerEventReceiver {
        this.eventListener = eventListener
        return this
    }

    /**
     * Has to run before build, because the filter is handed to registerReceiver at that point.
     */
    internal fun addFilter(vararg filters: String): FlowerEventReceiver {
        for (event in filters)
            this.intentFilter.addAction(event)
        return this
    }

    internal fun addFilter(filters: ArrayList<String>): FlowerEventReceiver {
        for (event in filters)
            this.intentFilter.addAction(event)
        return this
    }

    /**
     * Discards every action added earlier through addFilter. The five actions added in
     * registerReceivers are still appended afterwards.
     */
    internal fun setFilter(intentFilter: IntentFilter): FlowerEventReceiver {
        this.intentFilter = intentFilter
        return this
    }

    fun build(): FlowerEventReceiver {
        LogTracer.i { "$TAG -> build(${context.javaClass.simpleName})" }
        this.registerReceivers()
        return this
    }

    /**
     * A second call only logs, because the first call clears the registration flag.
     */
    fun destroy() {
        LogTracer.i { "$TAG -> destroy(${context.javaClass.simpleName})" }
        this.unRegisterReceivers()
    }

    /**
     * Dispatches on the intent action, and each action maps to at most one listener call. A null
     * intent, an action without a branch, or a missing listener leads to no call.
     */
    private val actionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.also {
                if (it.action == Flower.ACTION_NAME_ACTIVITY_LIFECYCLE) {
                    val extra = intent.getStringExtra(FLOWER_EXTRA_NAME_LIFE_CYCLE_DATA)
                    LogTracer.i { "$NAME($activityTag) -> ${it.action} -> $extra " }

                    // A lifecycle broadcast without its extra is dropped without notifying.
                    if (extra != null) {
                        val lifeCycleData = LifeCycleData()
                        lifeCycleData.parsing(extra)
                        // Every live receiver gets every lifecycle broadcast, so only events whose
                        // parsed tag equals this receiver's activity class name are passed on.
                        if (activityTag == lifeCycleData.activityTag) {
                            LogTracer.i { "$NAME -> $activityTag -> lifeCycle -> $extra" }
                            this@FlowerEventReceiver.eventListener?.onActivityLifecycle(lifeCycleData)

                            // The listener is told first and the receiver is unregistered
                            // afterwards, so the listener still sees ON_DESTROY itself. The event
                            // is compared by its enum name string.
                            if (lifeCycleData.lifeCycleEvent == Lifecycle.Event.ON_DESTROY.name) {
                                unRegisterReceivers()
                            }
                        }
                    }
                }
                else if (it.action == Flower.ACTION_NAME_COIN_UPDATE) {
                    // Coin and cash are read from PrefRepository at delivery time; the intent
                    // carries no amounts.
                    this@FlowerEventReceiver.eventListener?.onCoinUpdate(PrefRepository.Account.coin)
                } else if (it.action == Flower.ACTION_NAME_CASH_UPDATE) {
                    this@FlowerEventReceiver.eventListener?.onCashUpdate(PrefRepository.Account.cash, PrefRepository.Account.coin)
                } else if (it.action == Flower.ACTION_NAME_TICKET_LANDING) {
                    this@FlowerEventReceiver.eventListener?.landingTicket(context)
                } else if (it.action == Flower.ACTION_NAME_DASH_BOARD_LANDING) {
                    this@FlowerEventReceiver.eventListener?.landingDashboard(context)
                } else if (it.action == Flower.ACTION_NAME_CASH_BOX_LANDING) {
                    this@FlowerEventReceiver.eventListener?.landingCashbox(context)
                } else if (it.action == Flower.ACTION_NAME_CONFIG_UPDATE) {
                    this@FlowerEventReceiver.eventListener?.updateConfig()
                } else if ( it.action == Flower.ACTION_NAME_TICKET_QUANTITY ||
                        it.action == Flower.ACTION_NAME_TICKET_CONDITION ||
                        it.action == Flower.ACTION_NAME_RV_TICKET_CONDITION
                ) {
                    // Three different actions share this one callback. It passes the two
                    // receivable counts and the ticket quantity from AppDataStore, so any of the
                    // three broadcasts refreshes all three values.
                    this@FlowerEventReceiver.eventListener?.onTicketUpdate(
                            AppDataStore.TicketCondition.receivableCount,
                            AppDataStore.RvTicketCondition.receivableCount,
                            AppDataStore.Ticket.quantity
                    )
                } else if (it.action == Flower.ACTION_NAME_PROFILE_UPDATE) {
                    this@FlowerEventReceiver.eventListener?.updateProfile()
                } else if (it.action == Flower.ACTION_NAME_OFFERWALL_LIST_UPDATE) {
                    this@FlowerEventReceiver.eventListener?.updateOfferwallList()
                } else if (it.action == Flower.ACTION_NAME_MENU_ON_MARK) {
                    this@FlowerEventReceiver.eventListener?.updateMenuOnNewMark()
                } else if (it.action == Flower.ACTION_NAME_CASH_BUTTON_DISMISS) {
                    this@FlowerEventReceiver.eventListener?.updateCashButtonDismiss()
                } else if (it.action == Flower.ACTION_NAME_WITHDRAW) {
                    this@FlowerEventReceiver.eventListener?.onUserWithdraw()
                } else if (it.action == Flower.ACTION_NAME_SIGN_UP) {
                    this@FlowerEventReceiver.eventListener?.onSignUp()
                } else if (it.action == Flower.ACTION_NAME_UNAUTHORIZED) {
                    this@FlowerEventReceiver.eventListener?.unAuthenticated()
                } else if (it.action == Flower.ACTION_NAME_INSPECTION) {
                    this@FlowerEventReceiver.eventListener?.inspection()
                } else if (it.action == Flower.ACTION_NAME_LANDING) {
                    val extras = it.extras
                    if (extras != null) {
                        // Reads the parcel under the "parcel:broadcast" key. If the extras or the
                        // parcel are missing, landing is not called.
                        val parcel: BroadcastDataParcel? = extras.getParcelable("parcel:broadcast")
                        if (parcel != null) {
                            this@FlowerEventReceiver.eventListener?.landing(parcel.landingType, parcel.landingDetail)
                        }
                    }
                } else if (it.action == Flower.ACTION_NAME_NOTIFY_TIPS) {
                    this@FlowerEventReceiver.eventListener?.notifyTips()
                } else if (it.action == Flower.ACTION_NAME_NEED_PHONE_VERIFICATION) {
                    this@FlowerEventReceiver.eventListener?.needPhoneVerification()
                } else if (it.action == Flower.ACTION_NAME_FORBIDDEN) {
                    this@FlowerEventReceiver.eventListener?.forbidden()
                } else if (it.action == Flower.ACTION_NAME_CASH_BOX_AVAILABLE) {
                    this@FlowerEventReceiver.eventListener?.onCashBoxUpdate(AppDataStore.CashBox.isAvailable)
                } else if (it.action == Flower.ACTION_NAME_CASH_BOX_SHOW_TIPS) {
                    this@FlowerEventReceiver.eventListener?.showCashBoxTips()
                } else if (it.action == Flower.ACTION_NAME_POP_POP_BOX_AVAILABLE) {
                    this@FlowerEventReceiver.eventListener?.onPopPopBoxUpdate(AppDataStore.PopPopBox.isAvailable)
                } else if (it.action == Flower.ACTION_NAME_POP_POP_BOX_SHOW_TIPS) {
                    this@FlowerEventReceiver.eventListener?.showPopPopBoxTips()
                } else if (it.action == Flower.ACTION_NAME_ATTENDANCE_BOX_AVAILABLE) {
                    this@FlowerEventReceiver.eventListener?.onAttendanceBoxUpdate(AppDataStore.AttendanceBox.isAvailable)
                } else if (it.action == Flower.ACTION_NAME_ATTENDANCE_BOX_SHOW_TIPS) {
                    this@FlowerEventReceiver.eventListener?.showAttendanceBoxTips()
                } else if (it.action == Flower.ACTION_NAME_ATTENDANCE_GUIDE_DISMISS) {
                    this@FlowerEventReceiver.eventListener?.updateAttendanceGuideDismiss()
                } else if (it.action == Flower.ACTION_NAME_EXCHANGE_EVENT_COMPLETED) {
                    // An intent without this extra counts as a failure, and a missing message
                    // becomes an empty string.
                    val isSuccess = it.getBooleanExtra(
                            "Flower:extra-exchange-completed", false
                    )
                    val errorMessage = it.getStringExtra("Flower:extra-exchange-completed:message") ?: ""
                    LogTracer.i { "Flower#EventReceiver -> ACTION_NAME_EXCHANGE_EVENT_COMPLETED -> isSuccess: $isSuccess errorMessage: $errorMessage" }
                    this@FlowerEventReceiver.eventListener?.onCompleteExchanged(isSuccess, errorMessage)
                } else if (it.action == Flower.ACTION_NAME_CASH_POP_TOTAL_REWARD) {
                    this@FlowerEventReceiver.eventListener?.updateCashPopTotalReward(context)
                } else if (it.action == Flower.ACTION_NAME_CASH_POP_LANDING) {
                    this@FlowerEventReceiver.eventListener?.landingCashPop(context)
                } else if (it.action == Flower.ACTION_NAME_REQUEST_LANDING_CHECK
                    ) {
                    this@FlowerEventReceiver.eventListener?.landingCheck()
                } else if (it.action == Flower.ACTION_NAME_CHANGE_HARU_NOTIFICATION_SETTING
                ) {
                    this@FlowerEventReceiver.eventListener?.updateServiceNotification()
                } else if (it.action == Intent.ACTION_TIME_TICK
                ) {
                    this@FlowerEventReceiver.eventListener?.updateTime(context)
                } else if (it.action == Intent.ACTION_SCREEN_ON
                ) {
                    this@FlowerEventReceiver.eventListener?.screenState(true)
                } else if (it.action == Intent.ACTION_SCREEN_OFF
                ) {
                    this@FlowerEventReceiver.eventListener?.screenState(false)
                }
            }
        }
    }

    /**
     * Always appends the inspection, forbidden, unauthorized, phone verification and lifecycle
     * actions, so every receiver handles them whatever filter the caller set. The flag keeps
     * repeated build calls from registering twice.
     */
    private fun registerReceivers() { // Flower Event 수신기록 등록하기
        if (!isRegisted) {
            this.intentFilter.addAction(Flower.ACTION_NAME_INSPECTION)
            this.intentFilter.addAction(Flower.ACTION_NAME_FORBIDDEN)
            this.intentFilter.addAction(Flower.ACTION_NAME_UNAUTHORIZED)
            this.intentFilter.addAction(Flower.ACTION_NAME_NEED_PHONE_VERIFICATION)
            this.intentFilter.addAction(Flower.ACTION_NAME_ACTIVITY_LIFECYCLE)
            // The flag is raised before the system call, so a registration that throws still
            // counts as registered until unregistration is attempted.
            isRegisted = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13, a dynamic receiver has to declare whether it is exported.
                // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app.
                context.registerReceiver(actionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                // Before Android 13 a signature permission of the app keeps other apps' broadcasts out.
                context.registerReceiver(actionReceiver, intentFilter, "${context.packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
            }
        }
    }

    /**
     * Called from destroy and from the receiver itself on ON_DESTROY; whichever runs second finds
     * the flag cleared and does nothing.
     */
    private fun unRegisterReceivers() { // Flower Event 수신기록 해제하기
        LogTracer.i { "$NAME -> unRegisterReceivers($isRegisted)" }
        if (isRegisted) {
            try {
                // The flag is cleared before unregisterReceiver, so a call that throws is not
                // retried. The exception, for example when the receiver was never actually
                // registered, is swallowed.
                isRegisted = false
                context.unregisterReceiver(actionReceiver)
            } catch (ex: Exception) {
            }
        }
    }
}
