/*
 * Describes one HTTP call to the reward API and hands it to EnvelopeTask to run. enqueue joins a
 * base URL, chosen from ZenrovelSDK.appApiName, with the relative path and builds the headers from
 * ZenrovelSDK and AppConstants.Account state. It then passes the method, URL, headers, argsBody
 * and the response class to EnvelopeTask together with the callback. Headers and URL are built
 * again on each enqueue call, so changes to the SDK state made before that call are picked up. The
 * companion constants are failure-reason strings kept with the class.
 */
package com.zenrovel.sdk.cashbutton.core.network

import android.os.Build
import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.AppMarketType
import com.zenrovel.sdk.cashbutton.core.extension.toBase64

class Envelope(
    method: MethodType = MethodType.GET,
    url: String,
    version: String,
    authorizationType: AuthorizationType,
    bodyMap: HashMap<String, String>? = null,
    queryMap: HashMap<String, Any>? = null
) {
    private val requestMethod = method
    private val requestUrl = url
    private val acceptVersion = version
    private val authType = authorizationType
    /**
     * bodyMap entries are not sent as a body here; makeHeaders merges them into the request
     * headers.
     */
    private val argsHeader = bodyMap
    /**
     * queryMap is passed to EnvelopeTask as its fourth argument.
     */
    private val argsBody = queryMap

    // ---------------------------------------------------------------------------------------------------------
    // MethodType, AuthorizationType, EncodeType & FailureType
    // ---------------------------------------------------------------------------------------------------------
    enum class MethodType(val value: String) {
        GET("GET"), POST("POST"), PUT("PUT"), DELETE("DELETE")
    }

    enum class AuthorizationType(val value: String) {
        BASIC("basic"), BEARER("bearer")
    }

    enum class EncodeType(val value: String) {
        UTF8("UTF-8")
    }

    /**
     * Categories carried in EnvelopeFailure.type.
     */
    enum class FailureType {
        ERROR, UNAUTHENTICATED, FORBIDDEN, INSPECTION
    }

    // ---------------------------------------------------------------------------------------------------------
    // Failure codes
    // ---------------------------------------------------------------------------------------------------------
    companion object {
        @Suppress("MemberVisibilityCanBePrivate")
        const val FAILURE_BODY_EMPTY = "envelope-failure:body-empty"

        @Suppress("MemberVisibilityCanBePrivate")
        const val FAILURE_PARSING = "envelope-failure:parsing"

        @Suppress("MemberVisibilityCanBePrivate")
        const val FAILURE_MALFORMED_URL = "envelope-failure:malformed-url"

        @Suppress("MemberVisibilityCanBePrivate")
        const val FAILURE_HOST_UNKNOWN = "envelope-failure:host-unknown"

        @Suppress("MemberVisibilityCanBePrivate")
        const val FAILURE_SOCKET_TIMEOUT = "envelope-failure:socket-timeout"

        @Suppress("MemberVisibilityCanBePrivate")
        const val FAILURE_SSL_HANDSHAKE = "envelope-failure:ssl-handshake"

        @Suppress("MemberVisibilityCanBePrivate")
        const val FAILURE_IO = "envelope-failure:io"

        @Suppress("MemberVisibilityCanBePrivate")
        const val FAILURE_UNAUTHENTICATED = "envelope-failure:unauthenticated"

        @Suppress("MemberVisibilityCanBePrivate")
        const val FAILURE_FORBIDDEN = "envelope-failure:forbidden"

        @Suppress("MemberVisibilityCanBePrivate")
        const val FAILURE_INSPECTION = "envelope-failure:inspection"

        @Suppress("MemberVisibilityCanBePrivate")
        const val FAILURE_UNKNOWN = "envelope-failure:unknown"
    }

    /**
     * No separator is inserted between the base URL and requestUrl, so requestUrl must supply its
     * own leading slash.
     */
    fun <T : EnvelopeSuccess> enqueue(responseClass: Class<T>, callback: IEnvelopeCallback<T>) {
        val url = this.getBaseServerUrl() + requestUrl
        EnvelopeTask(requestMethod, url, this.makeHeaders(), argsBody, responseClass).execute(callback)
    }

    private fun makeHeaders(): HashMap<String, String> {
        // One specific partner package always reports ONESTORE, whatever appMarketType is set to.
        // Other packages report appMarketType, or GOOGLEPLAY when that is null.
        val appMarketType = if (ZenrovelSDK.partnerAppInfo.appPackageName == "com.zenrovel.aos.haru.onestore") {
            AppMarketType.ONESTORE.value
        } else {
            "${ZenrovelSDK.appMarketType?.value ?: AppMarketType.GOOGLEPLAY.value}"
        }

        // x-device-maintenance is "1" only when appDeveloper is true. The device model is sent as
        // MODEL:MANUFACTURER.
        @Suppress("LocalVariableName")
        val hashMap = hashMapOf(
            "x-app-id" to ZenrovelSDK.appID,
            "x-device-os" to "android",
            "x-device-hashcode" to AppConstants.Account.hashKey,
            "x-device-market" to appMarketType,
            "x-device-os-version" to "${Build.VERSION.SDK_INT}",
            "x-device-model" to "${Build.MODEL}:${Build.MANUFACTURER}",
            "x-device-maintenance" to if (ZenrovelSDK.appDeveloper) "1" else "0",
            "x-app-version-code" to "95",
            "x-app-version-name" to "1.5.53",
            "x-app-partner-package" to ZenrovelSDK.partnerAppInfo.appPackageName,
            "x-app-partner-version-code" to ZenrovelSDK.partnerAppInfo.appVersionCode,
            "x-app-partner-version-name" to ZenrovelSDK.partnerAppInfo.appVersionName,
            "x-app-service-name" to "CashButton",
            "accept-version" to acceptVersion,
            "Content-Type" to "application/json"
        )

        // -------------------------------------------------------------------------------------------------------------
        // Authorization
        // -------------------------------------------------------------------------------------------------------------
        when (authType) {
            AuthorizationType.BASIC -> {
                // BASIC sends "appID:appSecret" encoded by the toBase64 extension.
                hashMap["Authorization"] = "Basic %s".format("${ZenrovelSDK.appID}:${ZenrovelSDK.appSecret}".toBase64)
            }
            AuthorizationType.BEARER -> {
                // BEARER reads accessToken at the moment the headers are built, so a token
                // refreshed before enqueue is used.
                hashMap["Authorization"] = "bearer ${AppConstants.Account.accessToken}"
            }
        }

        // Caller entries are applied last, so a matching key replaces any default header,
        // including Authorization or Content-Type.
        argsHeader?.forEach {
            hashMap[it.key] = it.value
        }
        return hashMap
    }

    private fun getBaseServerUrl(): String {
        val apiName = ZenrovelSDK.appApiName
        // A null or empty appApiName falls back to the bare host. Otherwise the name is inserted
        // as a subdomain, so "abc" yields the abc.reward.example host.
        return if (apiName.isNullOrEmpty()) {
            "https://api.reward.example"
        } else {
            "https://%s.reward.example".format(apiName)
        }
    }
}
