/*
 * Sends profile-screen analytics events to BenefitBI for one unit id. Each EventType and EventName
 * pair is looked up in a fixed table, and a match adds an event class id and version to the
 * event's attributes. The table holds all six PROFILE pairs at version 1. The enums' toString
 * values are the strings that are sent.
 */
package com.zenvitec.buzzad.benefit.profile.bi

import com.zenvitec.buzzad.benefit.BenefitBI

class ProfileEventTracker(private val unitId: String) {

    /**
     * A data class, so a freshly built instance equals the table key with the same type and name,
     * and lookups work without shared instances.
     */
    internal data class EventClass(val eventType: EventType, val eventName: EventName)

    internal data class EventClassInfo(val uuid: String, val version: Int)

    enum class EventType(private val key: String) {
        PROFILE("profile");

        override fun toString(): String {
            return key
        }
    }

    enum class EventName(private val key: String) {
        SHOW("show"),
        SKIP("skip"),
        CLOSE("close"),
        TRY_SUBMIT("try_submit"),
        SUBMIT_SUCCESS("submit_success"),
        SUBMIT_FAILED("submit_failed");

        override fun toString(): String {
            return key
        }
    }

    enum class EventAttributesKey(private val key: String) {
        REASON("reason");

        override fun toString(): String {
            return key
        }
    }

    enum class EventAttributesReasonValue(private val key: String) {
        BIRTH_YEAR("birth_year"),
        GENDER("gender"),
        UNKNOWN("unknown");

        override fun toString(): String {
            return key
        }
    }

    /**
     * A lookup with [] returns null for a pair that is not in the table; withDefault only changes
     * the result of getValue.
     */
    private val eventClassInfos: Map<EventClass, EventClassInfo?>

    init {
        eventClassInfos =
            mapOf(
                EventClass(
                    EventType.PROFILE,
                    EventName.SHOW
                ) to EventClassInfo("e291d456-64d0-4be4-a612-2e5fdddb3039", 1),
                EventClass(
                    EventType.PROFILE,
                    EventName.SKIP
                ) to EventClassInfo("05dbb7ae-bc37-42b6-ae83-9ce436263eb6", 1),
                EventClass(
                    EventType.PROFILE,
                    EventName.CLOSE
                ) to EventClassInfo("fc80513b-45f1-4192-9097-7ee4cc1380fd", 1),
                EventClass(
                    EventType.PROFILE, EventName.TRY_SUBMIT
                ) to EventClassInfo("b98f0fdc-81d8-41e8-963c-28e4d6f3fee3", 1),
                EventClass(
                    EventType.PROFILE,
                    EventName.SUBMIT_SUCCESS
                ) to EventClassInfo("a175afac-ba5a-4216-a140-9064712c42a9", 1),
                EventClass(
                    EventType.PROFILE,
                    EventName.SUBMIT_FAILED
                ) to EventClassInfo("1a84d003-dd0e-45e5-a21b-11e7eeb118eb", 1)
            ).withDefault { null }
    }

    /**
     * Copies the caller's attributes into a new map, then adds the class id and version. For
     * PROFILE/SHOW with null attributes, the result is {event_class_id=e291d456-…,
     * event_class_version=1}.
     */
    private fun buildEventAttributes(
        eventType: EventType,
        eventName: EventName,
        attributes: Map<String, Any>?
    ): Map<String, Any>? {
        val eventAttributes = mutableMapOf<String, Any>()
        attributes?.let {
            eventAttributes.putAll(it)
        }

        // These keys are written after the caller's entries, so they replace any caller values
        // under the same names.
        eventClassInfos[EventClass(eventType, eventName)]?.let { eventClassInfo ->
            eventAttributes["event_class_id"] = eventClassInfo.uuid
            eventAttributes["event_class_version"] = eventClassInfo.version
        }

        // Returns null rather than an empty map when there are neither caller attributes nor class
        // info.
        return if (eventAttributes.isEmpty()) {
            null
        } else {
            eventAttributes
        }
    }

    fun trackEvent(eventType: EventType, eventName: EventName) {
        trackEvent(eventType, eventName, null)
    }

    /**
     * The enum toString overrides supply the lowercase keys, for example "profile" and
     * "submit_failed", which are passed with unitId.
     */
    fun trackEvent(eventType: EventType, eventName: EventName, attributes: Map<String, Any>?) {
        BenefitBI.trackEvent(
            unitId,
            eventType.toString(),
            eventName.toString(),
            buildEventAttributes(eventType, eventName, attributes)
        )
    }
}
