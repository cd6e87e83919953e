/*
 * Both overloads are static for Java callers and write one debug line under the tag BenefitBI. For
 * example, type click, name ad and unit u1 log "click/ad unit=u1"; the second overload adds the
 * attribute map's text.
 */
package com.zenvitec.buzzad.benefit

import com.zenvitec.lib.BuzzLog

/**
 * The SDK's usage events. The BI upload (the bi package) is not in this build, so events go to the log.
 */
object BenefitBI {
    @JvmStatic
    fun trackEvent(unitId: String, type: String, name: String) {
        BuzzLog.d("BenefitBI", "$type/$name unit=$unitId")
    }

    @JvmStatic
    fun trackEvent(unitId: String, type: String, name: String, attributes: Map<String, Any?>?) {
        BuzzLog.d("BenefitBI", "$type/$name unit=$unitId $attributes")
    }
}
