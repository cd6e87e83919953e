package com.zenvitec.buzzad.benefit.core.ad

/**
 * One request for ads: how many, whether full-image creatives may come, and whether a cached
 * answer may be used.
 */
class AdRequestConfig private constructor(
    val count: Int,
    val imageTypesEnabled: Boolean,
    val refresh: Boolean,
    val revenueTypes: List<AdRevenueType>?
) {
    class Builder {
        private var count = 1
        private var imageTypesEnabled = false
        private var refresh = false
        private var revenueTypes: List<AdRevenueType>? = null

        fun count(count: Int) = apply { this.count = count }
        fun imageTypesEnabled(enabled: Boolean) = apply { this.imageTypesEnabled = enabled }
        fun refresh(refresh: Boolean) = apply { this.refresh = refresh }
        fun revenueTypes(revenueTypes: List<AdRevenueType>?) = apply { this.revenueTypes = revenueTypes }
        fun build() = AdRequestConfig(count, imageTypesEnabled, refresh, revenueTypes)
    }
}
