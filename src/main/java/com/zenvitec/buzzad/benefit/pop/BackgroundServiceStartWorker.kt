/*
 * Starts a foreground service from a WorkManager job. The service class is named in the input data
 * under KEY_SERVICE_CLASS_NAME and looked up by reflection, with PopConfig's default pop control
 * service used otherwise. The job reports success once the start request has been sent.
 */
package com.zenvitec.buzzad.benefit.pop

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zenvitec.buzzad.benefit.pop.presentation.DefaultPopControlService

class BackgroundServiceStartWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    companion object {
        const val TAG = "BackgroundServiceStartWorker"
        const val KEY_SERVICE_CLASS_NAME =
            "com.zenvitec.buzzad.benefit.pop.BackgroundServiceStartWorker.KEY_SERVICE_CLASS_NAME"
    }

    // Falls back to defaultClass when the named class cannot be found.
    @Suppress("UNCHECKED_CAST")
    private fun <T> resolveClass(className: String?, defaultClass: Class<T>): Class<T> {
        // A missing input key reads as null, so the default class is used without a reflection
        // lookup.
        if (className == null) return defaultClass
        return try {
            Class.forName(className) as Class<T>
        } catch (e: ClassNotFoundException) {
            defaultClass
        }
    }

    override fun doWork(): Result {
        val serviceClassName = inputData.getString(KEY_SERVICE_CLASS_NAME)
        val cls: Class<DefaultPopControlService> = resolveClass(
            serviceClassName,
            PopConfig.DEFAULT_POP_CONTROL_SERVICE_CLASS
        )
        // ContextCompat calls startForegroundService on API 26 and later and startService on older
        // versions. The started service must then call startForeground promptly.
        ContextCompat.startForegroundService(
            applicationContext,
            Intent(applicationContext, cls)
        )
        return Result.success()
    }
}
