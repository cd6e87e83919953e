/*
 * One form POST sends the app id and the user's profile and device fields, each nullable, and gets
 * back a Session inside the ServerResponse envelope. Retrofit leaves null fields out of the form.
 */
package com.zenvitec.buzzad.benefit.core.network

import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Opens a session for a publisher's user; its session key is the auth token of later calls.
 */
interface SessionServiceApi {
    @FormUrlEncoded
    @POST("api/v3/sessions")
    fun requestSession(
        @Field("app_id") appId: String,
        @Field("user_id") userId: String?,
        @Field("ifa") ifa: String?,
        @Field("device_name") deviceName: String?,
        @Field("locale") locale: String?,
        @Field("birth_year") birthYear: String?,
        @Field("gender") gender: String?
    ): Single<ServerResponse<Session>>

    /**
     * Both fields are nullable, so a response may arrive without a session key.
     */
    data class Session(
        @SerializedName("session_key")
        val sessionKey: String?,
        @SerializedName("user_id")
        val userId: String?
    )
}
