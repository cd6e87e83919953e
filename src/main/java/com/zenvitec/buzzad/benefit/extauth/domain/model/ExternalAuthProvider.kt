package com.zenvitec.buzzad.benefit.extauth.domain.model

import com.google.gson.annotations.SerializedName

/** An outside point account service the user can sign in to (for example Naver Pay). */
data class ExternalAuthProvider(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("point_name") val pointName: String,
    @SerializedName("point_unit") val pointUnit: String,
    @SerializedName("auth_url") val authUrl: String,
    @SerializedName("icon_url") val iconUrl: String,
)
