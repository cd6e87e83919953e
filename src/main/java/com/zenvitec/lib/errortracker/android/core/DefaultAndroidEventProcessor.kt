/*
 * Fills the OS, device and app contexts on Sentry events and transactions from Build fields and
 * the package manager. Both process overloads change the object in place and return that same
 * instance, and any context the event already carries is kept.
 */
package com.zenvitec.lib.errortracker.android.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import io.sentry.EventProcessor
import io.sentry.ILogger
import io.sentry.SentryBaseEvent
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.IBuildInfoProvider
import io.sentry.protocol.App
import io.sentry.protocol.Device
import io.sentry.protocol.OperatingSystem
import io.sentry.protocol.SentryTransaction

/**
 * Adds what the event's Android host is to each event of the error tracker's hub: the OS, the
 * device and the app, where the event carries none yet.
 */
class DefaultAndroidEventProcessor(
    context: Context,
    private val logger: ILogger,
    private val buildInfoProvider: IBuildInfoProvider
) : EventProcessor {

    /**
     * Keeps the application context when there is one, so an Activity passed in is not held for as
     * long as the processor lives.
     */
    private val context: Context = context.applicationContext ?: context

    override fun process(event: SentryEvent, hint: Any?): SentryEvent {
        setContexts(event)
        return event
    }

    override fun process(transaction: SentryTransaction, hint: Any?): SentryTransaction {
        setContexts(transaction)
        return transaction
    }

    private fun setContexts(event: SentryBaseEvent) {
        val contexts = event.contexts
        if (contexts.operatingSystem == null) {
            // Rooted comes from the build tags: "release-keys" gives false, any tags containing
            // "test-keys" give true, and null tags give false.
            contexts.setOperatingSystem(OperatingSystem().apply {
                name = "Android"
                version = Build.VERSION.RELEASE
                build = Build.DISPLAY
                // release builds are signed with release keys
                setRooted(buildInfoProvider.buildTags?.contains("test-keys") == true)
            })
        }
        if (contexts.device == null) {
            contexts.setDevice(Device().apply {
                manufacturer = Build.MANUFACTURER
                brand = Build.BRAND
                // The family is the model's first space-separated word, so "Model X 2" gives
                // "Model", and a model without spaces is its own family.
                family = Build.MODEL.split(" ").first()
                model = Build.MODEL
            })
        }
        if (contexts.app == null) {
            contexts.setApp(app())
        }
    }

    /**
     * The package identifier is set before the lookup, so it survives a NameNotFoundException;
     * that exception is logged, and name, version and build stay unset.
     */
    private fun app(): App = App().apply {
        appIdentifier = context.packageName
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            appName = info.applicationInfo?.loadLabel(context.packageManager)?.toString()
            appVersion = info.versionName
            // The build number comes from longVersionCode when the provider reports SDK level P or
            // later, and from the deprecated int versionCode otherwise.
            @Suppress("DEPRECATION")
            appBuild = if (buildInfoProvider.sdkInfoVersion >= Build.VERSION_CODES.P) {
                info.longVersionCode.toString()
            } else {
                info.versionCode.toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            logger.log(SentryLevel.ERROR, "Error getting package info.", e)
        }
    }
}
