/*
 * Gson leaves absent JSON fields null, so the ads, the next-page key or both may be missing.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source.remote

import com.zenvitec.buzzad.benefit.core.models.Ad
import com.google.gson.annotations.SerializedName

data class AdsResult(
    @SerializedName("ads")
    val ads: List<Ad>?,
    @SerializedName("query_key")
    val queryKey: String?
)
