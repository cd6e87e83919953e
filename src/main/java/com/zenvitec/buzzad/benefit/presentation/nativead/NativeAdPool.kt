/*
 * FIFO buffer of ads loaded ahead: add appends, and poll first drops ads already impressed
 * elsewhere.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

/**
 * Native ads loaded ahead for one unit, kept until they are shown.
 */
class NativeAdPool(val unitId: String) {
    private val ads = ArrayList<NativeAd>()

    fun add(nativeAds: Collection<NativeAd>) {
        ads.addAll(nativeAds)
    }

    fun size(): Int = ads.size

    /** Takes the next ad not yet shown. */
    fun poll(): NativeAd? {
        // Example: [A impressed, B, C] returns B and leaves [C]. size still counts impressed ads
        // until the next poll.
        ads.removeAll { it.isImpressed }
        return if (ads.isEmpty()) null else ads.removeAt(0)
    }

    fun iterateAds(action: (NativeAd) -> Unit) {
        ads.toList().forEach(action)
    }
}
