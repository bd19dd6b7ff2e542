/*
 * A WorkManager worker that, when run, makes a PackHelper on the application context and calls its
 * refresh once. It keeps no state between runs, and the worker is never retried or failed from
 * here.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.re58c3e6iver.t4ri9g16gerer.pac5k5;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * WorkManager creates this class itself, so the constructor must keep exactly this two-argument
 * shape.
 */
public class WorkerRefreshPacks extends Worker {
    public WorkerRefreshPacks(
            @NonNull Context appContext,
            @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The worker reports success as soon as refresh returns, whether or not the asynchronous
        // write has finished.
        new PackHelper(getApplicationContext()).refresh();
        return Result.success();
    }
}
