/*
 * Loads one benefit native ad per requestAD and binds it into the row through
 * ZenviTecHelper.viewBind, reporting success or failure to the optional event listener. Each load
 * takes a new requestID and release bumps it, so only the newest request's answer is used.
 * isLoaded follows the last answer or release.
 */
package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.content.Context
import android.util.AttributeSet
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.AdvertiseLoader
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecHelper
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyListRowAdNativeLayoutBinding
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader

/**
 * A banner of one benefit native ad of the app's native unit
 * (AppConstants.Setting.Advertise.network.zenvitec.nativeUnitID), bound into the native ad row
 * through ZenviTecHelper.
 */
internal class NativeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFrameLayout<AvtcbLyListRowAdNativeLayoutBinding>(context, attrs), AdvertiseLoader {

    enum class LoadType {
        MAIN
    }

    var loadType: LoadType? = null

    /** True while a loaded ad is bound; released ads and failed loads clear it. */
    var isLoaded: Boolean = false
        private set

    /**
     * Callbacks read this field when they fire, so a listener set after requestAD still gets that
     * request's events.
     */
    private var eventListener: ZenviTecHelper.IBuzzNativeAdEvent? = null
    /**
     * Each callback compares this against the number its request captured. For example, requestAD
     * makes it 1 and release makes it 2; when the ad for request 1 arrives later, it is dropped
     * instead of being bound into a released row.
     */
    private var requestID = 0

    fun setEventListener(listener: ZenviTecHelper.IBuzzNativeAdEvent?) {
        eventListener = listener
    }

    override fun requestAD() {
        val unitID = AppConstants.Setting.Advertise.network.zenvitec.nativeUnitID
        LogTracer.i { "$NAME -> requestAD($unitID, $loadType)" }
        val request = ++requestID
        NativeAdLoader(unitID).loadAd(object : NativeAdLoader.OnAdLoadedListener {
            override fun onAdLoaded(nativeAd: NativeAd) {
                if (request != requestID) return
                // Binding comes before isLoaded and onAdLoaded, so the listener sees a bound row
                // with isLoaded already true.
                ZenviTecHelper.viewBind(context, binding.root, nativeAd, eventListener)
                isLoaded = true
                eventListener?.onAdLoaded()
            }

            override fun onLoadError(error: AdError) {
                if (request != requestID) return
                LogTracer.i { "$NAME -> requestAD -> onLoadError : ${error.errorType}" }
                isLoaded = false
                eventListener?.onLoadError()
            }
        })
    }

    override fun release() {
        requestID++
        isLoaded = false
        // Detaches the ad, its clickable views and the row's child views, leaving an empty row.
        binding.root.nativeAd = null
        binding.root.clearClickableViews()
        binding.root.removeAllViews()
    }

    /**
     * Both lifecycle calls only log the load state.
     */
    override fun onResume() {
        LogTracer.i { "$NAME -> onResume($isLoaded)" }
    }

    override fun onPause() {
        LogTracer.i { "$NAME -> onPause($isLoaded)" }
    }

    companion object {
        const val NAME = "NativeBannerView"
    }
}
