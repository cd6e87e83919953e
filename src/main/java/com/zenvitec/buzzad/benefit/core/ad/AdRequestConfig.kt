/*
 * An immutable request value made by a mutable Builder; each setter returns the same Builder, and
 * build() reads the current fields, so one Builder can produce several configs.
 */
package com.zenvitec.buzzad.benefit.core.ad

/**
 * One request for ads: how many, whether full-image creatives may come, whether a cached
 * answer may be used, the categories asked, the page (the query key the last page gave) and the
 * ad types served (null: native ads only).
 */
class AdRequestConfig private constructor(
    val count: Int,
    val imageTypesEnabled: Boolean,
    val refresh: Boolean,
    val revenueTypes: List<AdRevenueType>?,
    val categories: List<String>?,
    val queryKey: String?,
    val supportedTypes: List<AdType>?
) {
    class Builder {
        /**
         * Defaults are one ad, no image creatives and refresh off, with every list and the query
         * key null.
         */
        private var count = 1
        private var imageTypesEnabled = false
        private var refresh = false
        private var revenueTypes: List<AdRevenueType>? = null
        private var categories: List<String>? = null
        private var queryKey: String? = null
        private var supportedTypes: List<AdType>? = null

        fun count(count: Int) = apply { this.count = count }
        fun imageTypesEnabled(enabled: Boolean) = apply { this.imageTypesEnabled = enabled }
        fun refresh(refresh: Boolean) = apply { this.refresh = refresh }
        fun revenueTypes(revenueTypes: List<AdRevenueType>?) = apply { this.revenueTypes = revenueTypes }
        fun categories(categories: List<String>?) = apply { this.categories = categories }
        fun queryKey(queryKey: String?) = apply { this.queryKey = queryKey }
        fun supportedTypes(supportedTypes: List<AdType>?) = apply { this.supportedTypes = supportedTypes }
        /**
         * Lists are passed by reference, not copied, so changing a list after build() also changes
         * the built config.
         */
        fun build() = AdRequestConfig(count, imageTypesEnabled, refresh, revenueTypes, categories, queryKey, supportedTypes)
    }
}
