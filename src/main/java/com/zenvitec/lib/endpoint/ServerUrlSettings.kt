/*
 * Holds one process-wide map from each server domain to its base URL, filled with defaults when
 * the object is first used; set replaces an entry, and later get calls return the replacement.
 */
package com.zenvitec.lib.endpoint

object ServerUrlSettings {

    private val serverUrls = mutableMapOf<ServerDomain, ServerUrl>()

    init {
        serverUrls[ServerDomain.BASE] = ServerUrl("https://screen.adplatform.example")
        serverUrls[ServerDomain.INQUIRY] = ServerUrl("https://ad.adplatform.example/offerwall/inquiry")
        serverUrls[ServerDomain.AUTH] = ServerUrl("https://auth.adplatform.example")
        serverUrls[ServerDomain.LOTTERY] = ServerUrl("https://lotterysvc.adplatform.example")
        serverUrls[ServerDomain.POINT] = ServerUrl("https://pointsvc.adplatform.example")
        serverUrls[ServerDomain.OFFERWALL] = ServerUrl("https://ad.adplatform.example/offerwall")
        serverUrls[ServerDomain.BUZZSCREEN_BASE] = ServerUrl("https://screen.adplatform.example")
    }

    @JvmStatic
    fun get(domain: ServerDomain): ServerUrl {
        // getValue throws NoSuchElementException for an absent key, but init fills all seven
        // domains.
        return serverUrls.getValue(domain)
    }

    @JvmStatic
    fun get(domain: ServerDomain, relativeUrl: String): ServerUrl {
        // The suffix is joined as-is, so it needs its own leading slash.
        return serverUrls.getValue(domain).relativeUrl(relativeUrl)
    }

    @JvmStatic
    fun set(domain: ServerDomain, url: ServerUrl) {
        serverUrls[domain] = url
    }
}
