/*
 * Gson wire model for an external profile that maps snake_case JSON keys to fields. It keeps extra
 * as a raw JsonElement, so JSON of any shape passes through.
 */
package com.zenvitec.buzzad.benefit.externalprofile.data.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ExternalProfile(
    @SerializedName(value = "external_id")
    val externalId: String,
    @SerializedName(value = "app_key")
    val appKey: String,
    @SerializedName(value = "extra")
    val extra: JsonElement,
)
