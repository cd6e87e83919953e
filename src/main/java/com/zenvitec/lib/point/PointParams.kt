/*
 * Immutable value built only through its Builder. The Builder starts with no SDK name or version,
 * version code 0 and an empty token.
 */
package com.zenvitec.lib.point

/** Who asks the point service: the app, the SDK and the user's auth token. */
class PointParams private constructor(
    val appId: String,
    val sdkName: String?,
    val sdkVersion: String?,
    val sdkVersionCode: Int,
    val authToken: String
) {
    class Builder(private val appId: String) {
        private var sdkName: String? = null
        private var sdkVersion: String? = null
        private var sdkVersionCode = 0
        private var authToken = ""

        fun sdkName(sdkName: String?) = apply { this.sdkName = sdkName }
        fun sdkVersion(sdkVersion: String?) = apply { this.sdkVersion = sdkVersion }
        fun sdkVersionCode(sdkVersionCode: Int) = apply { this.sdkVersionCode = sdkVersionCode }
        fun authToken(authToken: String) = apply { this.authToken = authToken }
        /**
         * Each build takes the builder's current values, so one builder can make several instances
         * as its setters change.
         */
        fun build() = PointParams(appId, sdkName, sdkVersion, sdkVersionCode, authToken)
    }
}
