/*
 * Base for the SDK's screens. onCreate builds the subclass's view binding by reflection, sets it
 * as content, creates the loading dialog and registers a Flower receiver that calls this
 * activity's listener methods. onDestroy releases the receiver and the dialog. Subclasses may
 * touch binding and loadingDialog only after super.onCreate. finish plays the exit animation named
 * by activityTransitionType.
 */
package com.zenrovel.sdk.cashbutton.ui.common.base

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventReceiver
import com.zenrovel.sdk.cashbutton.core.flow.IFlowerEventListener
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.ui.common.account.verify.VerifyPhoneNumberActivity
import com.zenrovel.sdk.cashbutton.ui.common.inspection.InspectionActivity
import java.lang.reflect.ParameterizedType

/**
 * Base of the SDK's screens: inflates the binding B named by the subclass, and hands the SDK's
 * Flower events to the IFlowerEventListener members the subclass overrides.
 */
abstract class AppBaseActivity<B : ViewBinding> : AppCompatActivity(), IFlowerEventListener {
    lateinit var binding: B
        private set
    protected lateinit var loadingDialog: LoadingDialog
    /**
     * Glide bound to the application context rather than this activity, created on first use.
     */
    protected val glider: RequestManager by lazy { Glide.with(ZenrovelSDK.appContext) }
    protected val currentActivity: Activity get() = this
    open val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE
    /**
     * Runtime simple class name, so lifecycle log lines name the concrete screen.
     */
    val NAME: String get() = javaClass.simpleName
    private var flowerReceiver: FlowerEventReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the concrete subclass to extend AppBaseActivity<B> directly.
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as B
        setContentView(binding.root)
        loadingDialog = LoadingDialog(this)
        // The receiver is kept in a field so onDestroy can destroy it.
        flowerReceiver = FlowerEventReceiver.create(this, this).setFilter(Flower.makeFlowerFilter()).build()
        LogTracer.i { "$NAME -> LifeCycle -> onCreate" }
    }

    override fun onDestroy() {
        flowerReceiver?.destroy()
        // The dialog is dismissed before super.onDestroy, while its window is still there.
        loadingDialog.dismiss()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish, so the animation pair applies to this closing; a null value
        // keeps the default transition.
        activityTransitionType.value?.let { overridePendingTransition(it.first, it.second) }
    }

    fun postMainLooper(action: () -> Unit) {
        // Always posts, even from the main thread, so the action runs after the current message
        // completes.
        Handler(mainLooper).post { action() }
    }

    override fun inspection() {
        // The type check stops an inspection screen from starting another copy of itself on a
        // repeated event.
        if (this !is InspectionActivity) InspectionActivity.start(this)
    }

    override fun needPhoneVerification() {
        // The same guard keeps the verification screen from stacking on top of itself.
        if (this !is VerifyPhoneNumberActivity) VerifyPhoneNumberActivity.start(this)
    }
}
