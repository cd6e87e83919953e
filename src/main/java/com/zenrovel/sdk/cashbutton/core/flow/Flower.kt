/*
 * Turns SDK-wide events into Android broadcasts whose action strings are scoped by device and app.
 * Most trigger methods funnel into requestBroadcast. It posts a Message to the main-thread
 * ActionHandler after a 150 ms delay, carrying the action code and a Triple of name and values,
 * and first drops any still-pending message with the same code so bursts collapse into one send.
 * ActionHandler builds an Intent from the Message, attaches a BroadcastDataParcel, adds a
 * BroadcastExternalDataParcel for external actions, and sends it through the application context.
 * onExchangeCompleted and sendLifcycle bypass the handler and broadcast at once. Every action name
 * is recomputed from the current prefix, so a filter from makeFlowerFilter only matches broadcasts
 * sent under the same initialization state.
 */
package com.zenrovel.sdk.cashbutton.core.flow

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.Lifecycle
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.AppBroadcastDataType
import com.zenrovel.sdk.cashbutton.core.entity.base.AppLandingType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.BroadcastDataParcel
import com.zenrovel.sdk.cashbutton.core.external.parcel.BroadcastExternalDataParcel
import com.zenrovel.sdk.cashbutton.core.flow.define.LifeCycleData
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

internal object Flower {
    /**
     * One handler is shared by all trigger methods. It is bound to the main Looper, so queued
     * broadcasts are handled on the main thread in posting order. removeMessages in
     * requestBroadcast works because this single instance holds every pending message.
     */
    private val onActionHandler = ActionHandler()

    /**
     * Action codes become Message.what, so each code must stay unique. requestBroadcast cancels
     * pending messages by code, and two actions sharing a code would cancel each other.
     */
    const val ACTION_CODE_CONFIG_UPDATE: Int = 100101

    const val ACTION_CODE_CASH_UPDATE: Int = 100201
    const val ACTION_CODE_COIN_UPDATE: Int = 100202
    const val ACTION_CODE_TICKET_QUANTITY: Int = 100203
    const val ACTION_CODE_TICKET_CONDITION: Int = 100204
    const val ACTION_CODE_RV_TICKET_CONDITION: Int = 100205
    const val ACTION_CODE_CASH_BOX_AVAILABLE: Int = 100206
    const val ACTION_CODE_POP_POP_BOX_AVAILABLE: Int = 100207
    const val ACTION_CODE_ATTENDANCE_BOX_AVAILABLE: Int = 100208
    const val ACTION_CODE_CASH_POP_TOTAL_REWARD: Int = 100209

    const val ACTION_CODE_CASH_POP_LANDING: Int = 110001

    const val ACTION_CODE_SIGN_UP: Int = 100301
    const val ACTION_CODE_PROFILE_UPDATE: Int = 100302
    const val ACTION_CODE_WITHDRAW: Int = 100303
    const val ACTION_CODE_UNAUTHORIZED: Int = 100304
    const val ACTION_CODE_NEED_PHONE_VERIFICATION: Int = 100305

    const val ACTION_CODE_OFFERWALL_LIST_UPDATE: Int = 100401
    const val ACTION_CODE_MENU_ON_MARK: Int = 100402

    const val ACTION_CODE_NOTIFY_TIPS: Int = 100501
    const val ACTION_CODE_CASH_BOX_SHOW_TIPS: Int = 100502
    const val ACTION_CODE_POP_POP_BOX_SHOW_TIPS: Int = 100503
    const val ACTION_CODE_ATTENDANCE_BOX_SHOW_TIPS: Int = 100504

    const val ACTION_CODE_EXCHANGE_EVENT_COMPLETED: Int = 100600

    const val ACTION_CODE_CASH_BUTTON_DISMISS: Int = 100901
    const val ACTION_CODE_LANDING: Int = 100902

    const val ACTION_CODE_INSPECTION: Int = 900101
    const val ACTION_CODE_FORBIDDEN: Int = 900102

    const val ACTION_CODE_DASH_BOARD_LANDING: Int = 110000
    const val ACTION_CODE_TICKET_LANDING: Int = 110002
    const val ACTION_CODE_CASH_BOX_LANDING: Int = 110003

    const val ACTION_CODE_REQUEST_LANDING_CHECK: Int = 110100
    const val ACTION_CODE_RESPONSE_LANDING_CHECK: Int = 110101

    const val ACTION_CODE_ATTENDANCE_GUIDE_DISMISS: Int = 101001
    const val ACTION_CODE_ACTIVITY_LIFECYCLE: Int = 102001

    /**
     * Both external codes use the single action name ACTION_NAME_EXTERNAL_BROAD_CAST but differ in
     * code. A refresh without a page code (999999) and a page landing (999998) queued together are
     * therefore both delivered.
     */
    const val ACTION_CODE_EXTERNAL_BROAD_CAST: Int = 999999
    const val ACTION_CODE_EXTERNAL_PAGE_CODE_BROAD_CAST: Int = 999998
    const val ACTION_CODE_CHANGE_HARU_NOTIFICATION_SETTING: Int = 999997


    /**
     * Each name is a getter rather than a stored value, so it reflects the prefix at the moment it
     * is read. Before initialization this yields "action:inspection"; afterwards the device ID and
     * app ID replace "action".
     */
    val ACTION_NAME_INSPECTION: String
        get() = "$actionPrefix:inspection"

    val ACTION_NAME_FORBIDDEN: String
        get() = "$actionPrefix:forbidden"

    val ACTION_NAME_DASH_BOARD_LANDING: String
        get() = "$actionPrefix:dash-board:landing"

    val ACTION_NAME_CASH_POP_LANDING: String
        get() = "$actionPrefix:cash-pop:landing"

    val ACTION_NAME_TICKET_LANDING: String
        get() = "$actionPrefix:ticket:landing"

    val ACTION_NAME_CASH_BOX_LANDING: String
        get() = "$actionPrefix:cash-box:landing"

    val ACTION_NAME_REQUEST_LANDING_CHECK: String
        get() = "$actionPrefix:request-check:landing"

    val ACTION_NAME_RESPONSE_LANDING_CHECK: String
        get() = "$actionPrefix:response-check:landing"

    val ACTION_NAME_CONFIG_UPDATE: String
        get() = "$actionPrefix:config-update"

    val ACTION_NAME_CASH_UPDATE: String
        get() = "$actionPrefix:cash-update"

    val ACTION_NAME_COIN_UPDATE: String
        get() = "$actionPrefix:coin-update"

    val ACTION_NAME_TICKET_QUANTITY: String
        get() = "$actionPrefix:ticket-quantity-update"

    val ACTION_NAME_TICKET_CONDITION: String
        get() = "$actionPrefix:ticket-condition-update"

    val ACTION_NAME_RV_TICKET_CONDITION: String
        get() = "$actionPrefix:rv-ticket-condition-update"

    val ACTION_NAME_CASH_BOX_AVAILABLE: String
        get() = "$actionPrefix:cash-box:available-update"

    val ACTION_NAME_POP_POP_BOX_AVAILABLE: String
        get() = "$actionPrefix:pop-pop-box:available-update"

    val ACTION_NAME_ATTENDANCE_BOX_AVAILABLE: String
        get() = "$actionPrefix:attendance-box:available-update"

    val ACTION_NAME_CASH_POP_TOTAL_REWARD: String
        get() = "$actionPrefix:cash-pop:reward-update"

    val ACTION_NAME_SIGN_UP: String
        get() = "$actionPrefix:account-sign-up"

    val ACTION_NAME_PROFILE_UPDATE: String
        get() = "$actionPrefix:profile-update"

    val ACTION_NAME_WITHDRAW: String
        get() = "$actionPrefix:account-withdraw"

    val ACTION_NAME_UNAUTHORIZED: String
        get() = "$actionPrefix:account-unauthorized"

    val ACTION_NAME_NEED_PHONE_VERIFICATION: String
        get() = "$actionPrefix:need-phone-verification"

    val ACTION_NAME_OFFERWALL_LIST_UPDATE: String
        get() = "$actionPrefix:offerwall-list-update"

    val ACTION_NAME_MENU_ON_MARK: String
        get() = "$actionPrefix:menu-on-mark"

    val ACTION_NAME_NOTIFY_TIPS: String
        get() = "$actionPrefix:notify-tips"

    val ACTION_NAME_CASH_BOX_SHOW_TIPS: String
        get() = "$actionPrefix:cash-box:show-tips"

    val ACTION_NAME_POP_POP_BOX_SHOW_TIPS: String
        get() = "$actionPrefix:pop-pop-box:show-tips"

    val ACTION_NAME_ATTENDANCE_BOX_SHOW_TIPS: String
        get() = "$actionPrefix:attendance-box:show-tips"

    val ACTION_NAME_EXCHANGE_EVENT_COMPLETED: String
        get() = "$actionPrefix:exchange:completed"

    val ACTION_NAME_CASH_BUTTON_DISMISS: String
        get() = "$actionPrefix:cash-button-dismiss"

    val ACTION_NAME_LANDING: String
        get() = "$actionPrefix:landing"

    val ACTION_NAME_ATTENDANCE_GUIDE_DISMISS: String
        get() = "$actionPrefix:attendance-guide-dismiss"

    val ACTION_NAME_ACTIVITY_LIFECYCLE: String
        get() = "$actionPrefix:activity_lifecycle"

    /**
     * Private, so only sendExternalBroadcast sends under it. ActionHandler compares the intent
     * action against it to decide whether to add the external parcel.
     */
    private val ACTION_NAME_EXTERNAL_BROAD_CAST: String
        get() = "$actionPrefix:external:broad-cast"


    /**
     * Despite the external infix, this name goes through requestBroadcast with its own code, not
     * through sendExternalBroadcast, so it never carries the external parcel.
     */
    val ACTION_NAME_CHANGE_HARU_NOTIFICATION_SETTING: String
        get() = "$actionPrefix:external:broad-cast-notification-change"

    /**
     * Not cached: ZenrovelSDK.isInitialized is checked on every access. Names read before and
     * after initialization therefore differ, and a receiver registered with an early filter won't
     * match broadcasts sent later.
     */
    private val actionPrefix: String
        get() = if (ZenrovelSDK.isInitialized) {
            "${AppConstants.Device.androidID}:${ZenrovelSDK.appID}"
        } else {
            "action"
        }

    /**
     * Built fresh on each call because every name depends on actionPrefix. The activity-lifecycle
     * action is not in this filter; its receivers need their own filter.
     */
    fun makeFlowerFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(ACTION_NAME_CONFIG_UPDATE)
            addAction(ACTION_NAME_CASH_UPDATE)
            addAction(ACTION_NAME_TICKET_QUANTITY)
            addAction(ACTION_NAME_TICKET_CONDITION)
            addAction(ACTION_NAME_RV_TICKET_CONDITION)
            addAction(ACTION_NAME_PROFILE_UPDATE)
            addAction(ACTION_NAME_OFFERWALL_LIST_UPDATE)
            addAction(ACTION_NAME_MENU_ON_MARK)
            addAction(ACTION_NAME_COIN_UPDATE)
            addAction(ACTION_NAME_CASH_BUTTON_DISMISS)
            addAction(ACTION_NAME_WITHDRAW)
            addAction(ACTION_NAME_SIGN_UP)
            addAction(ACTION_NAME_UNAUTHORIZED)
            addAction(ACTION_NAME_LANDING)
            addAction(ACTION_NAME_INSPECTION)
            addAction(ACTION_NAME_NOTIFY_TIPS)
            addAction(ACTION_NAME_NEED_PHONE_VERIFICATION)
            addAction(ACTION_NAME_FORBIDDEN)
            addAction(ACTION_NAME_CASH_BOX_AVAILABLE)
            addAction(ACTION_NAME_CASH_BOX_SHOW_TIPS)
            addAction(ACTION_NAME_POP_POP_BOX_AVAILABLE)
            addAction(ACTION_NAME_POP_POP_BOX_SHOW_TIPS)
            addAction(ACTION_NAME_CASH_POP_TOTAL_REWARD)
            addAction(ACTION_NAME_CASH_POP_LANDING)
            addAction(ACTION_NAME_TICKET_LANDING)
            addAction(ACTION_NAME_ATTENDANCE_BOX_AVAILABLE)
            addAction(ACTION_NAME_ATTENDANCE_BOX_SHOW_TIPS)
            addAction(ACTION_NAME_ATTENDANCE_GUIDE_DISMISS)
            addAction(ACTION_NAME_EXCHANGE_EVENT_COMPLETED)
            addAction(ACTION_NAME_EXTERNAL_BROAD_CAST)
            addAction(ACTION_NAME_CHANGE_HARU_NOTIFICATION_SETTING)
            addAction(ACTION_NAME_DASH_BOARD_LANDING)
            addAction(ACTION_NAME_TICKET_LANDING)
            addAction(ACTION_NAME_CASH_BOX_LANDING)
            addAction(ACTION_NAME_REQUEST_LANDING_CHECK)
        }
    }

    fun configActiveUpdate() {
        requestBroadcast(ACTION_NAME_CONFIG_UPDATE, ACTION_CODE_CONFIG_UPDATE)
    }

    /**
     * The update triggers carry no values, so their Triple holds two empty strings. ActionHandler
     * attaches a non-null parcel only if AppBroadcastDataType.from maps their code to LANDING or
     * INSPECTION.
     */
    fun cashUpdate() {
        requestBroadcast(ACTION_NAME_CASH_UPDATE, ACTION_CODE_CASH_UPDATE)
    }

    fun coinUpdate() {
        requestBroadcast(ACTION_NAME_COIN_UPDATE, ACTION_CODE_COIN_UPDATE)
    }

    fun ticketQuantityUpdate() {
        requestBroadcast(ACTION_NAME_TICKET_QUANTITY, ACTION_CODE_TICKET_QUANTITY)
    }

    fun ticketConditionUpdate() {
        requestBroadcast(ACTION_NAME_TICKET_CONDITION, ACTION_CODE_TICKET_CONDITION)
    }

    fun rvTicketConditionUpdate() {
        requestBroadcast(ACTION_NAME_RV_TICKET_CONDITION, ACTION_CODE_RV_TICKET_CONDITION)
    }

    fun cashBoxAvailableUpdate() {
        requestBroadcast(ACTION_NAME_CASH_BOX_AVAILABLE, ACTION_CODE_CASH_BOX_AVAILABLE)
    }

    fun poppopBoxAvailableUpdate() {
        requestBroadcast(ACTION_NAME_POP_POP_BOX_AVAILABLE, ACTION_CODE_POP_POP_BOX_AVAILABLE)
    }

    fun attendanceBoxAvailableUpdate() {
        requestBroadcast(ACTION_NAME_ATTENDANCE_BOX_AVAILABLE, ACTION_CODE_ATTENDANCE_BOX_AVAILABLE)
    }

    fun cashPopTotalReward() {
        requestBroadcast(ACTION_NAME_CASH_POP_TOTAL_REWARD, ACTION_CODE_CASH_POP_TOTAL_REWARD)
    }

    fun landingCashPop() {
        requestBroadcast(ACTION_NAME_CASH_POP_LANDING, ACTION_CODE_CASH_POP_LANDING)
    }

    fun profileUpdate() {
        requestBroadcast(ACTION_NAME_PROFILE_UPDATE, ACTION_CODE_PROFILE_UPDATE)
    }

    fun offerwallListUpdate() {
        requestBroadcast(ACTION_NAME_OFFERWALL_LIST_UPDATE, ACTION_CODE_OFFERWALL_LIST_UPDATE)
    }

    fun menuOnMarkUpdate() {
        requestBroadcast(ACTION_NAME_MENU_ON_MARK, ACTION_CODE_MENU_ON_MARK)
    }

    fun cashButtonDismiss() {
        requestBroadcast(
            actionName = ACTION_NAME_CASH_BUTTON_DISMISS,
            actionCode = ACTION_CODE_CASH_BUTTON_DISMISS
        )
    }

    fun withdrawA() {
        requestBroadcast(ACTION_NAME_WITHDRAW, ACTION_CODE_WITHDRAW)
    }

    fun signUp() {
        requestBroadcast(ACTION_NAME_SIGN_UP, ACTION_CODE_SIGN_UP)
    }

    fun unauthorized() {
        requestBroadcast(ACTION_NAME_UNAUTHORIZED, ACTION_CODE_UNAUTHORIZED)
    }

    /**
     * The landing type travels as its string value and is turned back into an AppLandingType
     * inside makeBroadcastDataParcel. All landings share ACTION_CODE_LANDING, so a second landing
     * requested within 150 ms replaces the first and only the latest type and detail arrive.
     */
    fun landing(
        appLandingType: AppLandingType,
        actionLandingDetail: String? = null
    ) {
        requestBroadcast(
            actionName = ACTION_NAME_LANDING,
            actionCode = ACTION_CODE_LANDING,
            actionValue = appLandingType.value,
            actionSecondValue = actionLandingDetail
        )
    }

    /**
     * A null notifyActionName becomes an empty landing detail, because requestBroadcast replaces
     * null values with "".
     */
    fun landingFromNotification(
        notifyActionName: String? = null
    ) {
        landing(
            appLandingType = AppLandingType.FROM_NOTIFICATION,
            actionLandingDetail = notifyActionName
        )
    }

    fun inspection() {
        requestBroadcast(ACTION_NAME_INSPECTION, ACTION_CODE_INSPECTION)
    }

    fun notifyTips() {
        requestBroadcast(ACTION_NAME_NOTIFY_TIPS, ACTION_CODE_NOTIFY_TIPS)
    }

    fun needPhoneVerification() {
        requestBroadcast(ACTION_NAME_NEED_PHONE_VERIFICATION, ACTION_CODE_NEED_PHONE_VERIFICATION)
    }

    fun forbidden() {
        requestBroadcast(ACTION_NAME_FORBIDDEN, ACTION_CODE_FORBIDDEN)
    }

    fun showCashBoxTips() {
        requestBroadcast(ACTION_NAME_CASH_BOX_SHOW_TIPS, ACTION_CODE_CASH_BOX_SHOW_TIPS)
    }

    fun showPopPopBoxTips() {
        requestBroadcast(ACTION_NAME_POP_POP_BOX_SHOW_TIPS, ACTION_CODE_POP_POP_BOX_SHOW_TIPS)
    }

    fun showAttendanceBoxTips() {
        requestBroadcast(ACTION_NAME_ATTENDANCE_BOX_SHOW_TIPS, ACTION_CODE_ATTENDANCE_BOX_SHOW_TIPS)
    }

    /**
     * Sent straight to the application context without the handler, so there is no delay or
     * coalescing and every call produces its own broadcast. The result travels in plain extras
     * rather than in a BroadcastDataParcel.
     */
    fun onExchangeCompleted(
        isSuccess: Boolean,
        errorMessage: String = ""
    ) {
        LogTracer.i(trace = { "flower -> ACTION_NAME_EXCHANGE_EVENT_COMPLETED -> isSuccess:$isSuccess -> $errorMessage" })
        // Receivers read these two extra keys directly, so renaming either one breaks them without
        // any error. An omitted errorMessage arrives as an empty string.
        val intent = Intent(ACTION_NAME_EXCHANGE_EVENT_COMPLETED).apply {
            putExtra("Flower:extra-exchange-completed", isSuccess)
            putExtra("Flower:extra-exchange-completed:message", errorMessage)
        }
        ZenrovelSDK.appContext.sendBroadcast(intent)
    }

    /**
     * Sent through the activity itself, immediately and once per call. The payload is the
     * LifeCycleData JSON as a string, holding the activity's class name and the event's enum name,
     * such as "ON_RESUME".
     */
    fun sendLifcycle(
        activity: Activity,
        event: Lifecycle.Event
    ) {
        val actionName = ACTION_NAME_ACTIVITY_LIFECYCLE
        val data = LifeCycleData(activity.javaClass.name, event.name)

        val intent = Intent(actionName).apply {
            putExtra("Flower-landing:life-cycle:data", data.jsonObj.toString())
        }
        activity.sendBroadcast(intent)
    }

    /**
     * With no page code, sendExternalBroadcast picks ACTION_CODE_EXTERNAL_BROAD_CAST, and the
     * external parcel carries an empty pageCode.
     */
    fun updatedReceivableBalance() {
        sendExternalBroadcast()
    }

    /**
     * The fixed page code is non-empty, so this goes out under
     * ACTION_CODE_EXTERNAL_PAGE_CODE_BROAD_CAST. It shares its pending slot with
     * landingExternalPage, so when both are called within 150 ms only the later one is sent.
     */
    fun clickCashButton() {
        sendExternalBroadcast("page_external_refresh_cash_button_click")
    }

    /**
     * An empty pageCode here falls back to ACTION_CODE_EXTERNAL_BROAD_CAST, the same path as
     * updatedReceivableBalance.
     */
    fun landingExternalPage(
        pageCode: String
    ) {
        sendExternalBroadcast(pageCode = pageCode)
    }

    fun requestNotificationChange() {
        requestBroadcast(
            actionName = ACTION_NAME_CHANGE_HARU_NOTIFICATION_SETTING,
            actionCode = ACTION_CODE_CHANGE_HARU_NOTIFICATION_SETTING
        )
    }

    /**
     * Goes through the handler like the other triggers, so repeated calls within 150 ms produce
     * one broadcast on the request-check name listed in makeFlowerFilter.
     */
    fun requestServiceCheckLandingFlags() {
        requestBroadcast(
            actionName = ACTION_NAME_REQUEST_LANDING_CHECK,
            actionCode = ACTION_CODE_REQUEST_LANDING_CHECK
        )
    }

    /**
     * The code choice rests only on whether pageCode is empty: "" gives 999999 and any other
     * string gives 999998. The action name is the same for both, and the page code itself rides in
     * the Triple's first value.
     */
    private fun sendExternalBroadcast(pageCode: String = "") {
        val isExternalPage = pageCode.isNotEmpty()
        requestBroadcast(
            actionName = ACTION_NAME_EXTERNAL_BROAD_CAST,
            actionCode = if (isExternalPage) ACTION_CODE_EXTERNAL_PAGE_CODE_BROAD_CAST else ACTION_CODE_EXTERNAL_BROAD_CAST,
            actionValue = pageCode,
        )
    }

    /**
     * Null values are replaced by "" before packing, so ActionHandler's toString calls never
     * produce "null". The action name is resolved here, at request time, while the handler later
     * compares it against a name resolved at handling time.
     */
    private fun requestBroadcast(
        actionName: String,
        actionCode: Int,
        actionValue: String? = null,
        actionSecondValue: String? = null
    ) {
        LogTracer.i(trace = { "Flower -> requestBroadcast -> { actionCode:$actionCode, actionName:$actionName, actionValue:$actionValue }" })
        val message = Message().apply {
            what = actionCode
            obj = Triple(actionName, actionValue ?: "", actionSecondValue ?: "")
        }
        // 처리되지 않은 메시지가 있다면 모두 소거 - 중복 불가능한 항목으로 처리
        onActionHandler.removeMessages(actionCode)
        // The 150 ms delay is what gives removeMessages a window to work. For example, cashUpdate
        // called at 0 ms and again at 100 ms leaves only the second message, which is broadcast at
        // about 250 ms.
        onActionHandler.sendMessageDelayed(message, 150)
    }

    /**
     * String constants are grouped as enums here, and nothing in this file reads them. Their
     * values matter only to code that matches against these exact strings.
     */
    internal object Event {

        enum class Type(val value: String) {
            POLLING_MARKER_ON_MARK("Marker.onMark"),
            POLLING_OFFERWALL_ON_LIST_UPDATE("Offerwall.onListUpdate"),
            POLLING_CASH_ON_UPDATE_BALANCE("Cash.onUpdateBalance"),
            POLLING_NOTIFYCATION_ON_NOTIFY("Notification.onNotify")
        }

        enum class MarketName(val value: String) {
            OFFERWALL_REWARD_LIST("OfferwallRewardList"),
            NEWS_PICK_LIST("NewsPickRewardList")
        }

        enum class MarketType(val value: String) {
            NEW("new")
        }
    }

    /**
     * Bound to the main Looper at construction, so handleMessage runs on the main thread whichever
     * thread called a trigger method.
     */
    internal class ActionHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val actionCode = msg.what
            // A message whose obj is not a Triple is ignored. In this file only requestBroadcast
            // posts here, and it always sets a Triple.
            when (val triple = msg.obj) {
                is Triple<*, *, *> -> {
                    val actionTripleName = triple.first.toString()
                    val actionTripleValue = triple.second.toString()
                    val actionTripleSecondValue = triple.third.toString()
                    val context = ZenrovelSDK.appContext
                    val intent = Intent().apply {
                        action = actionTripleName

                        // Always added, even when makeBroadcastDataParcel returns null, so
                        // receivers must handle a missing parcel under "parcel:broadcast".
                        putExtra(
                            "parcel:broadcast",
                            makeBroadcastDataParcel(
                                actionCode = actionCode,
                                actionValue = actionTripleValue,
                                actionSceondValue = actionTripleSecondValue
                            )
                        )

                        // This check recomputes ACTION_NAME_EXTERNAL_BROAD_CAST now. It matches
                        // the name taken from the Triple only if actionPrefix is unchanged since
                        // the request was queued.
                        if (action == ACTION_NAME_EXTERNAL_BROAD_CAST) {
                            putExtra(
                                "parcel:external:broadcast",
                                BroadcastExternalDataParcel(
                                    pageCode = actionTripleValue
                                )
                            )
                        }
                    }
                    context.sendBroadcast(intent)
                    LogTracer.i(trace = { "Flower -> ActionHandler -> handleMessage { actionCode:${msg.what}, actionTripleName:$actionTripleName, actionTripleValue:$actionTripleValue }" })
                }
            }
        }

        /**
         * Maps the action code through AppBroadcastDataType.from, and only LANDING and INSPECTION
         * yield a parcel. LANDING rebuilds the landing type from its string value and carries the
         * detail; INSPECTION always uses AppLandingType.NONE. Every other type gets null, which is
         * what most actions in this file receive.
         */
        private fun makeBroadcastDataParcel(
            actionCode: Int,
            actionValue: String,
            actionSceondValue: String
        ): BroadcastDataParcel? {
            return AppBroadcastDataType.from(value = actionCode).run {
                when (this) {
                    AppBroadcastDataType.LANDING ->
                        BroadcastDataParcel(
                            broadcastDataType = this,
                            landingType = AppLandingType.from(value = actionValue),
                            landingDetail = actionSceondValue
                        )

                    AppBroadcastDataType.INSPECTION ->
                        BroadcastDataParcel(
                            broadcastDataType = this,
                            landingType = AppLandingType.NONE
                        )

                    else -> null
                }
            }
        }
    }
}
