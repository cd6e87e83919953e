/*
 * Static wrappers, callable from Java through JvmStatic, that pass each call straight to
 * android.util.Log at the matching level, with no filtering or formatting of their own.
 */
package com.zenvitec.lib

import android.util.Log

/**
 * The SDK's log: every call goes to android.util.Log under the given tag.
 */
object BuzzLog {
    @JvmStatic
    fun d(tag: String, message: String) { Log.d(tag, message) }

    @JvmStatic
    fun d(tag: String, message: String, throwable: Throwable?) { Log.d(tag, message, throwable) }

    /**
     * With only a throwable, its message becomes the log message, and that message is null when
     * the throwable is null or has no message.
     */
    @JvmStatic
    fun d(tag: String, throwable: Throwable?) { Log.d(tag, throwable?.message, throwable) }

    @JvmStatic
    fun i(tag: String, message: String) { Log.i(tag, message) }

    @JvmStatic
    fun w(tag: String, message: String) { Log.w(tag, message) }

    @JvmStatic
    fun w(tag: String, message: String, throwable: Throwable?) { Log.w(tag, message, throwable) }

    @JvmStatic
    fun w(tag: String, throwable: Throwable?) { Log.w(tag, throwable) }

    @JvmStatic
    fun e(tag: String, message: String) { Log.e(tag, message) }

    @JvmStatic
    fun e(tag: String, message: String, throwable: Throwable?) { Log.e(tag, message, throwable) }

    @JvmStatic
    fun e(tag: String, throwable: Throwable?) { Log.e(tag, throwable?.message, throwable) }
}
