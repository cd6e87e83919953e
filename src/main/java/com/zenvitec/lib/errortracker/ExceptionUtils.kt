/*
 * Decides whether a Sentry event comes from SDK code by scanning every frame of every exception
 * for a module name containing the package prefix; the first match ends the scan, and a null event
 * yields false.
 */
package com.zenvitec.lib.errortracker

import io.sentry.SentryEvent
import io.sentry.protocol.SentryException

internal class ExceptionUtils {
    companion object {
        fun isZenvitecEvent(event: SentryEvent?): Boolean {
            event?.exceptions?.forEach {
                if (isZenvitecException(it)) {
                    return true
                }
            }
            return false
        }

        fun isZenvitecException(exception: SentryException): Boolean {
            val frames = exception.stacktrace?.frames
            frames?.forEach sentryStackFrame@{
                // Frames without a module are skipped rather than ending the scan.
                val className = it.module ?: return@sentryStackFrame
                // A substring match, so any module name containing "com.zenvitec" counts.
                if (className.contains("com.zenvitec")) {
                    return true
                }
            }

            return false
        }
    }
}
