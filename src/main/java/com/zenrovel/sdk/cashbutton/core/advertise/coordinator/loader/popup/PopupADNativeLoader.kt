/*
 * Loads one native popup ad through the AdPopcorn SSP view taken from an inflated layout. The
 * constructor binds view IDs for the SDK's default layout and for the Facebook and Pangle formats,
 * then sets the placement, app key and listener. requestAD starts the load, and the result comes
 * back through the listener methods, which forward it to IPopupADCallback. release detaches and
 * destroys the view. After that, nativeAD is null, so any later requestAD reports failure straight
 * away.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.popup

import android.content.Context
import android.view.LayoutInflater
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.AdvertiseLoader
import com.zenrovel.sdk.cashbutton.core.common.SSPNetworkHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ADNetworkType
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.igaworks.ssp.part.nativead.binder.AdPopcornSSPViewBinder
import com.igaworks.ssp.part.nativead.binder.FacebookViewBinder
import com.igaworks.ssp.part.nativead.binder.PangleViewBinder
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
import java.lang.ref.WeakReference

internal class PopupADNativeLoader(
    private val context: Context,
    private val placementID: String,
    private val callback: IPopupADCallback
) : INativeAdEventCallbackListener, AdvertiseLoader {

    companion object {
        const val NAME = "PopupADNativeLoader"
    }

    /**
     * Inflation reads the context through this reference, and release clears it.
     */
    private val weakContext: WeakReference<Context> = WeakReference(context)

    /**
     * Null when the inflated layout has no igawNativeAd view, or after release.
     */
    private var nativeAD: AdPopcornSSPNativeAd?
    private val networkName: String
        get() = ADNetworkType.from(this.nativeAD?.currentNetwork ?: 0).name

    init {
        // Inflated with a null parent, so the ad view is attached nowhere here; it is handed to
        // the callback on success for the caller to place.
        nativeAD = LayoutInflater.from(weakContext.get())
            .inflate(R.layout.avtcb_ly_component_ad_popup_native, null)
            .findViewById(R.id.igawNativeAd)

        // One binder per rendering path is registered before any load, so whichever network serves
        // the ad finds its view IDs already mapped.
        nativeAD?.let { nativeAD ->
            nativeAD.setAdPopcornSSPViewBinder(
                AdPopcornSSPViewBinder.Builder(R.id.ly_native_ad_view)
                    .mainImageViewId(R.id.iv_native_ad_content)
                    .iconImageViewId(R.id.iv_native_ad_icon)
                    .titleViewId(R.id.tv_native_ad_title)
                    .descViewId(R.id.tv_native_ad_description)
                    .callToActionId(R.id.tv_native_ad_cta)
                    .build()
            )
            nativeAD.setFacebookAudienceViewBinder(
                FacebookViewBinder.Builder(R.id.avt_fan_native_popup_ad_view, R.layout.avtcb_ly_component_ad_popup_fan_native)
                    .adIconViewId(R.id.fan_native_ad_icon)
                    .adChoicesLayoutId(R.id.fan_ad_choices_container)
                    .callToActionId(R.id.fan_native_ad_call_to_action)
                    .adBodyViewId(R.id.fan_native_ad_body)
                    .mediaViewId(R.id.fan_native_ad_media)
                    .sponsoredViewId(R.id.fan_native_ad_sponsored_label)
                    .titleViewId(R.id.fan_native_ad_title)
                    .socialContextId(R.id.fan_native_ad_social_context)
                    .build()
            )
            nativeAD.setPangleViewBinder(
                PangleViewBinder.Builder(R.id.avt_pangle_native_ad_view, R.layout.avtcb_ly_component_ad_pangle_ad_popup_native)
                    .titleViewId(R.id.avt_papn_pangle_native_title)
                    .descriptionViewId(R.id.avt_papn_pangle_native_text)
                    .iconViewId(R.id.avt_papn_pangle_native_icon_image)
                    .mainImageViewId(R.id.avt_papn_pangle_native_main_image)
                    .creativeButtonViewId(R.id.avt_papn_pangle_native_cta)
                    .build()
            )

            // Placement, app key and listener are set here, before requestAD can call loadAd, so
            // the load uses them and its results come back to this object.
            nativeAD.setPlacementId(placementID)
            nativeAD.setPlacementAppKey(AppConstants.Setting.Advertise.network.igaWorks.appKey)
            nativeAD.setNativeAdEventCallbackListener(this)
        }
    }

    /**
     * The outcome is not known when this returns; it arrives later through onNativeAdLoadSuccess
     * or onNativeAdLoadFailed.
     */
    override fun requestAD() {
        this.nativeAD?.let {
            it.loadAd()
            LogTracer.i { "$TAG -> $NAME -> requestAD -> success { networkName: $networkName }" }
        } ?: run {
            // Without a view, failure is reported at once with blocked = false.
            this.callback.onLoadFailed(blocked = false)
            LogTracer.i { "$TAG -> $NAME -> requestAD -> fail { loader: null, networkName: $networkName }" }
        }
    }

    /**
     * The listener is cleared first so that no callback reaches IPopupADCallback after
     * destruction. Any exception is logged and not rethrown.
     */
    override fun release() {
        try {
            this.nativeAD?.setNativeAdEventCallbackListener(null)
            this.nativeAD?.removeAllViews()
            this.nativeAD?.destroy()
            this.nativeAD = null
            this.weakContext.clear()
        } catch (ex: Exception) {
            LogTracer.e { "$TAG -> $NAME -> release -> exception(${ex.message})" }
        }
    }

    /**
     * Pause and resume need no handling in this loader.
     */
    override fun onPause() {
        // empty
    }

    override fun onResume() {
        // empty
    }

    /**
     * If release ran between the request and this callback, nativeAD is null and failure is
     * reported instead.
     */
    override fun onNativeAdLoadSuccess() {
        this.nativeAD?.let { nativeAD ->
            this.callback.onLoadSuccess(nativeAD, networkCode = nativeAD.currentNetwork)
            LogTracer.i { "$TAG -> $NAME -> onNativeAdLoadSuccess -> success { networkName: $networkName }" }
        } ?: run {
            this.callback.onLoadFailed(blocked = false)
            LogTracer.i { "$TAG -> $NAME -> onNativeAdLoadSuccess -> fail { loader: null, networkName: $networkName }" }
        }
    }

    override fun onNativeAdLoadFailed(sspErrorCode: SSPErrorCode?) {
        // The blocked flag comes from SSPNetworkHelper.isBlocked, which receives the error code
        // even when it is null.
        this.callback.onLoadFailed(SSPNetworkHelper.isBlocked(sspErrorCode))
        LogTracer.e { "$TAG -> $NAME -> onNativeAdLoadFailed { code:${sspErrorCode?.errorCode}, message:${sspErrorCode?.errorMessage}, networkName:$networkName }" }
    }

    /**
     * Impressions and clicks are only logged; nothing is forwarded to the callback.
     */
    override fun onImpression() {
        LogTracer.i { "$NAME -> onImpression { networkName: $networkName }" }
    }

    override fun onClicked() {
        LogTracer.i { "$NAME -> onClicked { networkName: $networkName }" }
    }
}
