/*
 * Sends feed BI events through BenefitBI.trackEvent, with the unit id fixed at construction and
 * the type and name passed as their lowercase keys.
 */
package com.zenvitec.buzzad.benefit.presentation.bi

import com.zenvitec.buzzad.benefit.BenefitBI

/**
 * The feed's BI events, tagged with the feed's unit id.
 */
class FeedEventTracker(private val unitId: String) {
    enum class EventType(private val key: String) {
        FEED("feed");

        /**
         * The key returned here is the exact string sent to BenefitBI.
         */
        override fun toString(): String = key
    }

    enum class EventName(private val key: String) {
        SHOW("show"),
        PROFILE_BANNER_CLICK("profile_banner_click");

        override fun toString(): String = key
    }

    fun trackEvent(eventType: EventType, eventName: EventName) {
        BenefitBI.trackEvent(unitId, eventType.toString(), eventName.toString())
    }
}
