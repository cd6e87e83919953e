/*
 * Periodic job that reconciles the push service with the pop and lock-screen services. It starts
 * the push service when none of the three runs and stops it when it runs alongside either one. The
 * service class arrives by name in the input data.
 */
package com.zenvitec.buzzad.benefit.presentation.notification.service

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.zenvitec.buzzad.benefit.presentation.notification.PushConfig
import com.zenvitec.lib.BuzzLog

class PushServiceUpdateWorker(context: Context, workerParams: WorkerParameters) : Worker(
    context, workerParams
) {
    override fun doWork(): Result {
        val useCase = createUseCase()
        if (useCase.isServiceStartNeeded(applicationContext)) {
            useCase.startService(applicationContext)
        } else if (useCase.isServiceStopNeeded(applicationContext)) {
            // When the push service runs alone, or is stopped while another service runs, neither
            // branch applies and the work does nothing.
            useCase.stopService(applicationContext)
        }
        return Result.success()
    }

    private fun createUseCase(): PushServiceUseCase {
        val serviceClass = getServiceClass()
        return PushServiceUseCase(serviceClass)
    }

    @Suppress("UNCHECKED_CAST")
    private fun getServiceClass(): Class<out PushService> {
        return try {
            val name = inputData.getString(KEY_PUSH_SERVICE_CLASS_NAME)!!
            Class.forName(name) as Class<out PushService>
        } catch (e: Throwable) {
            BuzzLog.d(TAG, e)
            PushConfig.DEFAULT_PUSH_SERVICE_CLASS
        }
    }

    companion object {
        private const val TAG = "PushServiceUpdateWorker"

        const val KEY_PUSH_SERVICE_CLASS_NAME =
            "com.zenvitec.buzzad.benefit.presentation.notification.service.PushServiceUpdateWorker.KEY_PUSH_SERVICE_CLASS_NAME"
    }
}
