/*
 * Shows a card that, once the SDK preload succeeds, subscribes to cash, coin and ticket events,
 * inflates its content, requests a main-type native banner and opens the SDK's main screen when
 * tapped. A host must call load with an Activity; the UI is built only from inside that preload
 * callback, and taps reach ZenrovelSDK.start through the Activity stored there.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventReceiver
import com.zenrovel.sdk.cashbutton.core.flow.IFlowerEventListener
import com.zenrovel.sdk.cashbutton.core.flow.define.LifeCycleData
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.adboard.NativeBannerView

class CashButtonCardView : FrameLayout, IFlowerEventListener {
    // Logging Name
    companion object {
        val NAME = "CashButtonCardView"
    }

    enum class BannerType {
        Card,
        Size_50
    }

    /**
     * Set by load; while it is null, startMain does nothing.
     */
    var activity: Activity? = null
    private var nativeBannerView: NativeBannerView? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun load(activity: Activity) {
        this.activity = activity
        // If preload reports false, no receiver is registered and no content is inflated, so the
        // card stays empty.
        ZenrovelSDK.preLoad(activity) { isLoaded ->
            if (isLoaded) {
                FlowerEventReceiver.create(activity, this)
                    .addFilter(
                        Flower.ACTION_NAME_CASH_UPDATE,
                        Flower.ACTION_NAME_COIN_UPDATE,
                        Flower.ACTION_NAME_TICKET_CONDITION,
                        Flower.ACTION_NAME_RV_TICKET_CONDITION,
                        Flower.ACTION_NAME_TICKET_QUANTITY,
                        Flower.ACTION_NAME_TICKET_CONDITION,
                    ).build()
                this.initUI()
            }
        }
    }

    internal fun initUI() {
        // The work is queued with post, so it runs on the UI thread after the current pass rather
        // than inside the preload callback.
        this.post {
            LogTracer.i { "$NAME -> init -> ${this.height} nickName : ${PrefRepository.Account.nickname}" }
            // Inflated with no parent and then attached to this FrameLayout with addView.
            val root = LayoutInflater.from(context).inflate(R.layout.avtcb_ly_component_entry_cashbutton_cardview, null)
            this.addView(root)

            nativeBannerView = root.findViewById(R.id.avatcb_native_banner)
            nativeBannerView?.loadType = NativeBannerView.LoadType.MAIN
            nativeBannerView?.requestAD()

            // Searched from this view, so it finds the toolbar inside the root just added.
            val headerContainer = findViewById<View>(R.id.avatcb_native_toolbar)
            headerContainer.setOnClickListener {
                startMain()
            }

            // Taps on the header and on the card body both lead to startMain.
            this.setOnClickListener {
                startMain()
            }

            // Refresh
            AppDataStore.Cash.synchronization { _ -> }
        }
    }

    private fun startMain() {
        activity?.let {
            ZenrovelSDK.start(it)
        }
    }

    /**
     * After the default handling, the new values are only logged.
     */
    override fun onCashUpdate(cash: Int, coin: Int) {
        super.onCashUpdate(cash, coin)
        LogTracer.i { "$NAME -> Flower -> onCashUpdate -> $coin //  $cash" }
    }

    override fun onActivityLifecycle(lifecycleData: LifeCycleData) {
        super.onActivityLifecycle(lifecycleData)
        LogTracer.i { "$NAME -> Flower -> onActivityLifecycle -> ${lifecycleData.lifeCycleEvent}" }
    }
}
