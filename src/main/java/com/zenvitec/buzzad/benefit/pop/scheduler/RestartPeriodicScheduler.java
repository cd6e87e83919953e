/*
 * Keeps a service restart job running through WorkManager. start() enqueues periodic work under a
 * unique name, the worker's canonical class name, and stop() cancels work by that same name, so
 * both must keep using one name. Each run of the worker invokes StartServiceUseCase with the
 * application context.
 */
package com.zenvitec.buzzad.benefit.pop.scheduler;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zenvitec.buzzad.benefit.pop.restart.StartServiceUseCase;
import com.zenvitec.lib.BuzzLog;

import java.util.concurrent.TimeUnit;

/**
 * A scheduler that uses {@link PeriodicWorkRequest} to periodically start the service.
 */
public class RestartPeriodicScheduler implements Scheduler {

    @Override
    public void start(Context context) {
        BuzzLog.d("RestartScheduler", "start() called");

        // Fifteen minutes is WorkManager's minimum repeat interval, so runs come no more often
        // than that; no constraints are set on the request.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(RestartPeriodicSchedulerWorker.class, 15, TimeUnit.MINUTES)
                .build();

        // KEEP leaves an already scheduled job in place, so calling start() again neither resets
        // its timing nor adds a second job.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(RestartPeriodicSchedulerWorker.class.getCanonicalName(),
                ExistingPeriodicWorkPolicy.KEEP, request);
    }

    @Override
    public void stop(Context context) {
        BuzzLog.d("RestartScheduler", "stop() called");

        WorkManager.getInstance(context).cancelUniqueWork(RestartPeriodicSchedulerWorker.class.getCanonicalName());
    }

    /**
     * A worker that tries to start the service.
     */
    public static class RestartPeriodicSchedulerWorker extends Worker {
        public static final String TAG = "RestartPeriodicWorkerPop";

        public RestartPeriodicSchedulerWorker(Context context, WorkerParameters workerParams) {
            super(context, workerParams);
        }

        @Override
        public ListenableWorker.Result doWork() {
            BuzzLog.d(TAG, "doWork() called");

            StartServiceUseCase startServiceUseCase = new StartServiceUseCase();
            startServiceUseCase.execute(getApplicationContext(), true);

            // Success is reported once execute returns, so WorkManager does not retry this run and
            // the next one waits for the following period.
            return ListenableWorker.Result.success();
        }
    }
}
