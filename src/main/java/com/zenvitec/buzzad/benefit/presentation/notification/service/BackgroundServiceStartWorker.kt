/*
 * Starts a push service as a foreground service from inside WorkManager. PushServiceUseCase uses
 * it when a direct start fails. The service class arrives by name in the input data under
 * KEY_SERVICE_CLASS_NAME, and the push config's default class is the fallback.
 */
package com.zenvitec.buzzad.benefit.presentation.notification.service

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.zenvitec.buzzad.benefit.presentation.notification.PushConfig

class BackgroundServiceStartWorker(context: Context, workerParams: WorkerParameters) : Worker(
    context, workerParams
) {
    override fun doWork(): Result {
        val className = inputData.getString(KEY_SERVICE_CLASS_NAME)
        // A name that does not resolve to a class yields the default class instead of failing the
        // work.
        val serviceClass = loadServiceClass(className, PushConfig.DEFAULT_PUSH_SERVICE_CLASS)
        val intent = Intent(applicationContext, serviceClass)
        ContextCompat.startForegroundService(applicationContext, intent)
        return Result.success()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> loadServiceClass(className: String?, defaultClass: Class<T>): Class<T> {
        return try {
            Class.forName(className) as Class<T>
        } catch (e: ClassNotFoundException) {
            defaultClass
        }
    }

    companion object {
        const val TAG = "BackgroundServiceStartWorker"

        const val KEY_SERVICE_CLASS_NAME =
            "com.zenvitec.buzzad.benefit.presentation.notification.service.BackgroundServiceStartWorker.KEY_SERVICE_CLASS_NAME"
    }
}
