/*
 * Holds the identifying values for a config request, built either directly with the constructor
 * defaults or through the chained Builder. Because it is a data class, equality and hash code
 * cover all seven constructor values, including the mutable authToken, so it can serve as a map
 * key for per-parameter state.
 */
package com.zenvitec.lib.config

data class ConfigParams(val appId: String,
                        val unitId: Long? = null,
                        val ifa: String? = null,
                        val sdkVersion: String? = null,
                        val sdkVersionCode: Int = 0,
                        val sdkName: String? = null,
                        var authToken: String? = null) {

    /**
     * Only appId is a constructor property, so the Builder's own equality ignores every value set
     * through the chained setters.
     */
    data class Builder(val appId: String) {
        private var unitId: Long? = null
        private var ifa: String? = null
        private var sdkVersion: String? = null
        private var sdkVersionCode: Int = 0
        private var sdkName: String? = null
        private var authToken: String? = null

        fun unitId(unitId: Long?): Builder {
            this.unitId = unitId
            return this
        }

        fun ifa(ifa: String?): Builder {
            this.ifa = ifa
            return this
        }

        fun sdkVersion(sdkVersion: String?): Builder {
            this.sdkVersion = sdkVersion
            return this
        }

        fun sdkVersionCode(sdkVersionCode: Int): Builder {
            this.sdkVersionCode = sdkVersionCode
            return this
        }

        fun sdkName(sdkName: String?): Builder {
            this.sdkName = sdkName
            return this
        }

        fun authToken(authToken: String?): Builder {
            this.authToken = authToken
            return this
        }

        /**
         * Fields never set keep null, or 0 for sdkVersionCode, which matches the constructor
         * defaults.
         */
        fun build(): ConfigParams {
            return ConfigParams(appId,
                    unitId,
                    ifa,
                    sdkVersion,
                    sdkVersionCode,
                    sdkName,
                    authToken
            )
        }
    }
}
