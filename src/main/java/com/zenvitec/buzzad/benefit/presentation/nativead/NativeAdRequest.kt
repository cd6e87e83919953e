/*
 * An immutable request for one native ad, made only through Builder; the image-type flag defaults
 * to false and adCount is fixed at 1.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

public class NativeAdRequest private constructor(
        public val imageTypeEnabled: Boolean
) {
    public val adCount: Int = 1

    public class Builder {
        private var imageTypeEnabled = false

        public fun imageTypeEnabled(enabled: Boolean): Builder {
            imageTypeEnabled = enabled
            return this
        }

        public fun build(): NativeAdRequest {
            return NativeAdRequest(imageTypeEnabled)
        }
    }
}
