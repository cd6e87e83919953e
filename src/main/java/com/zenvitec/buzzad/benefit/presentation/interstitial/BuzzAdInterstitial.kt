/*
 * The Builder chooses the presentation, and construction injects the navigator from the shared
 * injection map. load stores the fetched ad. Every show builds a new dialog around that ad,
 * binding it on open and unbinding it on dismiss, so show can be called again after a close.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.interstitial.databinding.BzFragmentInterstitialAdBinding
import com.zenvitec.buzzad.benefit.presentation.interstitial.databinding.BzViewInterstitialAdLinkBinding
import com.zenvitec.buzzad.benefit.presentation.interstitial.di.InterstitialComponentProvider
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdViewBinder
import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.buzzad.benefit.util.InquiryManager
import com.zenvitec.dagger.base.Injection
import javax.inject.Inject

/**
 * A publisher's interstitial ad of a unit: [load] fetches one native ad of the unit, [show] puts it
 * in a dialog or a bottom sheet (bz_fragment_interstitial_ad) with a link to the feed that the
 * SDK's navigator opens. The listener hears of the load, the opening and the closing.
 */
class BuzzAdInterstitial private constructor(
    private val unitId: String,
    private val type: Type,
) {
    /**
     * DIALOG gives a full-width plain dialog; BOTTOM_SHEET gives a material bottom sheet.
     */
    enum class Type { DIALOG, BOTTOM_SHEET }

    /**
     * onAdLoaded and onAdLoadFailed come from load; onOpened and onClosed come from each show.
     */
    interface InterstitialAdListener {
        fun onAdLoaded()

        fun onAdLoadFailed(error: AdError)

        fun onOpened()

        fun onClosed()
    }

    class Builder(private val unitId: String) {
        fun buildDialog(): BuzzAdInterstitial = BuzzAdInterstitial(unitId, Type.DIALOG)

        fun buildBottomSheet(): BuzzAdInterstitial = BuzzAdInterstitial(unitId, Type.BOTTOM_SHEET)
    }

    /**
     * Set by injection; when no component is found it stays null, and show then adds no link to
     * the feed.
     */
    @set:Inject
    @set:JvmName("setBuzzAdNavigatorInternal\$buzzad_benefit_interstitial_release")
    internal var buzzAdNavigatorInternal: BuzzAdNavigator? = null

    private var listener: InterstitialAdListener? = null
    /**
     * The ad from the latest successful load; a failed load keeps any ad that an earlier load
     * returned.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Looks up this unit's interstitial component; a missing provider or component skips injection
     * without an error.
     */
    init {
        (Injection.providerMap["BuzzAdBenefit"] as InterstitialComponentProvider?)
            ?.getInterstitialComponent(unitId)?.inject(this)
    }

    fun load(listener: InterstitialAdListener) {
        // A later load replaces the listener, so show reports to the newest one.
        this.listener = listener
        NativeAdLoader(unitId).loadAd(object : NativeAdLoader.OnAdLoadedListener {
            override fun onAdLoaded(nativeAd: NativeAd) {
                // The ad is stored before the callback runs, so show can be called from inside
                // onAdLoaded.
                this@BuzzAdInterstitial.nativeAd = nativeAd
                listener.onAdLoaded()
            }

            override fun onLoadError(error: AdError) {
                listener.onAdLoadFailed(error)
            }
        })
    }

    /** Shows the loaded ad; before an ad is loaded it does nothing. */
    fun show(context: Context) {
        val nativeAd = nativeAd ?: return
        val inflater = LayoutInflater.from(context)
        val binding = BzFragmentInterstitialAdBinding.inflate(inflater)
        // BottomSheetDialog is a Dialog, so both branches share the code below.
        val dialog = if (type == Type.BOTTOM_SHEET) BottomSheetDialog(context) else Dialog(context)
        dialog.setContentView(binding.root)
        // Only the plain dialog is widened to the full width and wrapped to the height of its
        // content.
        if (type == Type.DIALOG) dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val binder = NativeAdViewBinder.Builder(binding.nativeAdView, binding.adMediaView)
            .ctaView(binding.adCtaView)
            .titleTextView(binding.adTitleText)
            .descriptionTextView(binding.adDescriptionText)
            .iconImageView(binding.adIconImage)
            .build()
        binder.bind(nativeAd)
        binding.interstitialAdCloseButton.setOnClickListener { dialog.dismiss() }
        // Opens this unit's inquiry page without dismissing the dialog.
        binding.interstitialAdInquiryButton.setOnClickListener { InquiryManager.showInquiryPage(context, unitId) }
        buzzAdNavigatorInternal?.let { navigator ->
            val link = BzViewInterstitialAdLinkBinding.inflate(inflater, binding.linkViewContainer, true)
            link.navigationTitleText.setText(R.string.bz_interstitial_link_to_feed)
            link.root.setOnClickListener {
                // Marks the navigation as coming from this unit's interstitial before opening the
                // feed, then closes the dialog.
                navigator.setEntryPoint(EntryPoint(EntryPoint.Type.INTERSTITIAL, unitId))
                navigator.open(context)
                dialog.dismiss()
            }
        }
        // Every dismissal, whether by the close button, the feed link or a back press, unbinds the
        // ad and tells the listener.
        dialog.setOnDismissListener {
            binder.unbind()
            listener?.onClosed()
        }
        dialog.show()
        // Reported after dialog.show, so the listener hears of the opening once the dialog is up.
        listener?.onOpened()
    }
}
