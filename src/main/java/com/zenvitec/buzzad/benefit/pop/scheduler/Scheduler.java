/*
 * Implementations pair start with stop, and each call is given a context.
 */
package com.zenvitec.buzzad.benefit.pop.scheduler;

import android.content.Context;

/** Starts and stops a periodic job. */
public interface Scheduler {
    void start(Context context);

    void stop(Context context);
}
