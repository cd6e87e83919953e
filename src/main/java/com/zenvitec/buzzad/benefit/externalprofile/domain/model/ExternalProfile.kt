/*
 * Domain-side profile with the same three fields and JSON key annotations as the data model. The
 * repository fills it field by field.
 */
package com.zenvitec.buzzad.benefit.externalprofile.domain.model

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
