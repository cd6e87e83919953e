/*
 * Forwards analytics events to BenefitBI, sending the EventType key as the second argument; the
 * two trackEvent overloads differ only in whether an attribute map is passed along.
 */
package com.zenvitec.buzzad.benefit.core.application

import com.zenvitec.buzzad.benefit.BenefitBI
import javax.inject.Inject

class ApplicationEventTracker @Inject constructor() {

    enum class EventType(private val key: String) {
        BUZZAD("buzzad-benefit"),
        PUBLISHERAPP("publisher-app");

        /**
         * This key, not the constant name, is what trackEvent passes to BenefitBI.
         */
        override fun toString(): String = key
    }

    fun trackEvent(eventType: EventType, eventName: String) {
        BenefitBI.trackEvent(
            "",
            eventType.toString(),
            eventName
        )
    }

    fun trackEvent(eventType: EventType, eventName: String, attributes: Map<String, Any?>) {
        BenefitBI.trackEvent(
            "",
            eventType.toString(),
            eventName,
            attributes
        )
    }
}
