package com.zenvitec.buzzad.benefit.core.network

import com.google.gson.annotations.SerializedName

/**
 * The ad server's answer envelope: `{message, code, result}`; code 0 is success.
 */
data class ServerResponse<T>(
    @SerializedName("message")
    val message: String?,
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("result")
    val result: T?
)
