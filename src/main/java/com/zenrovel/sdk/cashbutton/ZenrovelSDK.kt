/*
 * Holds the SDK's process-wide state in one singleton and drives its flows. initializer must run
 * first, because signIn checks the isInitialized flag it sets. setProfileData supplies the user
 * that signIn logs in. signIn chains the settings, login, profile and balance calls, and each step
 * starts only when the one before it succeeds. show, hide and the snooze popup read the login
 * state from AppConstants and the snooze state from PrefRepository.
 */
package com.zenrovel.sdk.cashbutton

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.ViewGroup
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.AppMarketType
import com.zenrovel.sdk.cashbutton.core.entity.base.AppSettingKey
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.entity.cashmore.ZenrovelUserData
import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLogin
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserMe
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResSettings
import com.zenrovel.sdk.cashbutton.core.entity.settings.InspectionSetting
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecHelper
import com.zenrovel.sdk.cashbutton.core.platform.ExceptionTraceHandler
import org.joda.time.DateTime
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiApp
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiUser
import com.zenrovel.sdk.cashbutton.core.widget.dialog.SnoozePopupDialog
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout
import com.zenrovel.sdk.cashbutton.ui.CashButtonOverlayLayout
import com.zenrovel.sdk.cashbutton.ui.cashbutton.CashButtonMainActivity

/**
 * The cash button SDK's hub: the host app's credentials and details, the SDK's state, the sign-in
 * of the host app's user (settings, login, profile, balance) and the snooze of the button.
 */
object ZenrovelSDK {

    enum class SDKType {
        LOGIN_TYPE1, LOGIN_TYPE2, LOGIN_TYPE3
    }

    class PartnerAppInfo(
        val appPackageName: String = "",
        val appVersionCode: String = "",
        val appVersionName: String = ""
    )

    /**
     * Set by initializer, or by showSnoozePopup when the popup comes first; reading it before
     * either throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context
        private set

    /** The context, or null before the SDK has one (then nothing is stored). */
    internal val contextOrNull: Context?
        get() = if (::appContext.isInitialized) appContext else null

    var appID: String = ""
        private set
    internal var appSecret: String = ""
        private set
    var appApiName: String? = null
    var appMarketType: AppMarketType? = null
        private set
    var appDeveloper: Boolean = false
        private set
    var appLogging: Boolean = false
    var isInitialized: Boolean = false
        private set
    /**
     * The host app's package and version, filled in by initializer; all fields are empty strings
     * until then.
     */
    var partnerAppInfo: PartnerAppInfo = PartnerAppInfo()
        private set

    /**
     * sdkType is private, and here only isCashButton reads it, where LOGIN_TYPE3 is the one value
     * that differs.
     */
    private var sdkType: SDKType = SDKType.LOGIN_TYPE1

    /** The cash button, or CashMore (LOGIN_TYPE3). */
    val isCashButton: Boolean
        get() = sdkType != SDKType.LOGIN_TYPE3
    val sdkName: String
        get() = if (isCashButton) "캐시버튼" else "캐시모어"

    var allowCashUse: Boolean = true
        internal set
    /** True once the user is signed in and the profile read. */
    var isLoginVerify: Boolean = false
        private set
    var inspecting: Boolean = false
        private set
    var inspectionSetting: InspectionSetting? = null
        private set

    /**
     * Supplied by setProfileData. signIn copies it once at its start, so a later change does not
     * affect a sign-in that is already running.
     */
    private var profileData: ZenrovelUserData? = null

    /**
     * Takes the host app's credentials once per process, installs the SDK's crash trace and sends
     * the crash logs stored by an earlier run.
     */
    fun initializer(application: Application, appID: String, appSecret: String, appMarket: String) {
        // The context, credentials and app details are overwritten on every call; only the
        // crash-handler block below runs once.
        appContext = application.applicationContext
        this.appID = appID
        this.appSecret = appSecret
        // The market name is matched against the enum values ignoring case, and an unknown or
        // empty name falls back to GOOGLEPLAY.
        this.appMarketType = AppMarketType.values().firstOrNull { it.value.equals(appMarket, true) } ?: AppMarketType.GOOGLEPLAY
        val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
        // longVersionCode exists from API 28 (P) on, so older devices use the int versionCode
        // widened to long.
        partnerAppInfo = PartnerAppInfo(
            application.packageName,
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()).toString(),
            packageInfo.versionName ?: ""
        )
        if (!isInitialized) {
            // Replaces the process's default uncaught-exception handler with the SDK's own.
            Thread.setDefaultUncaughtExceptionHandler(ExceptionTraceHandler())
            isInitialized = true
            ExceptionTraceHandler.requestExceptionTrace()
        }
    }

    fun setProfileData(userData: ZenrovelUserData?) {
        profileData = userData
    }

    fun setSdkType(type: SDKType) {
        sdkType = type
    }

    fun setDebugeMode(value: Boolean) {
        appDeveloper = value
    }

    fun isHaruWeatherApp(): Boolean = partnerAppInfo.appPackageName.startsWith("com.zenrovel.aos.haru")

    /** Set by every answer: a 503/504 starts the inspection (and tells the listeners), any other ends it. */
    fun updateInspectingStatus(isInspection: Boolean, setting: InspectionSetting?) {
        inspecting = isInspection
        inspectionSetting = setting
        // Only the start of an inspection is broadcast; ending it just clears the flag and the
        // setting.
        if (isInspection) {
            Flower.inspection()
        }
    }

    /**
     * Signs the profile's user in: the app's settings, the login (the app's credentials), the
     * user's profile and balance; false when there is no profile or a call fails.
     */
    internal fun signIn(callback: (Boolean) -> Unit) {
        val userData = profileData
        // A missing profile, an empty profile (by its own isNotEmpty) or a call before initializer
        // gives false at once, with no request made.
        if (!isInitialized || userData == null || !userData.isNotEmpty()) {
            LogTracer.e { "ZenrovelSDK -> signIn -> not initialized or no user data" }
            callback(false)
            return
        }
        ApiApp.getSettings(AppSettingKey.ALL, object : IEnvelopeCallback<ResSettings> {
            override fun onSuccess(success: ResSettings) {
                // The settings are applied before login, because later steps such as the ticket
                // sync do nothing while the ticket item ID from the settings is empty.
                AppConstants.Setting.update(success)
                login(userData, callback)
            }

            override fun onFailure(failure: EnvelopeFailure) = callback(false)
        })
    }

    private fun login(userData: ZenrovelUserData, callback: (Boolean) -> Unit) {
        // The host's own user ID is sent as the provider user ID under the DIRECT provider,
        // together with the profile fields.
        val request = ReqUser(
            provider = UserProviderType.DIRECT.value,
            providerUserID = userData.userID,
            nickname = userData.nickname,
            gender = userData.gender,
            birthYear = userData.birthYear
        )
        ApiUser.postLogin(request, object : IEnvelopeCallback<ResUserLogin> {
            override fun onSuccess(success: ResUserLogin) {
                // Stored before getMe so that later calls and isLogin can see it; isLogin also
                // needs the userID written below.
                AppConstants.Account.accessToken = success.accessToken
                ApiUser.getMe(object : IEnvelopeCallback<ResUserMe> {
                    override fun onSuccess(success: ResUserMe) {
                        // This write makes isLogin true, since isLogin needs both this ID and the
                        // token.
                        PrefRepository.Account.userID = success.userID
                        PrefRepository.Account.email = success.email
                        PrefRepository.Account.ageVerified = success.ageVerified
                        // appUser is unset when the answer has none
                        runCatching { success.appUser }.getOrNull()?.let {
                            // These three are written only when the answer carries an app user;
                            // otherwise the stored ones are kept.
                            PrefRepository.Account.nickname = it.nickname
                            PrefRepository.Account.gender = it.gender
                            PrefRepository.Account.inviteCode = it.inviteCode
                        }
                        // The age is the current year minus the birth year plus one, so a user
                        // born this year is 1; a missing or non-numeric birth year gives 0.
                        AppConstants.Account.age = userData.birthYear?.toIntOrNull()?.let { DateTime().year - it + 1 } ?: 0
                        // Set before the ticket and balance requests, so it is already true while
                        // they run.
                        isLoginVerify = true
                        // the benefit SDK (native ads) opens the signed-in user's session
                        ZenviTecHelper.init(appContext)
                        Flower.profileUpdate()
                        AppDataStore.TicketCondition.synchronizationUpdate() // the tickets held, before any screen or bar shows them
                        // The balance outcome is ignored: this lambda drops its argument, so
                        // signIn reports true whether the balance call succeeds or fails.
                        AppDataStore.Cash.synchronization { callback(true) }
                    }

                    override fun onFailure(failure: EnvelopeFailure) = callback(false)
                })
            }

            override fun onFailure(failure: EnvelopeFailure) {
                // A failed login clears the token, so isLogin reads false afterwards.
                AppConstants.Account.accessToken = ""
                callback(false)
            }
        })
    }

    /** Signs the user in ahead of showing the SDK; tells whether it could. */
    fun preLoad(activity: Activity, callback: (Boolean) -> Unit) {
        // The activity is not used; this runs signIn under a public name.
        signIn(callback)
    }

    /**
     * Opens the SDK for the user, signing in first when not signed in yet: the cash button's
     * dashboard screen, or CashMore's main menu.
     */
    fun start(activity: Activity) {
        val open = { CashButtonMainActivity.start(activity) }
        // isLogin needs both the token and the stored userID. Without them signIn runs first, the
        // screen opens only if it succeeds, and nothing happens on failure.
        if (AppConstants.Account.isLogin) open() else signIn { if (it) open() }
    }

    /**
     * Shows the cash button on the activity while it is on (not snoozed) and the user is signed
     * in; the callback gets the button's layout, null when none is shown. A start position (not
     * -999) places the floating button. The overlay button, when asked for and allowed, shows over
     * other apps instead.
     */
    fun show(activity: Activity, callback: IButtonCallback?, useOverlayButton: Boolean, startPositionX: Float, startPositionY: Float) {
        LogTracer.i { "ZenrovelSDK -> show -> status: ${getCashButtonStatus()}, overlay: $useOverlayButton ($startPositionX, $startPositionY)" }
        // The overlay is used only when the caller asks for it, the overlay permission is granted,
        // the button is not snoozed and the user is signed in. In every other case the in-activity
        // layout is set up.
        if (useOverlayButton && Settings.canDrawOverlays(activity) && getCashButtonStatus() && AppConstants.Account.isLogin) {
            return CashButtonOverlayLayout.show(activity, callback)
        }
        CashButtonLayout.init(activity, object : ICashButtonCallback {
            override fun onSuccess(view: CashButtonLayout?) {
                view?.binding?.avtLyFloatingButton?.let {
                    // -999 keeps the layout's own position on that axis. Each axis is checked
                    // separately, so one can be set without the other.
                    if (startPositionX != -999f) it.x = startPositionX
                    if (startPositionY != -999f) it.y = startPositionY
                }
                callback?.onSuccess(view)
            }
        })
    }

    /** Takes the cash button off the activity and tells the other screens to. */
    fun hide(activity: Activity, callback: () -> Unit) {
        // Finds the button by its tag under the activity's content view. When none is attached,
        // nothing is dismissed there, but the overlay and the other screens are still told.
        activity.findViewById<ViewGroup>(android.R.id.content)?.findViewWithTag<CashButtonLayout>(CashButtonLayout.NAME)?.dismiss()
        CashButtonOverlayLayout.dismiss()
        Flower.cashButtonDismiss()
        callback()
    }

    /**
     * Opens the snooze popup; isUnauthenticated says the service is unavailable now, which the
     * popup tells the user.
     */
    fun showSnoozePopup(activity: Activity, isUnauthenticated: Boolean, callback: ICashButtonSnoozeCallback) {
        // The popup can open before initializer, so the context is taken from the activity when
        // none is set yet.
        if (!::appContext.isInitialized) {
            appContext = activity.applicationContext
        }
        SnoozePopupDialog(activity, isUnauthenticated, callback).show()
    }

    /**
     * A snoozed button reads as off, and the snooze flag is the only thing checked here.
     */
    fun getCashButtonStatus(): Boolean = !PrefRepository.Snooze.isSnoozed
}
