/*
 * Immutable request options built only through the Builder. Its defaults ask for one ad, with
 * image types, refresh and SDK types all off.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

/** How many ads a [NativeAdLoader] asks and of which kinds. */
class NativeAdLoaderParams private constructor(
    val count: Int,
    val imageTypesEnabled: Boolean,
    val refresh: Boolean,
    val sdkTypeEnabled: Boolean
) {
    class Builder {
        /**
         * Any non-null count, including zero or a negative number, is kept as given, because no
         * range is checked here.
         */
        private var count = 1
        private var imageTypesEnabled = false
        private var refresh = false
        private var sdkTypeEnabled = false

        /** A null count keeps one ad. */
        fun count(count: Int?) = apply { this.count = count ?: 1 }
        fun imageTypesEnabled(enabled: Boolean) = apply { this.imageTypesEnabled = enabled }
        fun refresh(refresh: Boolean) = apply { this.refresh = refresh }
        /** Lets SDK-mediated ads come too. */
        fun sdkTypeEnabled(enabled: Boolean) = apply { this.sdkTypeEnabled = enabled }
        fun build() = NativeAdLoaderParams(count, imageTypesEnabled, refresh, sdkTypeEnabled)
    }
}
