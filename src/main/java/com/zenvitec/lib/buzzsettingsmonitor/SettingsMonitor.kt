/*
 * Polls every 200 ms on the main thread until a subclass's hasSet check passes, then brings a
 * follow-up activity forward with result extras. run() drives an RxJava interval that stops after
 * 300 ticks, about 60 s. Each tick checks the weakly held activity. The shared workFinished flag
 * ends polling after the first success.
 */
package com.zenvitec.lib.buzzsettingsmonitor

import android.app.Activity
import android.content.Intent

import com.zenvitec.lib.BuzzLog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

abstract class SettingsMonitor(activity: Activity, private val postActivityClass: Class<*>?, private val requestCode: Int) {
    /**
     * Held weakly so polling does not keep a finished activity alive. Once the activity is
     * collected, each tick completes without checking.
     */
    private val wrActivity: WeakReference<Activity>

    abstract fun hasSet(activity: Activity): Boolean

    fun run() {
        // Set on the main thread when hasSet passes. takeWhile reads it before the next tick and
        // ends the stream, so startActivity runs only once.
        var workFinished = false
        Observable.interval(
            DEFAULT_TRY_PERIOD_MILLIS,
            DEFAULT_TRY_PERIOD_MILLIS,
            TimeUnit.MILLISECONDS
        )
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .take(MAX_TRY_COUNT)
            .takeWhile { !workFinished }
            .flatMap {
                Observable.create<Boolean> { emitter ->
                    val settingActivity = wrActivity.get()
                    if (settingActivity != null && hasSet(settingActivity)) {
                        workFinished = true
                        startActivity(settingActivity)
                        if (!emitter.isDisposed) {
                            emitter.onNext(workFinished)
                        }
                    }
                    // Completes the inner observable on every tick, whether or not the check
                    // passed, so flatMap never keeps inner sources open.
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                }
            }
            .subscribe({ }, { throwable -> BuzzLog.e(TAG, throwable) })
    }

    private fun startActivity(activity: Activity) {
        val intent: Intent
        // With no postActivityClass, reuses the monitored activity's own intent so that activity
        // is brought back.
        if (postActivityClass != null) {
            intent = Intent(activity, postActivityClass)
        } else {
            // if you don't give a postActivityClass, return to original activity.
            intent = activity.intent
        }
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT // make returned activity on top
        // The receiving activity reads these two extras to learn that the setting was enabled and
        // which request code it answers.
        intent.putExtra(KEY_SETTINGS_RESULT, true)
        intent.putExtra(KEY_SETTINGS_REQUEST_CODE, requestCode)
        activity.startActivity(intent)
    }

    companion object {
        const val KEY_SETTINGS_REQUEST_CODE =
            "com.zenvitec.lib.buzzsettingsmonitor.SettingsMonitor.KEY_SETTINGS_REQUEST_CODE"
        const val KEY_SETTINGS_RESULT =
            "com.zenvitec.lib.buzzsettingsmonitor.SettingsMonitor.KEY_SETTINGS_RESULT"
        private const val TAG = "SettingsMonitor"
        private const val DEFAULT_TRY_PERIOD_MILLIS = 200L

        //  default max try 1 min (200ms * 300 = 60s)
        private const val MAX_TRY_COUNT: Long = 300
    }

    /**
     * @param activity           your required setting permission activity.
     * @param postActivityClass  your will show up activty class when monitor the setting
     * @param requestCode        your requesting setting result code
     */
    init {
        wrActivity = WeakReference(activity)
    }
}
