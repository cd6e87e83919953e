/*
 * Records crashes whose stack frames mention the SDK package into preferences, and later uploads
 * the stored logs. uncaughtException builds a text trace (message, timestamp, capped cause and
 * stack frames) and saves it as PrefRepository.Platform.crashLog. It then forwards the crash to
 * the default handler that was set when the instance was built, if there was one.
 * requestExceptionTrace posts the inner and regular stored logs through ApiLog.postCrash and
 * clears each log only when its upload succeeds, so a failed upload is sent again on a later call.
 */
package com.zenrovel.sdk.cashbutton.core.platform

import com.zenrovel.sdk.cashbutton.ZenrovelSDK
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiLog
import org.joda.time.DateTime

class ExceptionTraceHandler : Thread.UncaughtExceptionHandler {
    companion object {
        /**
         * This is a character budget for frame text only. The message, timestamp, section headers
         * and newlines are not counted against it.
         */
        val MAX_VALUE: Int = 5000

        /**
         * Both uploads are started here whatever the outcome of the other. An exception thrown
         * while starting either one is caught and printed inside that method.
         */
        fun requestExceptionTrace() {
            LogTracer.e { "ExceptionTraceHandler#requestExceptionTrace -> ${PrefRepository.Platform.crashLog}" }
            fetchInnerCrashLog()
            fetchCrashLog()
        }

        private fun fetchCrashLog() {
            try {
                val crashLog = PrefRepository.Platform.crashLog
                if (crashLog.isNotEmpty()) {
                    // The first line is the exception message that uncaughtException wrote, and it
                    // becomes the upload title.
                    val crashTitle = crashLog.lines().firstOrNull() ?: "unknown error(no message)"
                    ApiLog.postCrash(
                        title = crashTitle,
                        trace = crashLog,
                        callback = object : IEnvelopeCallback<ResVoid> {
                            override fun onSuccess(success: ResVoid) {
                                // The log is cleared only on success. On failure it stays in
                                // preferences and is sent again on the next requestExceptionTrace.
                                PrefRepository.Platform.crashLog = ""
                                if (ZenrovelSDK.appDeveloper) {
                                    ZenrovelSDK.appContext.showToast("Send Crash Log Complete !!")
                                }
                            }

                            override fun onFailure(failure: EnvelopeFailure) {
                                if (ZenrovelSDK.appDeveloper) {
                                    ZenrovelSDK.appContext.showToast("Send Crash Log Fail !!")
                                }
                            }
                        })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun fetchInnerCrashLog() {
            try {
                val innerCrashLog = PrefRepository.Platform.innerCrashLog
                if (innerCrashLog.isNotEmpty()) {
                    ApiLog.postCrash(
                        title = "!!! Very Important Error !!!",
                        trace = innerCrashLog,
                        callback = object : IEnvelopeCallback<ResVoid> {
                            override fun onSuccess(success: ResVoid) {
                                PrefRepository.Platform.innerCrashLog = ""
                                if (ZenrovelSDK.appDeveloper) {
                                    ZenrovelSDK.appContext.showToast("Send Crash Log Complete !!")
                                }
                            }

                            override fun onFailure(failure: EnvelopeFailure) {
                                if (ZenrovelSDK.appDeveloper) {
                                    ZenrovelSDK.appContext.showToast("Send Crash Log Fail !!")
                                }
                            }
                        })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Captured when this instance is constructed. If no default handler existed then, it is null
     * and the crash is not forwarded.
     */
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            // The lambda runs only if the throwable or its cause has a frame from the SDK package.
            // Other crashes are passed on without being stored.
            checkSdkException(throwable) {
                val traceLog = StringBuilder().apply {
                    append(throwable.message ?: "unknown error").append('\n')
                    append(DateTime().toString("yyyy.MM.dd HH:mm:ss")).append('\n')
                    // cause and stack trace share one length budget
                    var length = 0
                    throwable.cause?.also { cause ->
                        append("# cause trace ---------").append('\n')
                        append(cause.toString()).append('\n')
                        for (trace in cause.stackTrace) {
                            val item = trace.toString()
                            length += item.length
                            // Example: with 100-character frames, 49 frames are appended (length
                            // 4900), and the 50th pushes length to 5000 and stops the loop. If the
                            // cause uses up the budget, the stack-trace loop breaks on its first
                            // frame, leaving only its header.
                            if (length >= MAX_VALUE) break
                            append(item).append('\n')
                        }
                    }
                    append("# stack trace ---------").append('\n')
                    for (element in throwable.stackTrace) {
                        val item = element.toString()
                        length += item.length
                        if (length >= MAX_VALUE) break
                        append(item).append('\n')
                    }
                }
                // Overwrites any earlier crash log that was not yet uploaded.
                PrefRepository.Platform.crashLog = traceLog.toString()
                LogTracer.e { "ExceptionTraceHandler -> $traceLog" }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even when building the log throws, so the default crash handling still happens.
            handler?.uncaughtException(thread, throwable)
        }
    }

    /**
     * Checks the cause's frames first and then the throwable's own frames. Each check that finds a
     * frame whose text contains the SDK package name runs the callback.
     */
    private fun checkSdkException(throwable: Throwable, callback: () -> Unit) {
        if (throwable.cause?.let { cause ->
                cause.stackTrace.find {
                    it.toString().contains("com.zenrovel.sdk.cashbutton")
                } != null
            } == true) {
            callback()
        }

        if (throwable.stackTrace.find {
                it.toString().contains("com.zenrovel.sdk.cashbutton")
            } != null) {
            callback()
        }
    }
}
