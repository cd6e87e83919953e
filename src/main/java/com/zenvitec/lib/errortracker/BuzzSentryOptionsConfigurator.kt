/*
 * Builds the Sentry options for the SDK's separate hub. These options carry the given DSN, the
 * uncaught-exception handler, an on-disk envelope cache under the app cache directory, an Android
 * event processor, and a filter that keeps only events with a frame from the SDK's package.
 * configureForInit has a narrower job: it only sets an empty DSN on options handed in by the
 * caller.
 */
package com.zenvitec.lib.errortracker

import android.content.Context
import com.zenvitec.lib.errortracker.android.core.AndroidLogger
import com.zenvitec.lib.errortracker.android.core.DefaultAndroidEventProcessor
import io.sentry.ILogger
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration
import io.sentry.SendFireAndForgetOutboxSender
import io.sentry.SentryOptions
import io.sentry.SystemOutLogger
import io.sentry.android.core.BuildInfoProvider
import io.sentry.cache.EnvelopeCache
import io.sentry.config.PropertiesProviderFactory
import java.io.File

/**
 * Configures SentryOptions for the SDK's own hub.
 */
class BuzzSentryOptionsConfigurator(
    private val context: Context,
    private val dsn: String,
    private val logger: ILogger = AndroidLogger()
) {

    companion object

    private fun setBeforeSendCallback(options: SentryOptions) {
        // Only events with a stack frame from the SDK's own package are sent
        options.setBeforeSend { event, _ ->
            if (ExceptionUtils.isZenvitecEvent(event)) {
                event
            } else {
                // A null result drops the event instead of sending it.
                null
            }
        }
    }

    fun configureForInit(options: SentryOptions) {
        options.dsn = ""
    }

    /**
     * Creates options that drop events whose stack traces contain no frame from the SDK's own package.
     *
     * @return [SentryOptions]
     */
    fun createConfiguredOptions(): SentryOptions {
        // Defaults are read from the properties provider first, and the fields set below override
        // them.
        val options = SentryOptions.from(PropertiesProviderFactory.create(), logger)
        options.dsn = dsn
        options.setEnableUncaughtExceptionHandler(true)
        options.setLogger(logger)
        configureCache(context, options)
        addAndroidEventProcessor(context, options)
        setBeforeSendCallback(options)
        return options
    }

    private fun configureCache(context: Context, options: SentryOptions) {
        // The directory is created before EnvelopeCache is built on it.
        options.cacheDirPath = File(context.cacheDir, "buzzsentry").absolutePath
        val cacheDirPath = options.cacheDirPath
        if (!cacheDirPath.isNullOrEmpty()) {
            File(options.cacheDirPath).mkdirs()
            options.setEnvelopeDiskCache(EnvelopeCache.create(options))
        }

        // The outbox sender reads cacheDirPath lazily through the lambda, so it uses whatever path
        // the options hold when it runs.
        options.addIntegration(
            SendCachedEnvelopeFireAndForgetIntegration(
                SendFireAndForgetOutboxSender { options.cacheDirPath }
            )
        )
    }

    private fun addAndroidEventProcessor(context: Context, options: SentryOptions) {
        val systemOutLogger = SystemOutLogger()
        options.addEventProcessor(DefaultAndroidEventProcessor(context, systemOutLogger, BuildInfoProvider()))
    }
}
