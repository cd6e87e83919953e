/*
 * Serves as the base for fragments hosted by AvtDashBoardMainActivity. onCreate captures the host
 * activity and builds a loading dialog bound to it. onReceiveEvent routes Flower action names to
 * no-op hooks that subclasses override as needed. onResume logs the fragment and sends an event
 * for its class, while onStop and onDestroy dismiss the dialog.
 */
package com.zenrovel.sdk.cashbutton.ui.common.main

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.EventLogger
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseFragment

abstract class MainBaseFragment<B : ViewBinding> : AppBaseFragment<B>() {

    /**
     * Set once in onCreate by casting the host activity, so the cast throws if the fragment is
     * attached to any other activity type.
     */
    lateinit var parentActivity: AvtDashBoardMainActivity
        protected set
    protected lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentActivity = activity as AvtDashBoardMainActivity
        loadingDialog = LoadingDialog(parentActivity)
    }

    /**
     * Both the sign-up and profile-update actions go to receiveProfileUpdate, and any action name
     * not listed here is ignored.
     */
    fun onReceiveEvent(actionName: String) {
        when (actionName) {
            Flower.ACTION_NAME_SIGN_UP, Flower.ACTION_NAME_PROFILE_UPDATE -> receiveProfileUpdate()
            Flower.ACTION_NAME_CASH_UPDATE -> receiveBalanceUpdate()
            Flower.ACTION_NAME_MENU_ON_MARK -> receiveOnMark()
            Flower.ACTION_NAME_CHANGE_HARU_NOTIFICATION_SETTING -> receiveHaruNotificationSetting()
        }
    }

    open fun receiveHaruNotificationSetting() = Unit
    open fun receiveOnMark() = Unit
    open fun receiveProfileUpdate() = Unit
    open fun receiveBalanceUpdate() = Unit

    override fun onResume() {
        super.onResume()
        LogTracer.i { "${javaClass.simpleName} -> onResume()" }
        EventLogger.sendEvent(javaClass)
    }

    override fun onStop() {
        super.onStop()
        // Dismissal errors are logged and swallowed so the lifecycle callback still completes;
        // onDestroy repeats the same dismissal in case the dialog was shown again.
        try {
            loadingDialog.dismiss()
            LogTracer.i { "${javaClass.simpleName} -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "${javaClass.simpleName} -> onStop -> dismiss -> error -> ${e.message}" }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            loadingDialog.dismiss()
            LogTracer.i { "${javaClass.simpleName} -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "${javaClass.simpleName} -> onDestroy -> dismiss -> error -> ${e.message}" }
        }
    }

}
