/*
 * Stamps every tag added so far onto each error event and transaction passing through the
 * processor, so a tag added after init still applies to later events.
 */
package com.zenvitec.lib.errortracker

import io.sentry.EventProcessor
import io.sentry.SentryBaseEvent
import io.sentry.SentryEvent
import io.sentry.protocol.SentryTransaction

internal class TaggingEventProcessor : EventProcessor {

    private val tags = HashMap<String, String>()

    override fun process(event: SentryEvent, hint: Any?): SentryEvent {
        applyTags(event)
        return event
    }

    override fun process(transaction: SentryTransaction, hint: Any?): SentryTransaction {
        applyTags(transaction)
        return transaction
    }

    private fun applyTags(event: SentryBaseEvent) {
        tags.forEach {
            event.setTag(it.key, it.value)
        }
    }

    fun addTag(key: String, value: String) {
        // A repeated key overwrites its earlier value, so the last value wins.
        tags[key] = value
    }
}
