/*
 * Loads an AdPopcorn SSP native ad into a layout inflated up front, and shows it as an
 * interstitial by adding that layout to the activity's content view. The constructor wires view
 * binders for the SSP's own native format and for Facebook and Pangle formats, sets the placement
 * and app key, and registers this loader as the ad's event listener. requestAD starts loading, and
 * show reports false until the ad reports loaded. release destroys the ad and clears it, so a
 * later requestAD reports failure. Load results, impressions and closing reach the caller through
 * IADLoaderCallback.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.interstitial

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderBase
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderType
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.IADLoaderCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.igaworks.ssp.part.nativead.binder.AdPopcornSSPViewBinder
import com.igaworks.ssp.part.nativead.binder.FacebookViewBinder
import com.igaworks.ssp.part.nativead.binder.PangleViewBinder
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
import java.lang.ref.WeakReference

internal class InterstitialNativeLoader(
    private val activity: Activity,
    private val placementID: String,
    private val callback: IADLoaderCallback
) : ADLoaderBase(), INativeAdEventCallbackListener {

    companion object {
        internal const val NAME = "InterstitialNativeLoader"
    }

    override val loaderType: ADLoaderType = ADLoaderType.INTERSTITIAL_NATIVE

    /**
     * show reads the activity through this reference and reports false when it has been cleared.
     */
    private val weakContext: WeakReference<Activity> = WeakReference(activity)
    /**
     * Inflated with no parent, so the view stays detached until show adds it to the content view.
     */
    private val layout: View = LayoutInflater.from(weakContext.get())
        .inflate(R.layout.avtcb_ly_component_ad_interstitial_native, null)

    private var igawNativeAd: AdPopcornSSPNativeAd? = null

    init {
        // Closing hides the layout rather than removing it from the content view, then reports the
        // close to the callback.
        layout.findViewById<View>(R.id.iv_native_ad_close).setOnClickListener {
            layout.visibility = View.GONE
            callback.onClosed(true)
        }

        // Stays null if the inflated layout has no view with this id; requestAD then reports
        // failure at once.
        this.igawNativeAd = layout.findViewById(R.id.igawNativeAd)
        this.igawNativeAd?.apply {
            setAdPopcornSSPViewBinder(
                AdPopcornSSPViewBinder.Builder(R.id.ly_native_ad_view)
                    .mainImageViewId(R.id.iv_native_ad_content)
                    .iconImageViewId(R.id.iv_native_ad_icon)
                    .titleViewId(R.id.tv_native_ad_title)
                    .descViewId(R.id.tv_native_ad_description)
                    .callToActionId(R.id.tv_native_ad_cta)
                    .build())
            val fanView = FacebookViewBinder.Builder(
                R.id.avt_fan_native_popup_ad_view,
                R.layout.avtcb_ly_component_ad_popup_fan_native
            ).adIconViewId(R.id.fan_native_ad_icon)
                .adChoicesLayoutId(R.id.fan_ad_choices_container)
                .callToActionId(R.id.fan_native_ad_call_to_action)
                .adBodyViewId(R.id.fan_native_ad_body)
                .mediaViewId(R.id.fan_native_ad_media)
                .sponsoredViewId(R.id.fan_native_ad_sponsored_label)
                .titleViewId(R.id.fan_native_ad_title)
                .socialContextId(R.id.fan_native_ad_social_context)
                .build()
            setFacebookAudienceViewBinder(fanView)
            val papn = PangleViewBinder.Builder(
                R.id.avt_pangle_native_ad_view,
                R.layout.avtcb_ly_component_ad_pangle_ad_popup_native
            )
                .titleViewId(R.id.avt_papn_pangle_native_title)
                .descriptionViewId(R.id.avt_papn_pangle_native_text)
                .iconViewId(R.id.avt_papn_pangle_native_icon_image)
                .mainImageViewId(R.id.avt_papn_pangle_native_main_image)
                .creativeButtonViewId(R.id.avt_papn_pangle_native_cta)
                .build()
            setPangleViewBinder(papn)
            setPlacementId(placementID)
            setPlacementAppKey(AppConstants.Setting.Advertise.network.igaWorks.appKey)
            // Registering this loader routes the SSP load, impression and click events into the
            // overrides below.
            setNativeAdEventCallbackListener(this@InterstitialNativeLoader)
        }
    }

    override fun requestAD() {
        // Null either because the view was never found or because release already ran.
        if (this.igawNativeAd == null) {
            callback.onFailed()
            LogTracer.i {
                "$TAG -> $NAME -> requestAD -> fail(loader is null)"
            }
            return
        }
        // The result arrives later through onNativeAdLoadSuccess or onNativeAdLoadFailed, not from
        // this call.
        this.igawNativeAd?.loadAd()
        LogTracer.i {
            "$TAG -> $NAME -> requestAD -> success"
        }
    }

    override fun show(action: (Boolean) -> Unit) {
        if (this.igawNativeAd != null) {
            if (this.igawNativeAd?.isLoaded == true) {
                // The block's value is the Unit from action, which is never null, so the false
                // branch runs only when the activity is gone.
                weakContext.get()?.run {
                    val prevView = this.findViewById<ViewGroup>(android.R.id.content)
                    // keep only the first child of the content view before attaching the ad layout
                    for (index in 0 until prevView.childCount) {
                        // The range is fixed before the loop starts, and each later pass removes
                        // the current last child. With 3 children, indices 1 and 2 each remove
                        // one, leaving the first child. With 0 or 1 child, nothing is removed.
                        if (index > 0) {
                            prevView.removeViewAt(prevView.childCount - 1)
                        }
                    }
                    prevView.addView(layout)
                    action.invoke(true)
                } ?: action.invoke(false)
            } else {
                action.invoke(false)
            }
        } else {
            action.invoke(false)
        }
    }

    /**
     * If destroy throws, the exception is only logged and the field keeps its old reference.
     */
    override fun release() {
        try {
            this.igawNativeAd?.destroy()
            this.igawNativeAd = null
        } catch (ex: Exception) {
            LogTracer.e {
                "$TAG -> $NAME -> release -> exception(${ex.message})"
            }
        }
    }

    override fun onNativeAdLoadSuccess() {
        callback.onLoaded()
    }

    override fun onNativeAdLoadFailed(sspErrorCode: SSPErrorCode?) {
        // A missing error code is passed to the callback as 0.
        callback.onFailed(sspErrorCode?.errorCode ?: 0)
        LogTracer.e {
            "$TAG -> $NAME -> onNativeAdLoadFailed -> { pid:$placementID, code:${sspErrorCode?.errorCode}, message:${sspErrorCode?.errorMessage} }"
        }
    }

    /**
     * Neither pause nor resume affects the ad or the layout.
     */
    override fun onPause() {
    }

    override fun onResume() {
    }

    /**
     * An impression is what the loader reports to the caller as the ad being opened.
     */
    override fun onImpression() {
        callback.onOpened()
        LogTracer.i {
            "$TAG -> $NAME -> onImpression"
        }
    }

    /**
     * Clicks are only logged and are not passed to the callback.
     */
    override fun onClicked() {
        LogTracer.i {
            "$TAG -> $NAME -> onClicked"
        }
    }

}
