package com.zenvitec.lib.errortracker

import android.content.Context
import io.sentry.Hub
import io.sentry.IHub
import io.sentry.NoOpHub
import io.sentry.NoOpLogger
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid

/**
 * Tracks errors raised from the SDK's own code in a separate Sentry hub.
 */
class BuzzErrorTracker
/**
 * The constructor is internal, so callers outside the module go through init.
 */
internal constructor(
        context: Context,
        dsn: String
) {

    private val eventProcessor = TaggingEventProcessor()
    private val hub: IHub

    companion object {
        /**
         * Initializes error tracking.
         *
         * @param context The application context to be used when initializing the co-existing sentry client.
         * @param sentryDSN The DSN of the Sentry project.
         */
        @JvmStatic
        fun init(context: Context, sentryDSN: String) = BuzzErrorTracker(context, sentryDSN)
    }

    init {
        val logger = NoOpLogger.getInstance()
        val optionsConfigurator = BuzzSentryOptionsConfigurator(context, dsn, logger)
        val currentHub = Sentry.getCurrentHub()
        // Sets up the global Sentry hub only when none exists yet, so an app's own Sentry setup is
        // left untouched.
        if (currentHub == NoOpHub.getInstance()) {
            SentryAndroid.init(context) {
                // Runs with a blank DSN, so this global client sends nothing.
                optionsConfigurator.configureForInit(it)
            }
        }
        val options = optionsConfigurator.createConfiguredOptions()
        // A separate hub keeps SDK events and this DSN apart from the global hub.
        hub = Hub(options)
        // Integrations are only added to the options, so each one has to be registered with this
        // hub by hand.
        registerIntegrations(hub)
        addEventProcessor(hub)
    }

    /**
     * Sets tag after initialization.
     *
     * @param key The key for tag.
     * @param value The value for tag.
     */
    fun addTag(key: String, value: String) {
        // Tags are stored in the processor and applied to each event as it is processed, so a tag
        // reaches only events processed after it is added.
        eventProcessor.addTag(key, value)
    }

    private fun addEventProcessor(hub: IHub) {
        hub.options.addEventProcessor(eventProcessor)
    }

    private fun registerIntegrations(hub: IHub) {
        val options = hub.options
        for (integration in options.integrations) {
            integration.register(hub, options)
        }
    }
}
