/*
 * Selects the type keys AdRemoteDataSourceRetrofit sends; null supported types mean NATIVE.
 */
package com.zenvitec.buzzad.benefit.core.ad

/** How an ad is served: by the ad server itself or by a mediated SDK. */
enum class AdType {
    NATIVE,
    SDK
}
