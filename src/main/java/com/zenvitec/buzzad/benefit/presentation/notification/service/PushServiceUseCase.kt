/*
 * Controls one push service class. From the running state of that class and of the pop and
 * lock-screen services, it decides whether to start or stop the service and then does so. It also
 * schedules a periodic PushServiceUpdateWorker that repeats that decision. Every instance shares
 * one unique work name, so scheduling or cancelling from any instance affects the same single job.
 */
package com.zenvitec.buzzad.benefit.presentation.notification.service

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.zenvitec.buzzad.benefit.core.utils.PlatformUtils
import com.zenvitec.buzzad.benefit.presentation.notification.service.utils.ServiceUtils
import com.zenvitec.lib.BuzzLog

import java.util.concurrent.TimeUnit

class PushServiceUseCase(private val serviceClass: Class<out PushService>) {
    fun cancelServiceUpdateWork(context: Context) {
        BuzzLog.d(LOG_TAG, "Cancelling Push service update work")
        WorkManager.getInstance(context).cancelUniqueWork(uniqueWorkName)
    }

    fun enqueueServiceUpdateWork(context: Context) {
        BuzzLog.d(LOG_TAG, "Enqueueing Push service update work")
        // REPLACE cancels a job already scheduled under the name and puts the new request,
        // carrying the current class name, in its place.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            uniqueWorkName, ExistingPeriodicWorkPolicy.REPLACE, createUpdateWorkRequest()
        )
    }

    fun isServiceRunning(context: Context): Boolean {
        return PlatformUtils.isServiceRunning(context, serviceClass.name)
    }

    // Do not start the service if other services are running.
    fun isServiceStartNeeded(context: Context): Boolean {
        return !isServiceRunning(context) &&
            !ServiceUtils.isPopServiceRunning(context) &&
            !ServiceUtils.isLockScreenServiceRunning(context)
    }

    /**
     * Stop only when this service runs together with a pop or lock-screen service; running plus
     * lock screen gives true, running alone gives false.
     */
    fun isServiceStopNeeded(context: Context): Boolean {
        return isServiceRunning(context) &&
                (ServiceUtils.isPopServiceRunning(context) || ServiceUtils.isLockScreenServiceRunning(context))
    }

    fun startService(context: Context) {
        // startForegroundService can throw, for instance when the app may not start foreground
        // services from the background, which leads to the catch below.
        try {
            ContextCompat.startForegroundService(context, createServiceIntent(context))
        } catch (e: Throwable) {
            // Fall back to an expedited worker when the service can't be started directly
            val dataBuilder = Data.Builder()
                .putString(BackgroundServiceStartWorker.KEY_SERVICE_CLASS_NAME, serviceClass.name)
            val workRequest = OneTimeWorkRequest.Builder(BackgroundServiceStartWorker::class.java)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(dataBuilder.build())
                .build()
            WorkManager.getInstance(context).enqueue(workRequest)
        }
    }

    fun stopService(context: Context) {
        context.stopService(createServiceIntent(context))
    }

    private fun createServiceIntent(context: Context): Intent {
        return Intent(context, serviceClass)
    }

    private fun createUpdateWorkRequest(): PeriodicWorkRequest {
        val data = Data.Builder()
            .putString(PushServiceUpdateWorker.KEY_PUSH_SERVICE_CLASS_NAME, serviceClass.name)
            .build()
        // Fifteen minutes is the shortest interval WorkManager accepts for periodic work.
        return PeriodicWorkRequest.Builder(PushServiceUpdateWorker::class.java, 15, TimeUnit.MINUTES)
            .setInputData(data)
            .build()
    }

    companion object {
        private val LOG_TAG = PushServiceUseCase::class.java.simpleName
        private val uniqueWorkName = PushServiceUseCase::class.java.name
    }
}
