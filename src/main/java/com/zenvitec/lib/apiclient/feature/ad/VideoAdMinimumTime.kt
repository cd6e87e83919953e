/*
 * Gson-mapped minimum time for a video ad, as a type string and an integer.
 */
package com.zenvitec.lib.apiclient.feature.ad

import com.google.gson.annotations.SerializedName

data class VideoAdMinimumTime(
    @SerializedName("type") val type: String,
    @SerializedName("time") val time: Int
)
